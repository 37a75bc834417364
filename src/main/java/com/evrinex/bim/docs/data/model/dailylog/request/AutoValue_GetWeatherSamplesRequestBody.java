/*
 * Parcelable form of GetWeatherSamplesRequestBody. The whole body is its one
 * GetWeatherSamplesData, which in turn nests the attributes, so parceling recurses through three
 * levels.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GetWeatherSamplesRequestBody
    extends $AutoValue_GetWeatherSamplesRequestBody {

  public static final Parcelable.Creator<AutoValue_GetWeatherSamplesRequestBody> CREATOR =
      new Parcelable.Creator<AutoValue_GetWeatherSamplesRequestBody>() {
        @Override
        public AutoValue_GetWeatherSamplesRequestBody createFromParcel(Parcel in) {
          // Reads back the nested data that writeToParcel wrote; the cast assumes the stored
          // object is a GetWeatherSamplesData.
          return new AutoValue_GetWeatherSamplesRequestBody(
              (GetWeatherSamplesData)
                  in.readParcelable(GetWeatherSamplesRequestBody.class.getClassLoader()));
        }

        @Override
        public AutoValue_GetWeatherSamplesRequestBody[] newArray(int size) {
          return new AutoValue_GetWeatherSamplesRequestBody[size];
        }
      };

  AutoValue_GetWeatherSamplesRequestBody(GetWeatherSamplesData data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getData(), flags);
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }
}
