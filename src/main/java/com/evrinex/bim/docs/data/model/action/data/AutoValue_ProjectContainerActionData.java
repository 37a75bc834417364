/*
 * Lets the project-container action record pass through an Android Parcel: writeToParcel stores
 * containerId() and then projectId(), and the CREATOR reads two strings in that order into the
 * constructor, so swapping either side would swap the two ids.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProjectContainerActionData extends $AutoValue_ProjectContainerActionData {

  public static final Parcelable.Creator<AutoValue_ProjectContainerActionData> CREATOR
      = new Parcelable.Creator<AutoValue_ProjectContainerActionData>() {
    @Override
    public AutoValue_ProjectContainerActionData createFromParcel(Parcel in) {
      return new AutoValue_ProjectContainerActionData(
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_ProjectContainerActionData[] newArray(int size) {
      return new AutoValue_ProjectContainerActionData[size];
    }
  };

  AutoValue_ProjectContainerActionData(
      String containerId, 
      String projectId) {
    super(containerId, projectId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(projectId());
  }

  /**
   * Returns 0 because the parcel carries only strings and no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
