/*
 * Value holder for the data of an action that syncs one daily log widget, made of a container id,
 * a date string and an int widget type. The two strings are required, while the int cannot be null
 * and is stored without a check.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncDailyLogWidgetActionData extends SyncDailyLogWidgetActionData {

  private final String containerId;

  private final String date;

  private final int widgetType;

  $$AutoValue_SyncDailyLogWidgetActionData(
      String containerId,
      String date,
      int widgetType) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.widgetType = widgetType;
  }

  @SerializedName("container_id")
  @Override
  public String getContainerId() {
    return containerId;
  }

  @Override
  public String getDailyLogId() {
    // The stored date is what getDailyLogId returns, and equals below compares date against the
    // other object's getDailyLogId.
    return date;
  }

  @SerializedName("widget_type")
  @Override
  public int getWidgetType() {
    return widgetType;
  }

  @Override
  public String toString() {
    return "SyncDailyLogWidgetActionData{"
        + "containerId=" + containerId + ", "
        + "date=" + date + ", "
        + "widgetType=" + widgetType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncDailyLogWidgetActionData) {
      SyncDailyLogWidgetActionData that = (SyncDailyLogWidgetActionData) o;
      return (this.containerId.equals(that.getContainerId()))
           && (this.date.equals(that.getDailyLogId()))
           && (this.widgetType == that.getWidgetType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    // widgetType is XORed in directly as its own hash; for example, a widgetType of 0 leaves the
    // running value unchanged after the multiply.
    h$ ^= widgetType;
    return h$;
  }

}
