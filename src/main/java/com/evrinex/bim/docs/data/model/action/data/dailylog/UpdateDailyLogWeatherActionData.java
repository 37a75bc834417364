/*
 * Action data for setting the weather of one widget in a daily log. The WeatherResource is
 * flattened to a JSON string when the value is created and parsed back when asked for, so only a
 * string is ever stored or parcelled.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.request.WeatherResource;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateDailyLogWeatherActionData extends BaseUpdateDailyLogWidgetActionData {

  public static UpdateDailyLogWeatherActionData create(String containerId,
      String dailyLogId, String widgetId, @NonNull WeatherResource weatherResource) {
    // weatherResource must be non-null, since toJson is called on it at once. The stored value is
    // that JSON text, not the resource object.
    return new AutoValue_UpdateDailyLogWeatherActionData(containerId, dailyLogId, widgetId,
        weatherResource.toJson());
  }

  public static TypeAdapter<UpdateDailyLogWeatherActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogWeatherActionData.GsonTypeAdapter(gson);
  }

  public abstract String getWeather();

  /**
   * Parses the stored string again on every call through WeatherResource.fromJson, so each call
   * returns a newly built resource.
   */
  public WeatherResource getWeatherRequest() {
    return WeatherResource.fromJson(getWeather());
  }

  @Override
  public String toJsonString() {
    return AppUtils.getGson().toJson(this);
  }
}
