/*
 * Lets the point-creation action be written to and rebuilt from an Android Parcel. The CREATOR
 * reads, in order, the two strings and the PointEntity parcelable that writeToParcel emits as
 * getIssueTypeString(), containerId() and issue(), and hands them positionally to the constructor.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;

final class AutoValue_CreatePointActionData extends $AutoValue_CreatePointActionData {

  public static final Parcelable.Creator<AutoValue_CreatePointActionData> CREATOR
      = new Parcelable.Creator<AutoValue_CreatePointActionData>() {
    @Override
    public AutoValue_CreatePointActionData createFromParcel(Parcel in) {
      // readParcelable uses the CreatePointActionData class loader so the PointEntity class can be
      // resolved, and the cast fixes the expected entity type.
      return new AutoValue_CreatePointActionData(
          in.readString(), 
          in.readString(), 
          (PointEntity) in.readParcelable(CreatePointActionData.class.getClassLoader()));
    }

    @Override
    public AutoValue_CreatePointActionData[] newArray(int size) {
      return new AutoValue_CreatePointActionData[size];
    }
  };

  AutoValue_CreatePointActionData(
      String requestId, 
      String containerId, 
      PointEntity entity) {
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
