/*
 * Parcels a markups sync action value with a container id, a file URN, a reload flag and an
 * optional pull-to-refresh flag, and encodes the optional Boolean as a presence int followed by
 * its value.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_SyncMarkupsActionData extends $AutoValue_SyncMarkupsActionData {

  public static final Parcelable.Creator<AutoValue_SyncMarkupsActionData> CREATOR =
      new Parcelable.Creator<AutoValue_SyncMarkupsActionData>() {
        @Override
        public AutoValue_SyncMarkupsActionData createFromParcel(Parcel in) {
          return new AutoValue_SyncMarkupsActionData(
              in.readString(),
              in.readString(),
              in.readInt() == 1,
              in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null);
        }

        @Override
        public AutoValue_SyncMarkupsActionData[] newArray(int size) {
          return new AutoValue_SyncMarkupsActionData[size];
        }
      };

  AutoValue_SyncMarkupsActionData(
      String containerId,
      String fileUrn,
      Boolean triggerFileReload,
      @Nullable Boolean pullToRefresh) {
    super(containerId, fileUrn, triggerFileReload, pullToRefresh);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContainerId());
    dest.writeString(getFileUrn());
    // The value from getSyncData() comes back as triggerFileReload, and it is unboxed here, so it
    // must not be null.
    dest.writeInt(getSyncData() ? 1 : 0);
    // If pullToRefresh is null, write a 1, else write a 0, then the optional value
    if (getPullToRefresh() == null) {
      // Example: null writes just 1, true writes 0 then 1, and false writes 0 then 0.
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getPullToRefresh() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
