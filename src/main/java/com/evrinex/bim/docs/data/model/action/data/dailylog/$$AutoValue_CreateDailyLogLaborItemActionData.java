/*
 * Value holder for the data of an action that creates a labor item in a daily log. The constructor
 * rejects null for any of its first four ids, and the accessors hand back the stored values.
 * equals, hashCode and toString all cover the same six fields, and the two company fields may be
 * null, so they are compared and hashed through a null check. Only containerId carries a Gson
 * name, container_id.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CreateDailyLogLaborItemActionData extends CreateDailyLogLaborItemActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String widgetId;

  private final String itemId;

  private final String companyName;

  private final String companyOxygenId;

  /**
   * Checks run in parameter order, so when several ids are null the exception names the first; for
   * example, a null dailyLogId together with a null itemId reports "Null dailyLogId".
   */
  $$AutoValue_CreateDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId,
      @Nullable String companyName,
      @Nullable String companyOxygenId) {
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
    this.companyName = companyName;
    this.companyOxygenId = companyOxygenId;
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
    // Returns itemId, the fourth constructor argument.
    return itemId;
  }

  @Override
  public String getWorkerId() {
    // Returns widgetId, the third constructor argument, so swapping the third and fourth arguments
    // at a call site swaps the worker and labor type values.
    return widgetId;
  }

  @Deprecated
  @Nullable
  @Override
  public String getCompanyName() {
    return companyName;
  }

  @Override
  public String toString() {
    return "CreateDailyLogLaborItemActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetId=" + widgetId + ", "
        + "itemId=" + itemId + ", "
        + "companyName=" + companyName + ", "
        + "companyOxygenId=" + companyOxygenId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against the other object's accessors rather than its fields, so any implementation
    // of CreateDailyLogLaborItemActionData holding equal values counts as equal.
    if (o instanceof CreateDailyLogLaborItemActionData) {
      CreateDailyLogLaborItemActionData that = (CreateDailyLogLaborItemActionData) o;
      return (this.containerId.equals(that.getContainerId()))
           && (this.dailyLogId.equals(that.getDailyLogId()))
           && (this.widgetId.equals(that.getWorkerId()))
           && (this.itemId.equals(that.getLaborTypeId()))
           && (this.companyName == null ? that.getCompanyName() == null : this.companyName.equals(that.getCompanyName()))
           && (this.companyOxygenId == null ? that.getCompanyOxygenId() == null : this.companyOxygenId.equals(that.getCompanyOxygenId()));
    }
    return false;
  }

  @Nullable
  @Override
  public String getCompanyOxygenId() {
    return companyOxygenId;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, and int overflow wraps
    // silently; with a containerId of "a" (hash 97), the first step gives 1 * 1000003 = 1000003,
    // then 1000003 ^ 97 = 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= widgetId.hashCode();
    h$ *= 1000003;
    h$ ^= itemId.hashCode();
    h$ *= 1000003;
    h$ ^= (companyName == null) ? 0 : companyName.hashCode();
    h$ *= 1000003;
    h$ ^= (companyOxygenId == null) ? 0 : companyOxygenId.hashCode();
    return h$;
  }

}
