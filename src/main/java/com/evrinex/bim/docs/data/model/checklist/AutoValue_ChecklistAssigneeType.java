/*
 * Parcels a checklist assignee type as one int holding typeId, which CREATOR reads back to rebuild
 * the value.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistAssigneeType extends $AutoValue_ChecklistAssigneeType {
  public static final Parcelable.Creator<AutoValue_ChecklistAssigneeType> CREATOR =
      new Parcelable.Creator<AutoValue_ChecklistAssigneeType>() {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public AutoValue_ChecklistAssigneeType createFromParcel(Parcel in) {
        // Reads back the int written by writeToParcel, so the rebuilt typeId is never null.
        return new AutoValue_ChecklistAssigneeType(in.readInt());
      }

      @Override
      public AutoValue_ChecklistAssigneeType[] newArray(int size) {
        return new AutoValue_ChecklistAssigneeType[size];
      }
  };

  AutoValue_ChecklistAssigneeType(
      Integer typeId) {
    super(typeId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeInt unboxes getTypeId(), so typeId must be non-null when parcelled, or a
    // NullPointerException is thrown.
    dest.writeInt(getTypeId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
