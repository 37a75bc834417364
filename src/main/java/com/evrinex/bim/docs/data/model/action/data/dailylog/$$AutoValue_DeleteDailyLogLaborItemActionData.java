/*
 * Value holder for the data of an action that deletes a labor item from a daily log, holding four
 * required ids. The constructor throws NullPointerException for the first null argument in order.
 * equals and hashCode use all four fields, so two payloads match only when every id matches.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DeleteDailyLogLaborItemActionData extends DeleteDailyLogLaborItemActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String widgetId;

  private final String itemId;

  $$AutoValue_DeleteDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId) {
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
    if (itemId == null) {
      throw new NullPointerException("Null itemId");
    }
    this.itemId = itemId;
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
  public String getLaborTypeId() {
    // getLaborTypeId returns itemId and getWorkerId below returns widgetId, which are the fourth
    // and third constructor arguments.
    return itemId;
  }

  @Override
  public String getWorkerId() {
    return widgetId;
  }

  @Override
  public String toString() {
    return "DeleteDailyLogLaborItemActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetId=" + widgetId + ", "
        + "itemId=" + itemId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Instances are compared through the other object's accessors, so another implementation of
    // DeleteDailyLogLaborItemActionData with the same ids is equal to this one.
    if (o instanceof DeleteDailyLogLaborItemActionData) {
      DeleteDailyLogLaborItemActionData that = (DeleteDailyLogLaborItemActionData) o;
      return (this.containerId.equals(that.getContainerId()))
           && (this.dailyLogId.equals(that.getDailyLogId()))
           && (this.widgetId.equals(that.getWorkerId()))
           && (this.itemId.equals(that.getLaborTypeId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // All four fields are non-null by construction, so each field's hashCode is called without a
    // null guard.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= widgetId.hashCode();
    h$ *= 1000003;
    h$ ^= itemId.hashCode();
    return h$;
  }

}
