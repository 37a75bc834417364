package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Class for get weather samples attributes object.
 */
@AutoValue
public abstract class GetWeatherSamplesAttributes implements Parcelable {

  /**
   * Date and location are plain strings and are sent exactly as the caller formats them.
   */
  public abstract String getDate();

  public abstract String getLocation();

  /**
   * Serialized under the name provider; the create method in GetWeatherSamplesRequestBody always
   * fills it with a fixed id.
   */
  @SerializedName("provider")
  public abstract String getProvider();

  public static TypeAdapter<GetWeatherSamplesAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_GetWeatherSamplesAttributes.GsonTypeAdapter(gson);
  }

  /**
   * Argument order matters because all three parameters are strings.
   */
  public static GetWeatherSamplesAttributes create(String date, String location,
              String provider) {
    return new AutoValue_GetWeatherSamplesAttributes(date, location, provider);
  }
}
