/*
 * Parcel support for UpdateDailyLogActionData. Its three strings (containerId, dailyLogId, note)
 * are written, and CREATOR reads them back in that exact order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogActionData extends $AutoValue_UpdateDailyLogActionData {

  public static final Parcelable.Creator<AutoValue_UpdateDailyLogActionData> CREATOR
      = new Parcelable.Creator<AutoValue_UpdateDailyLogActionData>() {
    @Override
    public AutoValue_UpdateDailyLogActionData createFromParcel(Parcel in) {
      // The three readString calls map positionally to containerId, dailyLogId and note, so they
      // must stay in the writeToParcel order.
      return new AutoValue_UpdateDailyLogActionData(
          in.readString(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_UpdateDailyLogActionData[] newArray(int size) {
      return new AutoValue_UpdateDailyLogActionData[size];
    }
  };

  AutoValue_UpdateDailyLogActionData(
      String containerId,
      String dailyLogId,
      String note) {
    super(containerId, dailyLogId, note);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContainerId());
    dest.writeString(getDailyLogId());
    dest.writeString(getNote());
  }

  @Override
  public int describeContents() {
    // Zero, because no file descriptors are written.
    return 0;
  }

}
