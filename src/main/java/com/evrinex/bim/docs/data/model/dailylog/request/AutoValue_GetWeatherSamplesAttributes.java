/*
 * Parcelable form of GetWeatherSamplesAttributes. It flattens its three strings into a Parcel, and
 * CREATOR rebuilds them in the same order.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GetWeatherSamplesAttributes extends $AutoValue_GetWeatherSamplesAttributes {

  public static final Parcelable.Creator<AutoValue_GetWeatherSamplesAttributes> CREATOR =
      new Parcelable.Creator<AutoValue_GetWeatherSamplesAttributes>() {
        @Override
        public AutoValue_GetWeatherSamplesAttributes createFromParcel(Parcel in) {
          // Argument order is date, location, provider, matching the write order in writeToParcel;
          // reordering either side swaps fields silently.
          return new AutoValue_GetWeatherSamplesAttributes(
              in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_GetWeatherSamplesAttributes[] newArray(int size) {
          return new AutoValue_GetWeatherSamplesAttributes[size];
        }
      };

  /**
   * Passes the three strings unchanged to the superclass, which backs getDate, getLocation and
   * getProvider.
   */
  AutoValue_GetWeatherSamplesAttributes(String date, String location, String provider) {
    super(date, location, provider);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each field is written with writeString, so a null value comes back as null from readString.
    dest.writeString(getDate());
    dest.writeString(getLocation());
    dest.writeString(getProvider());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents flag is 0.
    return 0;
  }
}
