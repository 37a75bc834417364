/*
 * Makes the assignee value Parcelable by writing id, assignee type and name in that order and
 * reading them back in the same order.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateChecklistAssignee extends $AutoValue_CreateChecklistAssignee {
  public static final Parcelable.Creator<AutoValue_CreateChecklistAssignee> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistAssignee>() {
    @Override
    public AutoValue_CreateChecklistAssignee createFromParcel(Parcel in) {
      // Java evaluates the arguments left to right, which matches the write order of string,
      // parcelable, string. Reordering either side would misread the parcel.
      return new AutoValue_CreateChecklistAssignee(in.readString(), (CreateChecklistAssigneeType) in.readParcelable(CreateChecklistAssignee.class.getClassLoader()), in.readString());
    }

    @Override
    public AutoValue_CreateChecklistAssignee[] newArray(int size) {
      return new AutoValue_CreateChecklistAssignee[size];
    }
  };

  AutoValue_CreateChecklistAssignee(
      final String id,
      final CreateChecklistAssigneeType assigneeType,
      final String name) {
    super(id, assigneeType, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeParcelable(getAssigneeType(), flags);
    dest.writeString(getName());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

}
