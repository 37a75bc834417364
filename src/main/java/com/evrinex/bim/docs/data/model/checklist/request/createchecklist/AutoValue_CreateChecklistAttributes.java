/*
 * Lets create-checklist attributes travel through an Android Parcel. writeToParcel writes the
 * title, scheduled date, assignees and location in that order. createFromParcel in CREATOR reads
 * them back in the same order into a new instance. Both methods must keep one field order, or
 * values land in the wrong fields.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateChecklistAttributes extends $AutoValue_CreateChecklistAttributes {

  public static final Parcelable.Creator<AutoValue_CreateChecklistAttributes> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_CreateChecklistAttributes createFromParcel(Parcel in) {
      return new AutoValue_CreateChecklistAttributes(
          in.readString(),
          in.readString(),
          (List<CreateChecklistAssignee>) in.readValue(AutoValue_CreateChecklistAttributes.class.getClassLoader()),
          in.readString()
      );
    }

    @Override
    public AutoValue_CreateChecklistAttributes[] newArray(int size) {
      return new AutoValue_CreateChecklistAttributes[size];
    }
  };

  AutoValue_CreateChecklistAttributes(String title, String scheduledDate, List<CreateChecklistAssignee> assignees, String location) {
    super(title, scheduledDate, assignees, location);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getTitle());
    dest.writeString(getScheduledDate());
    // writeValue stores the list behind a type tag, and readValue rebuilds it with this class's
    // loader. The cast back to a list of assignees is unchecked, which is why that warning is
    // suppressed.
    dest.writeValue(getAssignees());
    dest.writeString(getLocation());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
