/*
 * Lets ChecklistAssignee cross Android Parcel boundaries as four values. The id and name use
 * writeString and readString, while the assignee type and the Boolean use writeValue and
 * readValue. The value written from getActive comes back as the fourth constructor argument,
 * isInherited.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistAssignee extends $AutoValue_ChecklistAssignee {

  public static final Parcelable.Creator<AutoValue_ChecklistAssignee> CREATOR = new Parcelable.Creator<AutoValue_ChecklistAssignee>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_ChecklistAssignee createFromParcel(Parcel in) {
      // Strings and tagged values are read in the same interleaved order writeToParcel uses. The
      // Boolean is read with readValue, so a null written there comes back as null instead of a
      // default false.
      return new AutoValue_ChecklistAssignee(
          in.readString(),
          (ChecklistAssigneeType) in.readValue(AutoValue_ChecklistAssignee.class.getClassLoader()),
          in.readString(),
          (Boolean) in.readValue(AutoValue_ChecklistAssignee.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_ChecklistAssignee[] newArray(int size) {
      return new AutoValue_ChecklistAssignee[size];
    }
  };

  AutoValue_ChecklistAssignee(String assigneeId, ChecklistAssigneeType type, String name, Boolean isInherited) {
    super(assigneeId, type, name, isInherited);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order assigneeId, assignee type, name, active flag must match the four reads in
    // createFromParcel. Mixing writeString and writeValue means each slot must also be read with
    // the matching call.
    dest.writeString(getAssigneeId());
    dest.writeValue(getAssigneeType());
    dest.writeString(getAssigneeName());
    dest.writeValue(getActive());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
