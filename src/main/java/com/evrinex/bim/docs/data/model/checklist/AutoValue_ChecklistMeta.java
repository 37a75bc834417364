/*
 * Writes the three Integer counts of a ChecklistMeta into a Parcel and rebuilds them in the same
 * order. Each count goes through writeValue and readValue, so a null count survives the round
 * trip.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistMeta extends $AutoValue_ChecklistMeta {

  public static final Parcelable.Creator<AutoValue_ChecklistMeta> CREATOR = new Parcelable.Creator<AutoValue_ChecklistMeta>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_ChecklistMeta createFromParcel(Parcel in) {
      // Reads map to constructor arguments by position: the first value written,
      // getTotalRequiredSignatures, becomes the first argument, and so on for the other two.
      return new AutoValue_ChecklistMeta(
          (Integer) in.readValue(AutoValue_ChecklistMeta.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_ChecklistMeta.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_ChecklistMeta.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_ChecklistMeta[] newArray(int size) {
      return new AutoValue_ChecklistMeta[size];
    }
  };

  AutoValue_ChecklistMeta(Integer totalItems, Integer completedItems, Integer openItems) {
    super(totalItems, completedItems, openItems);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getTotalRequiredSignatures());
    dest.writeValue(getTotalSignedSignatures());
    dest.writeValue(getTotalUnsignedSignatures());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
