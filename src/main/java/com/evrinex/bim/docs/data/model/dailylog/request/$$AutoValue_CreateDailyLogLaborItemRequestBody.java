/*
 * AutoValue value class holding one non-null LaborWidgetItemEntity as a request body's data, with
 * value-based equality.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;

abstract class $$AutoValue_CreateDailyLogLaborItemRequestBody extends CreateDailyLogLaborItemRequestBody {

  private final LaborWidgetItemEntity data;

  /**
   * Rejects null data eagerly, so getEntity, equals and hashCode can dereference it without
   * checks.
   */
  $$AutoValue_CreateDailyLogLaborItemRequestBody(
      LaborWidgetItemEntity data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public LaborWidgetItemEntity getEntity() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CreateDailyLogLaborItemRequestBody and compares through getEntity rather than
    // through the field.
    if (o instanceof CreateDailyLogLaborItemRequestBody) {
      CreateDailyLogLaborItemRequestBody that = (CreateDailyLogLaborItemRequestBody) o;
      return (this.data.equals(that.getEntity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR data.hashCode(), so a data hash of 0 gives 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateDailyLogLaborItemRequestBody{"
         + "data=" + data
        + "}";
  }
}
