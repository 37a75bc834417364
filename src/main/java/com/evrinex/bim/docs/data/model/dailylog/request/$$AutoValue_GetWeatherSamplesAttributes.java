/*
 * AutoValue value class for the three required strings of a weather samples request: date,
 * location and provider id. The constructor rejects any null. Equals, hashCode and toString all
 * cover the three fields in that order.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_GetWeatherSamplesAttributes extends GetWeatherSamplesAttributes {

  private final String date;
  private final String location;
  private final String providerId;

  $$AutoValue_GetWeatherSamplesAttributes(
      String date,
      String location,
      String providerId) {
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (providerId == null) {
      throw new NullPointerException("Null providerId");
    }
    this.providerId = providerId;
  }

  @Override
  public String getDate() {
    return date;
  }

  @Override
  public String getLocation() {
    return location;
  }

  /**
   * The annotation names this property provider, while the field and toString use providerId.
   */
  @SerializedName("provider")
  @Override
  public String getProvider() {
    return providerId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GetWeatherSamplesAttributes compares equal when all three getters match. Comparison uses
    // String.equals, so case matters.
    if (o instanceof GetWeatherSamplesAttributes) {
      GetWeatherSamplesAttributes that = (GetWeatherSamplesAttributes) o;
      return (this.date.equals(that.getDate()))
           && (this.location.equals(that.getLocation()))
           && (this.providerId.equals(that.getProvider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded as h = (h * 1000003) ^ fieldHash, with int overflow wrapping, so field
    // order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    h ^= this.location.hashCode();
    h *= 1000003;
    h ^= this.providerId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GetWeatherSamplesAttributes{"
         + "date=" + date + ", "
         + "location=" + location + ", "
         + "providerId=" + providerId
        + "}";
  }
}
