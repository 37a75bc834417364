/*
 * Value holder for the data of an action that updates a daily log widget's weather. It carries a
 * date string and a location string alongside the container, log and widget ids. All five strings
 * are required, and the constructor checks them in parameter order, throwing NullPointerException
 * that names the first null one. equals, hashCode and toString each use all five fields.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateDailyLogWeatherFromProviderActionData extends UpdateDailyLogWeatherFromProviderActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String widgetId;

  private final String date;

  private final String location;

  $$AutoValue_UpdateDailyLogWeatherFromProviderActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String date,
      String location) {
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
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    // date and location get no format check here, so any non-null value is accepted.
    this.date = date;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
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
  public String getDate() {
    return date;
  }

  @Override
  public String getLocation() {
    return location;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogWeatherFromProviderActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetId=" + widgetId + ", "
        + "date=" + date + ", "
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogWeatherFromProviderActionData) {
      UpdateDailyLogWeatherFromProviderActionData that = (UpdateDailyLogWeatherFromProviderActionData) o;
      // Fields are compared in constructor order, ids first and then date and location, so a
      // mismatch in an id returns false before the later strings are compared.
      return (this.containerId.equals(that.getContainerId()))
           && (this.dailyLogId.equals(that.getDailyLogId()))
           && (this.widgetId.equals(that.getWidgetId()))
           && (this.date.equals(that.getDate()))
           && (this.location.equals(that.getLocation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five rounds of multiply by 1000003 and XOR; for example, with a containerId of "a" the first
    // round yields 999970 before the remaining four fields are mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= widgetId.hashCode();
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    return h$;
  }

}
