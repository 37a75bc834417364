/*
 * Lets a checklist archive id entity cross Android Parcel boundaries. writeToParcel writes its
 * single archiveId string, and CREATOR reads it back from the same position.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistArchiveIdEntity extends $AutoValue_ChecklistArchiveIdEntity {
  public static final Parcelable.Creator<AutoValue_ChecklistArchiveIdEntity> CREATOR =
      new Parcelable.Creator<AutoValue_ChecklistArchiveIdEntity>() {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public AutoValue_ChecklistArchiveIdEntity createFromParcel(Parcel in) {
        // readString returns null when null was written, so a null archiveId round-trips
        // unchanged.
        return new AutoValue_ChecklistArchiveIdEntity(in.readString());
      }

      @Override
      public AutoValue_ChecklistArchiveIdEntity[] newArray(int size) {
        return new AutoValue_ChecklistArchiveIdEntity[size];
      }
  };

  AutoValue_ChecklistArchiveIdEntity(
      String archiveId) {
    super(archiveId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getArchiveId());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }
}
