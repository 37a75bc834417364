/*
 * Parcel support for UpdateDailyLogWeatherActionData. It writes four strings, with the weather
 * kept as one string, and CREATOR restores them in that order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogWeatherActionData extends $AutoValue_UpdateDailyLogWeatherActionData {

  public static final Parcelable.Creator<AutoValue_UpdateDailyLogWeatherActionData> CREATOR
      = new Parcelable.Creator<AutoValue_UpdateDailyLogWeatherActionData>() {
    @Override
    public AutoValue_UpdateDailyLogWeatherActionData createFromParcel(Parcel in) {
      // The fourth string is the weather text exactly as getWeather returns it. Nothing here
      // parses it back into a richer object.
      return new AutoValue_UpdateDailyLogWeatherActionData(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_UpdateDailyLogWeatherActionData[] newArray(int size) {
      return new AutoValue_UpdateDailyLogWeatherActionData[size];
    }
  };

  AutoValue_UpdateDailyLogWeatherActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String weather) {
    super(containerId, dailyLogId, widgetId, weather);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContainerId());
    dest.writeString(getDailyLogId());
    dest.writeString(getWidgetId());
    // Written last, so it must also be read last in createFromParcel.
    dest.writeString(getWeather());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
