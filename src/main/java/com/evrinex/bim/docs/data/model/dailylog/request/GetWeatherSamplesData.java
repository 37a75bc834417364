/*
 * Middle layer of the weather samples request. It holds the attributes object that
 * GetWeatherSamplesRequestBody wraps as its data.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Class for get weather samples data object.
 */
@AutoValue
public abstract class GetWeatherSamplesData implements Parcelable {

  public abstract GetWeatherSamplesAttributes getAttributes();

  public static TypeAdapter<GetWeatherSamplesData> typeAdapter(Gson gson) {
    return new $AutoValue_GetWeatherSamplesData.GsonTypeAdapter(gson);
  }

  /**
   * Builds the attributes from the three strings in the same order, so the argument order must
   * match GetWeatherSamplesAttributes.create.
   */
  public static GetWeatherSamplesData create(String date, String location, String provider) {
    return new AutoValue_GetWeatherSamplesData(
        GetWeatherSamplesAttributes.create(date, location, provider));
  }
}
