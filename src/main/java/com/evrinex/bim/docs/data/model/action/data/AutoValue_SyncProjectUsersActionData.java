/*
 * Writes a project users sync action value, which holds only a project id, to an Android Parcel
 * and rebuilds it from one.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncProjectUsersActionData extends $AutoValue_SyncProjectUsersActionData {

  public static final Parcelable.Creator<AutoValue_SyncProjectUsersActionData> CREATOR =
      new Parcelable.Creator<AutoValue_SyncProjectUsersActionData>() {
        @Override
        public AutoValue_SyncProjectUsersActionData createFromParcel(Parcel in) {
          // The one string read is the project id that writeToParcel wrote with getProjectId(),
          // and a null id comes back as null.
          return new AutoValue_SyncProjectUsersActionData(in.readString());
        }

        @Override
        public AutoValue_SyncProjectUsersActionData[] newArray(int size) {
          return new AutoValue_SyncProjectUsersActionData[size];
        }
      };

  AutoValue_SyncProjectUsersActionData(String projectId) {
    super(projectId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getProjectId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
