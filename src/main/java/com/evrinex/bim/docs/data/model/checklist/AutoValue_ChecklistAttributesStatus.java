/*
 * Parcels a checklist attributes status as its single integer code and restores it through
 * CREATOR.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistAttributesStatus extends $AutoValue_ChecklistAttributesStatus {
  public static final Parcelable.Creator<AutoValue_ChecklistAttributesStatus> CREATOR =
      new Parcelable.Creator<AutoValue_ChecklistAttributesStatus>() {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public AutoValue_ChecklistAttributesStatus createFromParcel(Parcel in) {
        // The int read here is the code written by writeToParcel, so it always comes back
        // non-null.
        return new AutoValue_ChecklistAttributesStatus(in.readInt());
      }

      @Override
      public AutoValue_ChecklistAttributesStatus[] newArray(int size) {
        return new AutoValue_ChecklistAttributesStatus[size];
      }
  };

  AutoValue_ChecklistAttributesStatus(
      Integer code) {
    super(code);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeInt unboxes getCode(), so code must be non-null whenever the status is parcelled.
    dest.writeInt(getCode());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
