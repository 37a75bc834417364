/*
 * AutoValue value class wrapping one non-null GetWeatherSamplesAttributes; it sits between the
 * request body and those attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

abstract class $$AutoValue_GetWeatherSamplesData extends GetWeatherSamplesData {

  private final GetWeatherSamplesAttributes attributes;

  /**
   * A null attributes argument throws NullPointerException immediately.
   */
  $$AutoValue_GetWeatherSamplesData(
      GetWeatherSamplesAttributes attributes) {
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public GetWeatherSamplesAttributes getAttributes() {
    return attributes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality defers wholly to the attributes' equals, so two data objects match when date,
    // location and provider all match.
    if (o instanceof GetWeatherSamplesData) {
      GetWeatherSamplesData that = (GetWeatherSamplesData) o;
      return (this.attributes.equals(that.getAttributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR attributes.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.attributes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GetWeatherSamplesData{"
        + "attributes=" + attributes
        + "}";
  }
}
