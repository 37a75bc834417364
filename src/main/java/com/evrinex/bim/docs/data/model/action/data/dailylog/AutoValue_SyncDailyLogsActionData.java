/*
 * Parcel support for SyncDailyLogsActionData. Two strings and a Boolean are written, with the
 * Boolean stored as an int.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncDailyLogsActionData extends $AutoValue_SyncDailyLogsActionData {

  public static final Parcelable.Creator<AutoValue_SyncDailyLogsActionData> CREATOR
      = new Parcelable.Creator<AutoValue_SyncDailyLogsActionData>() {
    @Override
    public AutoValue_SyncDailyLogsActionData createFromParcel(Parcel in) {
      return new AutoValue_SyncDailyLogsActionData(
          in.readString(),
          in.readString(),
          in.readInt() == 1 ? true : false
      );
    }

    @Override
    public AutoValue_SyncDailyLogsActionData[] newArray(int size) {
      return new AutoValue_SyncDailyLogsActionData[size];
    }
  };

  AutoValue_SyncDailyLogsActionData(
      String containerId,
      String logDate,
      Boolean includeWidgets) {
    super(containerId, logDate, includeWidgets);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContainerId());
    dest.writeString(getLogDate());
    // includeWidgets must be non-null here, because the ternary unboxes the Boolean. A null cannot
    // be encoded as 1 or 0.
    dest.writeInt(getIncludeWidgets() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
