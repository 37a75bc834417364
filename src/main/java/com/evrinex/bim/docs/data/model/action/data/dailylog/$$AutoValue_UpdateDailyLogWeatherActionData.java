/*
 * Value holder for the data of an action that sets the weather of a daily log widget, identified
 * by container, log and widget ids. The weather is kept as a single required string named
 * requestDataJson and read through getWeather. The class does not parse that string, and equals
 * compares it as plain text.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateDailyLogWeatherActionData extends UpdateDailyLogWeatherActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String widgetId;

  private final String requestDataJson;

  $$AutoValue_UpdateDailyLogWeatherActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String requestDataJson) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (dailyLogId == null) {
      throw new NullPointerException("Null dailyLogId");
    }
    this.dailyLogId = dailyLogId;
    if (widgetId == null) {
      throw new NullPointerException("Null widgetId");
    }
    this.widgetId = widgetId;
    // Because the string is compared with equals, two JSON texts with the same content but a
    // different key order or spacing make unequal payloads.
    if (requestDataJson == null) {
      throw new NullPointerException("Null requestDataJson");
    }
    this.requestDataJson = requestDataJson;
  }

  @SerializedName("container_id")
  @Override
  public String getContainerId() {
    return containerId;
  }

  @Override
  public String getDailyLogId() {
    return dailyLogId;
  }

  @Override
  public String getWidgetId() {
    return widgetId;
  }

  @Override
  public String getWeather() {
    // Returns the fourth constructor argument, requestDataJson, unchanged.
    return requestDataJson;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogWeatherActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetId=" + widgetId + ", "
        + "requestDataJson=" + requestDataJson
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any UpdateDailyLogWeatherActionData whose four accessors return equal strings.
    if (o instanceof UpdateDailyLogWeatherActionData) {
      UpdateDailyLogWeatherActionData that = (UpdateDailyLogWeatherActionData) o;
      return (this.containerId.equals(that.getContainerId()))
           && (this.dailyLogId.equals(that.getDailyLogId()))
           && (this.widgetId.equals(that.getWidgetId()))
           && (this.requestDataJson.equals(that.getWeather()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field goes in through a multiply by 1000003 and then an XOR, so order matters; swapping
    // the dailyLogId and widgetId values usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= widgetId.hashCode();
    h$ *= 1000003;
    h$ ^= requestDataJson.hashCode();
    return h$;
  }

}
