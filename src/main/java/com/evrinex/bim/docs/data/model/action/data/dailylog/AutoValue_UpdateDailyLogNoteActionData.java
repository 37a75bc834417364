/*
 * Parcel support for UpdateDailyLogNoteActionData. The four strings are written in a fixed order
 * (container, daily log, widget, note), and CREATOR reads them back positionally to rebuild the
 * value.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogNoteActionData extends $AutoValue_UpdateDailyLogNoteActionData {

  public static final Parcelable.Creator<AutoValue_UpdateDailyLogNoteActionData> CREATOR
      = new Parcelable.Creator<AutoValue_UpdateDailyLogNoteActionData>() {
    @Override
    public AutoValue_UpdateDailyLogNoteActionData createFromParcel(Parcel in) {
      // Each readString fills the constructor argument at the same position. Changing the write
      // order without this one would put the note into widgetId, for example.
      return new AutoValue_UpdateDailyLogNoteActionData(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_UpdateDailyLogNoteActionData[] newArray(int size) {
      return new AutoValue_UpdateDailyLogNoteActionData[size];
    }
  };

  AutoValue_UpdateDailyLogNoteActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String note) {
    super(containerId, dailyLogId, widgetId, note);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContainerId());
    dest.writeString(getDailyLogId());
    dest.writeString(getWidgetId());
    dest.writeString(getNote());
  }

  @Override
  public int describeContents() {
    // Zero, because the parcel holds only strings.
    return 0;
  }

}
