/*
 * Flattens a pair of checklist identifiers, a container id and an instance id, into an Android
 * Parcel and rebuilds the value from one, so it can travel between components as a Parcelable.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncChecklistIssueMetadataActionData
    extends $AutoValue_SyncChecklistIssueMetadataActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistIssueMetadataActionData> CREATOR =
      new Parcelable.Creator<AutoValue_SyncChecklistIssueMetadataActionData>() {
        @Override
        public AutoValue_SyncChecklistIssueMetadataActionData createFromParcel(Parcel in) {
          // Reads the two strings in the exact order writeToParcel writes them, so a change to
          // either side would silently swap containerId and instanceId.
          return new AutoValue_SyncChecklistIssueMetadataActionData(in.readString(),
              in.readString()
          );
        }

        @Override
        public AutoValue_SyncChecklistIssueMetadataActionData[] newArray(int size) {
          return new AutoValue_SyncChecklistIssueMetadataActionData[size];
        }
      };

  AutoValue_SyncChecklistIssueMetadataActionData(
      String containerId,
      String instanceId) {
    super(containerId, instanceId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(instanceId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
