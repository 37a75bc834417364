/*
 * Gives the issue-creation action Parcelable support. The two strings written by writeToParcel,
 * getIssueTypeString() and containerId(), followed by the IssueEntity from issue(), are read back
 * by the CREATOR in the same sequence and passed to the constructor by position.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;

final class AutoValue_CreateIssueActionData extends $AutoValue_CreateIssueActionData {

  public static final Parcelable.Creator<AutoValue_CreateIssueActionData> CREATOR
      = new Parcelable.Creator<AutoValue_CreateIssueActionData>() {
    @Override
    public AutoValue_CreateIssueActionData createFromParcel(Parcel in) {
      // The parcelable is loaded through the class loader of CreateIssueActionData and then cast
      // to IssueEntity; a parcel holding another type would fail at this cast.
      return new AutoValue_CreateIssueActionData(
          in.readString(), 
          in.readString(), 
          (IssueEntity) in.readParcelable(CreateIssueActionData.class.getClassLoader()));
    }

    @Override
    public AutoValue_CreateIssueActionData[] newArray(int size) {
      return new AutoValue_CreateIssueActionData[size];
    }
  };

  AutoValue_CreateIssueActionData(
      String requestId, 
      String containerId, 
      IssueEntity entity) {
    super(requestId, containerId, entity);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getIssueTypeString());
    dest.writeString(containerId());
    dest.writeParcelable(issue(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
