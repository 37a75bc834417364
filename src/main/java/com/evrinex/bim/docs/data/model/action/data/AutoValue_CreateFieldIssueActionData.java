/*
 * Makes the field-issue creation action parcelable for Android. writeToParcel writes
 * getIssueTypeString(), containerId() and issue() in that order. The CREATOR reads two strings and
 * a FieldIssueEntity parcelable in the same order and passes them to the constructor by position.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;

final class AutoValue_CreateFieldIssueActionData extends $AutoValue_CreateFieldIssueActionData {

  public static final Parcelable.Creator<AutoValue_CreateFieldIssueActionData> CREATOR
      = new Parcelable.Creator<AutoValue_CreateFieldIssueActionData>() {
    @Override
    public AutoValue_CreateFieldIssueActionData createFromParcel(Parcel in) {
      // Loads the parcelable with the class loader of CreateFieldIssueActionData and casts it to
      // FieldIssueEntity, so the entity's class must be reachable through that loader.
      return new AutoValue_CreateFieldIssueActionData(
          in.readString(), 
          in.readString(), 
          (FieldIssueEntity) in.readParcelable(CreateFieldIssueActionData.class.getClassLoader()));
    }

    @Override
    public AutoValue_CreateFieldIssueActionData[] newArray(int size) {
      return new AutoValue_CreateFieldIssueActionData[size];
    }
  };

  AutoValue_CreateFieldIssueActionData(
      String requestId, 
      String containerId, 
      FieldIssueEntity entity) {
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
