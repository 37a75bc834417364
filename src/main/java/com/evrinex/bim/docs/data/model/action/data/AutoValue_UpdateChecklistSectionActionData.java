/*
 * Moves a checklist section update action value into and out of an Android Parcel as three
 * strings, the container id, checklist id and section id, followed by a nested EditSectionRequest
 * Parcelable.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;

final class AutoValue_UpdateChecklistSectionActionData
    extends $AutoValue_UpdateChecklistSectionActionData {

  public static final Parcelable.Creator<AutoValue_UpdateChecklistSectionActionData> CREATOR =
      new Parcelable.Creator<AutoValue_UpdateChecklistSectionActionData>() {
        @Override
        public AutoValue_UpdateChecklistSectionActionData createFromParcel(Parcel in) {
          return new AutoValue_UpdateChecklistSectionActionData(
              in.readString(),
              in.readString(),
              in.readString(),
              (EditSectionRequest) in.readParcelable(
                  UpdateChecklistSectionActionData.class.getClassLoader()));
        }

        @Override
        public AutoValue_UpdateChecklistSectionActionData[] newArray(int size) {
          return new AutoValue_UpdateChecklistSectionActionData[size];
        }
      };

  AutoValue_UpdateChecklistSectionActionData(
      String containerId,
      String checklistId,
      String id,
      EditSectionRequest request) {
    super(containerId, checklistId, id, request);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContainerId());
    dest.writeString(getChecklistId());
    // The id passed to the constructor is read back through getSectionId() and written third,
    // matching the third readString in CREATOR.
    dest.writeString(getSectionId());
    // The flags are passed on so the nested request sees the same write flags as the outer value.
    dest.writeParcelable(getRequest(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
