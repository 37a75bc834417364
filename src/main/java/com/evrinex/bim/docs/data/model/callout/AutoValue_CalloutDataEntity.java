/*
 * Makes the callout data entity Parcelable by writing the label and then an optional note guarded
 * by a null flag.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_CalloutDataEntity extends $AutoValue_CalloutDataEntity {

  public static final Parcelable.Creator<AutoValue_CalloutDataEntity> CREATOR = new Parcelable.Creator<AutoValue_CalloutDataEntity>() {
    @Override
    public AutoValue_CalloutDataEntity createFromParcel(Parcel in) {
      // Reads must follow the write order: the label, then the flag, then the note only when the
      // flag is 0.
      return new AutoValue_CalloutDataEntity(
        in.readString(),
        in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_CalloutDataEntity[] newArray(int size) {
      return new AutoValue_CalloutDataEntity[size];
    }
  };

  AutoValue_CalloutDataEntity(String documentUrn, @Nullable String parentFolderUrn) {
    super(documentUrn, parentFolderUrn);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getLabel());
    // Flag 1 means no note follows, and flag 0 is followed by the note string.
    if (getNote() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getNote());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
