/*
 * Value holder for the data of an action that updates a daily log's note, using container_id and
 * daily_log_id as its Gson keys. All three strings are required and take part in equals, hashCode
 * and toString.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateDailyLogActionData extends UpdateDailyLogActionData {

  private final String containerId;

  private final String dailyLogId;

  private final String data;

  $$AutoValue_UpdateDailyLogActionData(
      String containerId,
      String dailyLogId,
      String data) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (dailyLogId == null) {
      throw new NullPointerException("Null dailyLogId");
    }
    this.dailyLogId = dailyLogId;
    // data is required just like the ids, so a caller with no note text cannot pass null here.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @SerializedName("container_id")
  @Override
  public String getContainerId() {
    return containerId;
  }

  @SerializedName("daily_log_id")
  @Override
  public String getDailyLogId() {
    return dailyLogId;
  }

  @Override
  public String getNote() {
    // getNote returns the third constructor argument, data, and equals compares it against the
    // other object's getNote.
    return data;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogActionData{"
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogActionData) {
      UpdateDailyLogActionData that = (UpdateDailyLogActionData) o;
      return (this.containerId.equals(that.getContainerId()))
           && (this.dailyLogId.equals(that.getDailyLogId()))
           && (this.data.equals(that.getNote()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three fields mean three multiply-and-XOR rounds, and each round begins with a multiply by
    // 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

}
