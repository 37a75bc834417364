/*
 * Writes a checklist signature action value, made of a container id, an instance id and a
 * force-update flag, to an Android Parcel and restores it, with the flag stored as an int.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncChecklistSignatureActionData
    extends $AutoValue_SyncChecklistSignatureActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistSignatureActionData> CREATOR =
      new Parcelable.Creator<AutoValue_SyncChecklistSignatureActionData>() {
        @Override
        public AutoValue_SyncChecklistSignatureActionData createFromParcel(Parcel in) {
          // Fields are read in write order: containerId, then the value writeToParcel takes from
          // instanceId() and passes here as id, then the flag, where any int other than 1 gives
          // false.
          return new AutoValue_SyncChecklistSignatureActionData(in.readString(),
              in.readString(),
              in.readInt() == 1 // boolean is stored as an int
          );
        }

        @Override
        public AutoValue_SyncChecklistSignatureActionData[] newArray(int size) {
          return new AutoValue_SyncChecklistSignatureActionData[size];
        }
      };

  AutoValue_SyncChecklistSignatureActionData(
      String containerId,
      String id,
      Boolean forceUpdate) {
    super(containerId, id, forceUpdate);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(instanceId());
    dest.writeInt(forceUpdate() ? 1 : 0); // boolean is stored as an int
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
