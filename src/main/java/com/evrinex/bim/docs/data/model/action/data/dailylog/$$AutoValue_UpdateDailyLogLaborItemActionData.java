/*
 * Value holder for the data of an action that updates a labor item in a daily log. Four ids are
 * required and checked for null at construction. Company name, company id, workers count, total
 * hours and comment are optional and may be null. equals, hashCode and toString cover all nine
 * fields, and each optional field is compared and hashed through a null check, so two nulls match.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateDailyLogLaborItemActionData extends UpdateDailyLogLaborItemActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String widgetId;

  private final String itemId;

  private final String companyName;

  private final String companyOxygenId;

  private final Integer workersCount;

  private final Integer totalHours;

  private final String comment;

  /**
   * Only the first four parameters are checked; a null in any of the last five is stored as it is
   * and read back later as null.
   */
  $$AutoValue_UpdateDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId,
      @Nullable String companyName,
      @Nullable String companyOxygenId,
      @Nullable Integer workersCount,
      @Nullable Integer totalHours,
      @Nullable String comment) {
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
    // workersCount and totalHours are kept as boxed Integers, and equals compares them with
    // Integer.equals, so two separate Integer objects holding 8 still match.
    this.workersCount = workersCount;
    this.totalHours = totalHours;
    this.comment = comment;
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
    // Returns itemId, the fourth constructor argument, while getWorkerId below returns widgetId,
    // the third.
    return itemId;
  }

  @Override
  public String getWorkerId() {
    return widgetId;
  }

  @Nullable
  @Override
  public String getComment() {
    return comment;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogLaborItemActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "widgetId=" + widgetId + ", "
        + "itemId=" + itemId + ", "
        + "companyName=" + companyName + ", "
        + "companyOxygenId=" + companyOxygenId + ", "
        + "workersCount=" + workersCount + ", "
        + "totalHours=" + totalHours + ", "
        + "comment=" + comment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // For optional fields, null on one side matches only null on the other, so a payload with a
    // null workersCount differs from one with a workersCount of 0.
    if (o instanceof UpdateDailyLogLaborItemActionData) {
      UpdateDailyLogLaborItemActionData that = (UpdateDailyLogLaborItemActionData) o;
      return (this.containerId.equals(that.getContainerId()))
           && (this.dailyLogId.equals(that.getDailyLogId()))
           && (this.widgetId.equals(that.getWorkerId()))
           && (this.itemId.equals(that.getLaborTypeId()))
           && (this.companyName == null ? that.getCompanyName() == null : this.companyName.equals(that.getCompanyName()))
           && (this.companyOxygenId == null ? that.getCompanyOxygenId() == null : this.companyOxygenId.equals(that.getCompanyOxygenId()))
           && (this.workersCount == null ? that.getWorkersCount() == null : this.workersCount.equals(that.getWorkersCount()))
           && (this.totalHours == null ? that.getTotalHours() == null : this.totalHours.equals(that.getTotalHours()))
           && (this.comment == null ? that.getComment() == null : this.comment.equals(that.getComment()));
    }
    return false;
  }

  @Deprecated
  @Nullable
  @Override
  public String getCompanyName() {
    return companyName;
  }

  @Nullable
  @Override
  public String getCompanyOxygenId() {
    return companyOxygenId;
  }

  @Override
  public int hashCode() {
    // Each optional field adds 0 to the XOR when it is null, so a null comment hashes the same as
    // any comment whose hashCode is 0, while equals still tells the two apart.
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
    h$ *= 1000003;
    h$ ^= (workersCount == null) ? 0 : workersCount.hashCode();
    h$ *= 1000003;
    h$ ^= (totalHours == null) ? 0 : totalHours.hashCode();
    h$ *= 1000003;
    h$ ^= (comment == null) ? 0 : comment.hashCode();
    return h$;
  }

  /**
   * Both are boxed, so a missing value stays null instead of becoming 0.
   */
  @Nullable
  @Override
  public Integer getTotalHours() {
    return totalHours;
  }

  @Nullable
  @Override
  public Integer getWorkersCount() {
    return workersCount;
  }

}
