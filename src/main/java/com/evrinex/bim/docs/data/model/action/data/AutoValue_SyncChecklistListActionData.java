/*
 * Lets a checklist list action value, which holds just a container id, be written to and restored
 * from an Android Parcel.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncChecklistListActionData extends $AutoValue_SyncChecklistListActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistListActionData> CREATOR =
      new Parcelable.Creator<AutoValue_SyncChecklistListActionData>() {
        @Override
        public AutoValue_SyncChecklistListActionData createFromParcel(Parcel in) {
          // The single string read here is the one writeToParcel writes, and a null containerId
          // round-trips as null because Parcel.writeString and readString both carry null.
          return new AutoValue_SyncChecklistListActionData(in.readString());
        }

        @Override
        public AutoValue_SyncChecklistListActionData[] newArray(int size) {
          return new AutoValue_SyncChecklistListActionData[size];
        }
      };

  AutoValue_SyncChecklistListActionData(String containerId) {
    super(containerId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
