/*
 * AutoValue outer body of a weather samples request, holding one non-null GetWeatherSamplesData.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

abstract class $$AutoValue_GetWeatherSamplesRequestBody extends GetWeatherSamplesRequestBody {

  private final GetWeatherSamplesData data;

  /**
   * Rejects null data up front with NullPointerException.
   */
  $$AutoValue_GetWeatherSamplesRequestBody(
      GetWeatherSamplesData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public GetWeatherSamplesData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any GetWeatherSamplesRequestBody whose getData is equal, so equality reaches down
    // through data to the attributes' three strings.
    if (o instanceof GetWeatherSamplesRequestBody) {
      GetWeatherSamplesRequestBody that = (GetWeatherSamplesRequestBody) o;
      return (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR data.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GetWeatherSamplesRequestBody{"
        + "data=" + data
        + "}";
  }
}
