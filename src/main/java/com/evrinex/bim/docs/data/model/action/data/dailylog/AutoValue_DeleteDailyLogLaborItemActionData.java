/*
 * Lets DeleteDailyLogLaborItemActionData travel in an Android Parcel. writeToParcel writes its
 * four strings in a fixed order, and CREATOR reads them back in that same order into the
 * constructor.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DeleteDailyLogLaborItemActionData extends $AutoValue_DeleteDailyLogLaborItemActionData {

  public static final Parcelable.Creator<AutoValue_DeleteDailyLogLaborItemActionData> CREATOR
      = new Parcelable.Creator<AutoValue_DeleteDailyLogLaborItemActionData>() {
    @Override
    public AutoValue_DeleteDailyLogLaborItemActionData createFromParcel(Parcel in) {
      // Reads must match the write order: containerId, dailyLogId, laborTypeId, workerId. Swapping
      // two reads would silently exchange the labor type and worker ids.
      return new AutoValue_DeleteDailyLogLaborItemActionData(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_DeleteDailyLogLaborItemActionData[] newArray(int size) {
      return new AutoValue_DeleteDailyLogLaborItemActionData[size];
    }
  };

  AutoValue_DeleteDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String laborTypeId,
      String workerId) {
    super(containerId, dailyLogId, laborTypeId, workerId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContainerId());
    dest.writeString(getDailyLogId());
    dest.writeString(getLaborTypeId());
    dest.writeString(getWorkerId());
  }

  @Override
  public int describeContents() {
    // Zero, because the parcel carries only strings and no file descriptors.
    return 0;
  }

}
