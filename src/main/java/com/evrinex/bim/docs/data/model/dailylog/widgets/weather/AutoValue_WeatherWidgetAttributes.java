/*
 * Carries weather widget values through a Parcel. It holds an int index, text fields (title,
 * location, description, the two times, notes and provider) and six nullable Double readings:
 * highest and lowest temperature, visibility, humidity, wind and precipitation. Strings go through
 * writeString and numbers through writeValue, which tags each value with its type so a null
 * reading stays null. createFromParcel reads all fourteen values strictly in the write order.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WeatherWidgetAttributes extends $AutoValue_WeatherWidgetAttributes {

  public static final Parcelable.Creator<AutoValue_WeatherWidgetAttributes> CREATOR = new Parcelable.Creator<AutoValue_WeatherWidgetAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_WeatherWidgetAttributes createFromParcel(Parcel in) {
      // Readings and times are interleaved, so each temperature is followed by its time string.
      // Adding or moving a field means changing both methods at the same place, or every later
      // field is read from the wrong slot.
      return new AutoValue_WeatherWidgetAttributes(
          (int) in.readValue(AutoValue_WeatherWidgetAttributes.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          (Double) in.readValue(AutoValue_WeatherWidgetAttributes.class.getClassLoader()),
          in.readString(),
          (Double) in.readValue(AutoValue_WeatherWidgetAttributes.class.getClassLoader()),
          in.readString(),
          (Double) in.readValue(AutoValue_WeatherWidgetAttributes.class.getClassLoader()),
          (Double) in.readValue(AutoValue_WeatherWidgetAttributes.class.getClassLoader()),
          (Double) in.readValue(AutoValue_WeatherWidgetAttributes.class.getClassLoader()),
          (Double) in.readValue(AutoValue_WeatherWidgetAttributes.class.getClassLoader()),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_WeatherWidgetAttributes[] newArray(int size) {
      return new AutoValue_WeatherWidgetAttributes[size];
    }
  };

  AutoValue_WeatherWidgetAttributes(int index, String title, String location, String description, Double highestTemperature, String highestTemperatureTime, Double lowestTemperature, String lowestTemperatureTime, Double visibility, Double humidity, Double wind, Double precipitation, String notes, String provider) {
    super(index, title, location, description, highestTemperature, highestTemperatureTime, lowestTemperature, lowestTemperatureTime, visibility, humidity, wind, precipitation, notes, provider);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The int index is boxed by writeValue here and unboxed by the (int) cast when it is read.
    dest.writeValue(getIndex());
    dest.writeString(getTitle());
    dest.writeString(getLocation());
    dest.writeString(getDescription());
    dest.writeValue(getHighestTemperature());
    dest.writeString(getHighestTemperatureTime());
    dest.writeValue(getLowestTemperature());
    dest.writeString(getLowestTemperatureTime());
    dest.writeValue(getVisibility());
    dest.writeValue(getHumidity());
    dest.writeValue(getWind());
    dest.writeValue(getPrecipitation());
    dest.writeString(getNotes());
    dest.writeString(getProvider());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
