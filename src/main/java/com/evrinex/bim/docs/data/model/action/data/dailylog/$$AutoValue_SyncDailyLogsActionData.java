/*
 * Value holder for the data of an action that syncs the daily logs of a container for a date. It
 * also carries a flag, sent to Gson as include_widgets, for whether widgets are included. All
 * three fields are required, including the boxed Boolean.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncDailyLogsActionData extends SyncDailyLogsActionData {

  private final String containerId;

  private final String date;

  private final Boolean includeWidgets;

  $$AutoValue_SyncDailyLogsActionData(
      String containerId,
      String date,
      Boolean includeWidgets) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    // includeWidgets is a Boolean rather than a boolean, so a caller can pass null, and that null
    // is refused here; equals and hashCode below rely on the field being non-null.
    if (includeWidgets == null) {
      throw new NullPointerException("Null includeWidgets");
    }
    this.includeWidgets = includeWidgets;
  }

  @SerializedName("container_id")
  @Override
  public String getContainerId() {
    return containerId;
  }

  @Override
  public String getLogDate() {
    // Returns the date passed as the second constructor argument.
    return date;
  }

  @SerializedName("include_widgets")
  @Override
  public Boolean getIncludeWidgets() {
    return includeWidgets;
  }

  @Override
  public String toString() {
    return "SyncDailyLogsActionData{"
        + "containerId=" + containerId + ", "
        + "date=" + date + ", "
        + "includeWidgets=" + includeWidgets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncDailyLogsActionData) {
      SyncDailyLogsActionData that = (SyncDailyLogsActionData) o;
      // The Boolean is compared with equals, so two distinct Boolean objects that both hold true
      // still match.
      return (this.containerId.equals(that.getContainerId()))
           && (this.date.equals(that.getLogDate()))
           && (this.includeWidgets.equals(that.getIncludeWidgets()));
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
    h$ ^= includeWidgets.hashCode();
    return h$;
  }

}
