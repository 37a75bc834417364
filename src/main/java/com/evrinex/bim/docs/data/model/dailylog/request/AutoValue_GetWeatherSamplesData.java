/*
 * Parcelable form of GetWeatherSamplesData. Its one GetWeatherSamplesAttributes value is carried
 * by nesting that object's own parcel inside this one.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GetWeatherSamplesData extends $AutoValue_GetWeatherSamplesData {

  public static final Parcelable.Creator<AutoValue_GetWeatherSamplesData> CREATOR =
      new Parcelable.Creator<AutoValue_GetWeatherSamplesData>() {
        @Override
        public AutoValue_GetWeatherSamplesData createFromParcel(Parcel in) {
          // Relies on GetWeatherSamplesAttributes parceling itself; the loader lets readParcelable
          // locate that class's CREATOR when unpacking.
          return new AutoValue_GetWeatherSamplesData(
              (GetWeatherSamplesAttributes)
                  in.readParcelable(GetWeatherSamplesData.class.getClassLoader()));
        }

        @Override
        public AutoValue_GetWeatherSamplesData[] newArray(int size) {
          return new AutoValue_GetWeatherSamplesData[size];
        }
      };

  AutoValue_GetWeatherSamplesData(GetWeatherSamplesAttributes attributes) {
    super(attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flags are forwarded so the nested attributes see the same write context as this object.
    dest.writeParcelable(getAttributes(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
