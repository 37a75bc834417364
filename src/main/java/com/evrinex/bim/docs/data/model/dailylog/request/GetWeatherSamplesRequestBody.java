package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Class for get weather samples body object.
 */
@AutoValue
public abstract class GetWeatherSamplesRequestBody implements Parcelable {

  /**
   * Fixed provider id sent with every weather samples request built here.
   */
  private static final String CLIMACELL_PROVIDER_ID = "9548895d-02b3-4a9e-9105-1327686d46f8";

  public abstract GetWeatherSamplesData getData();

  public static TypeAdapter<GetWeatherSamplesRequestBody> typeAdapter(Gson gson) {
    return new $AutoValue_GetWeatherSamplesRequestBody.GsonTypeAdapter(gson);
  }

  /**
   * Callers choose only the date and location; the provider is always set to the constant above.
   */
  public static GetWeatherSamplesRequestBody create(String date, String location) {
    return new AutoValue_GetWeatherSamplesRequestBody(
        GetWeatherSamplesData.create(date, location, CLIMACELL_PROVIDER_ID));
  }
}
