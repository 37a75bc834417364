/*
 * AutoValue value class carrying one non-null DailyLogEntity as request data. It is equal to any
 * other body holding an equal entity.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;

abstract class $$AutoValue_CreateDailyLogRequestBody extends CreateDailyLogRequestBody {

  private final DailyLogEntity data;

  /**
   * Null data fails here with NullPointerException rather than later in equals or hashCode.
   */
  $$AutoValue_CreateDailyLogRequestBody(
      DailyLogEntity data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public DailyLogEntity getEntity() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateDailyLogRequestBody) {
      CreateDailyLogRequestBody that = (CreateDailyLogRequestBody) o;
      return (this.data.equals(that.getEntity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR data.hashCode(); for a data hash of 5 that is 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateDailyLogRequestBody{"
        + "data=" + data
        + "}";
  }
}
