/*
 * Action data asking for a widget's weather to be filled from a weather provider. It carries the
 * container, log and widget ids plus the date and location to look up, and its generated adapter
 * writes them as JSON.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateDailyLogWeatherFromProviderActionData extends
    BaseUpdateDailyLogWidgetActionData {

  public static UpdateDailyLogWeatherFromProviderActionData create(String containerId,
      String dailyLogId, String widgetId, String date, String location) {
    // Arguments go straight through in order, with date before location.
    return new AutoValue_UpdateDailyLogWeatherFromProviderActionData(containerId, dailyLogId,
        widgetId, date, location);
  }

  public static TypeAdapter<UpdateDailyLogWeatherFromProviderActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogWeatherFromProviderActionData.GsonTypeAdapter(gson);
  }

  /**
   * Date and location are plain strings. Nothing here checks their format.
   */
  public abstract String getDate();

  public abstract String getLocation();

  @Override
  public String toJsonString() {
    // Serializes through AppUtils' Gson, which uses the generated GsonTypeAdapter's keys when that
    // adapter is registered for this type.
    return AppUtils.getGson().toJson(this);
  }
}
