/*
 * Parcel support for SyncDailyLogWidgetActionData. Two strings and one int are written in a fixed
 * order, and CREATOR reads them back in the same order to rebuild the value.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncDailyLogWidgetActionData extends $AutoValue_SyncDailyLogWidgetActionData {

  public static final Parcelable.Creator<AutoValue_SyncDailyLogWidgetActionData> CREATOR
      = new Parcelable.Creator<AutoValue_SyncDailyLogWidgetActionData>() {
    @Override
    public AutoValue_SyncDailyLogWidgetActionData createFromParcel(Parcel in) {
      // The order is containerId, dailyLogId, then widgetType. The last read is readInt to match
      // the writeInt below, because a readString there would not yield the widget type.
      return new AutoValue_SyncDailyLogWidgetActionData(
          in.readString(),
          in.readString(),
          in.readInt()
      );
    }

    @Override
    public AutoValue_SyncDailyLogWidgetActionData[] newArray(int size) {
      return new AutoValue_SyncDailyLogWidgetActionData[size];
    }
  };

  AutoValue_SyncDailyLogWidgetActionData(
      String containerId,
      String dailyLogId,
      int widgetType) {
    super(containerId, dailyLogId, widgetType);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContainerId());
    dest.writeString(getDailyLogId());
    dest.writeInt(getWidgetType());
  }

  @Override
  public int describeContents() {
    // Zero, because only plain strings and an int are written.
    return 0;
  }

}
