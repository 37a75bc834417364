/*
 * Carries a weather widget entity through a Parcel. It holds four strings (id, container id, daily
 * log id and sync status value), a nullable Integer sync counter and the WeatherWidgetAttributes
 * object. createFromParcel reads these fields in the same order writeToParcel writes them.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WeatherWidgetEntity extends $AutoValue_WeatherWidgetEntity {

  public static final Parcelable.Creator<AutoValue_WeatherWidgetEntity> CREATOR = new Parcelable.Creator<AutoValue_WeatherWidgetEntity>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_WeatherWidgetEntity createFromParcel(Parcel in) {
      return new AutoValue_WeatherWidgetEntity(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(AutoValue_WeatherWidgetEntity.class.getClassLoader()),
          (WeatherWidgetAttributes) in.readValue(AutoValue_WeatherWidgetEntity.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_WeatherWidgetEntity[] newArray(int size) {
      return new AutoValue_WeatherWidgetEntity[size];
    }
  };

  AutoValue_WeatherWidgetEntity(String id, String containerId, String dailyLogId, String syncStatusValue, Integer syncCounter, WeatherWidgetAttributes attributes) {
    super(id, containerId, dailyLogId, syncStatusValue, syncCounter, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeString(getContainerId());
    dest.writeString(getDailyLogId());
    // The attributes go through writeValue and come back through readValue with this class's
    // loader, cast to WeatherWidgetAttributes.
    dest.writeString(getSyncStatusValue());
    dest.writeValue(getSyncCounter());
    dest.writeValue(getAttributes());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
