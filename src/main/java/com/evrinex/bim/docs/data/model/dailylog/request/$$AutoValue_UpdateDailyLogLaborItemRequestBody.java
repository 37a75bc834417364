/*
 * AutoValue outer body of a labor item update request, wrapping one non-null
 * UpdateDailyLogLaborItemData.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

abstract class $$AutoValue_UpdateDailyLogLaborItemRequestBody extends UpdateDailyLogLaborItemRequestBody {

  private final UpdateDailyLogLaborItemData data;

  /**
   * Null data throws NullPointerException at construction.
   */
  $$AutoValue_UpdateDailyLogLaborItemRequestBody(
      UpdateDailyLogLaborItemData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public UpdateDailyLogLaborItemData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any UpdateDailyLogLaborItemRequestBody with equal data, which in turn compares the
    // id and all five attribute fields.
    if (o instanceof UpdateDailyLogLaborItemRequestBody) {
      UpdateDailyLogLaborItemRequestBody that = (UpdateDailyLogLaborItemRequestBody) o;
      return (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The output nests data's own toString, so it shows the id and every attribute value.
    return "UpdateDailyLogLaborItemRequestBody{"
        + "data=" + data
        + "}";
  }
}
