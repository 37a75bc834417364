/*
 * Parcels the assignee type as a single int and rebuilds it from that int.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateChecklistAssigneeType extends $AutoValue_CreateChecklistAssigneeType {
  public static final Parcelable.Creator<AutoValue_CreateChecklistAssigneeType> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistAssigneeType>() {
    @Override
    public AutoValue_CreateChecklistAssigneeType createFromParcel(Parcel in) {
      // The int read here is boxed into the Integer the constructor expects, and it must pair with
      // the single writeInt in writeToParcel.
      return new AutoValue_CreateChecklistAssigneeType(in.readInt());
    }

    @Override
    public AutoValue_CreateChecklistAssigneeType[] newArray(int size) {
      return new AutoValue_CreateChecklistAssigneeType[size];
    }
  };

  AutoValue_CreateChecklistAssigneeType(
      final Integer id) {
    super(id);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Integer id is unboxed here so it can be written as a primitive int.
    dest.writeInt(getId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
