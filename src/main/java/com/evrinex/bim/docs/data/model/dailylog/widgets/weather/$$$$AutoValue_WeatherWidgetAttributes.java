/*
 * Holds the fourteen values of one weather widget as an immutable object with value-based
 * equality: index, title, location, description, highest and lowest temperature with their times,
 * visibility, humidity, wind, precipitation, notes and provider. The constructor stores each
 * argument in a final field and the getters return it unchanged. equals, hashCode and toString all
 * walk the same fields in the same order. toBuilder copies an instance into
 * AutoValueWeatherWidgetAttributesBuilder, whose setters change only that copy and whose build
 * makes a new AutoValue_WeatherWidgetAttributes, so an edit never touches the original.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_WeatherWidgetAttributes extends WeatherWidgetAttributes {

  private final int index;

  private final String title;

  private final String location;

  private final String description;

  private final Double highestTemperature;

  private final String highestTemperatureTime;

  private final Double lowestTemperature;

  private final String lowestTemperatureTime;

  private final Double visibility;

  private final Double humidity;

  private final Double wind;

  private final Double precipitation;

  private final String notes;

  private final String provider;

  /**
   * Performs no checks: each of the thirteen object values may be null and is kept exactly as
   * given, so callers decide which ones are set.
   */
  $$$$AutoValue_WeatherWidgetAttributes(
      int index,
      @Nullable String title,
      @Nullable String location,
      @Nullable String description,
      @Nullable Double highestTemperature,
      @Nullable String highestTemperatureTime,
      @Nullable Double lowestTemperature,
      @Nullable String lowestTemperatureTime,
      @Nullable Double visibility,
      @Nullable Double humidity,
      @Nullable Double wind,
      @Nullable Double precipitation,
      @Nullable String notes,
      @Nullable String provider) {
    this.index = index;
    this.title = title;
    this.location = location;
    this.description = description;
    this.highestTemperature = highestTemperature;
    this.highestTemperatureTime = highestTemperatureTime;
    this.lowestTemperature = lowestTemperature;
    this.lowestTemperatureTime = lowestTemperatureTime;
    this.visibility = visibility;
    this.humidity = humidity;
    this.wind = wind;
    this.precipitation = precipitation;
    this.notes = notes;
    this.provider = provider;
  }

  @Override
  public int getIndex() {
    return index;
  }

  /**
   * Though deprecated, title is still compared in equals, hashed, printed and copied into builders
   * like every other field.
   */
  @Deprecated
  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  /**
   * Accepts any WeatherWidgetAttributes, not only this class, and reads the other side through its
   * getters, so matching values make this side return true whatever the other's concrete class.
   * Each object field matches when both are null or when equals holds. For the Double fields that
   * is Double.equals, so NaN matches NaN while 0.0 and -0.0 do not match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to false.
    if (o instanceof WeatherWidgetAttributes) {
      WeatherWidgetAttributes that = (WeatherWidgetAttributes) o;
      return (this.index == that.getIndex())
          && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
          && ((this.location == null) ? (that.getLocation() == null) : this.location.equals(that.getLocation()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && ((this.highestTemperature == null) ? (that.getHighestTemperature() == null) : this.highestTemperature.equals(that.getHighestTemperature()))
          && ((this.highestTemperatureTime == null) ? (that.getHighestTemperatureTime() == null) : this.highestTemperatureTime.equals(that.getHighestTemperatureTime()))
          && ((this.lowestTemperature == null) ? (that.getLowestTemperature() == null) : this.lowestTemperature.equals(that.getLowestTemperature()))
          && ((this.lowestTemperatureTime == null) ? (that.getLowestTemperatureTime() == null) : this.lowestTemperatureTime.equals(that.getLowestTemperatureTime()))
          && ((this.visibility == null) ? (that.getVisibility() == null) : this.visibility.equals(that.getVisibility()))
          && ((this.humidity == null) ? (that.getHumidity() == null) : this.humidity.equals(that.getHumidity()))
          && ((this.wind == null) ? (that.getWind() == null) : this.wind.equals(that.getWind()))
          && ((this.precipitation == null) ? (that.getPrecipitation() == null) : this.precipitation.equals(that.getPrecipitation()))
          && ((this.notes == null) ? (that.getNotes() == null) : this.notes.equals(that.getNotes()))
          && ((this.provider == null) ? (that.getProvider() == null) : this.provider.equals(that.getProvider()));
    }
    return false;
  }

  @Nullable
  @Override
  public Double getHighestTemperature() {
    return highestTemperature;
  }

  @Nullable
  @Override
  public String getHighestTemperatureTime() {
    return highestTemperatureTime;
  }

  /**
   * Mixes the fields in the same order as equals: start at 1, then for each field multiply by
   * 1000003 and XOR in its hash, using 0 for null. With index 2 and every other field null, the
   * first step gives 1000003 ^ 2 = 1000001, and each later step only multiplies by 1000003, with
   * overflow wrapping as int arithmetic does. Objects that are equal hash alike because both
   * methods use the same fields, and Double.hashCode agrees with Double.equals.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.index;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (location == null) ? 0 : this.location.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (highestTemperature == null) ? 0 : this.highestTemperature.hashCode();
    h$ *= 1000003;
    h$ ^= (highestTemperatureTime == null) ? 0 : this.highestTemperatureTime.hashCode();
    h$ *= 1000003;
    h$ ^= (lowestTemperature == null) ? 0 : this.lowestTemperature.hashCode();
    h$ *= 1000003;
    h$ ^= (lowestTemperatureTime == null) ? 0 : this.lowestTemperatureTime.hashCode();
    h$ *= 1000003;
    h$ ^= (visibility == null) ? 0 : this.visibility.hashCode();
    h$ *= 1000003;
    h$ ^= (humidity == null) ? 0 : this.humidity.hashCode();
    h$ *= 1000003;
    h$ ^= (wind == null) ? 0 : this.wind.hashCode();
    h$ *= 1000003;
    h$ ^= (precipitation == null) ? 0 : this.precipitation.hashCode();
    h$ *= 1000003;
    h$ ^= (notes == null) ? 0 : this.notes.hashCode();
    h$ *= 1000003;
    h$ ^= (provider == null) ? 0 : this.provider.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public Double getHumidity() {
    return humidity;
  }

  @Nullable
  @Override
  public String getLocation() {
    return location;
  }

  @Nullable
  @Override
  public Double getLowestTemperature() {
    return lowestTemperature;
  }

  @Nullable
  @Override
  public String getLowestTemperatureTime() {
    return lowestTemperatureTime;
  }

  @Nullable
  @Override
  public String getNotes() {
    return notes;
  }

  @Nullable
  @Override
  public Double getPrecipitation() {
    return precipitation;
  }

  @Nullable
  @Override
  public String getProvider() {
    return provider;
  }

  /**
   * Hands this instance to the builder's copy constructor, which reads all fourteen values through
   * the getters. Because this object's fields are final, changes made on the builder affect only
   * what build returns.
   */
  @Override
  public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder toBuilder() {
    return new AutoValueWeatherWidgetAttributesBuilder(this);
  }

  /**
   * Prints every field in constructor order, with nulls shown as the word null, e.g.
   * WeatherWidgetAttributes{index=0, title=null, ...}.
   */
  @Override
  public String toString() {
    return "WeatherWidgetAttributes{"
        + "index=" + index + ", "
        + "title=" + title + ", "
        + "location=" + location + ", "
        + "description=" + description + ", "
        + "highestTemperature=" + highestTemperature + ", "
        + "highestTemperatureTime=" + highestTemperatureTime + ", "
        + "lowestTemperature=" + lowestTemperature + ", "
        + "lowestTemperatureTime=" + lowestTemperatureTime + ", "
        + "visibility=" + visibility + ", "
        + "humidity=" + humidity + ", "
        + "wind=" + wind + ", "
        + "precipitation=" + precipitation + ", "
        + "notes=" + notes + ", "
        + "provider=" + provider
        + "}";
  }

  @Nullable
  @Override
  public Double getVisibility() {
    return visibility;
  }

  @Nullable
  @Override
  public Double getWind() {
    return wind;
  }

  /**
   * Mutable counterpart used to produce changed copies. Every field starts null in a new builder
   * and is filled either by the copy constructor or by the setters, each of which returns this so
   * calls can be chained.
   */
  static final class AutoValueWeatherWidgetAttributesBuilder extends WeatherWidgetAttributes.WeatherWidgetAttributesBuilder {
    /**
     * Boxed Integer so that an unset index is null and can be told apart from 0; build relies on
     * this to reject a missing index.
     */
    private Integer index;
    private String title;
    private String location;
    private String description;
    private Double highestTemperature;
    private String highestTemperatureTime;
    private Double lowestTemperature;
    private String lowestTemperatureTime;
    private Double visibility;
    private Double humidity;
    private Double wind;
    private Double precipitation;
    private String notes;
    private String provider;
    /**
     * Leaves every field null, so build fails unless index is set before it is called.
     */
    AutoValueWeatherWidgetAttributesBuilder() {
    }
    /**
     * Copies through the getters of any WeatherWidgetAttributes. The int index is boxed here, so a
     * builder made this way always passes the index check in build.
     */
    private AutoValueWeatherWidgetAttributesBuilder(WeatherWidgetAttributes source) {
      this.index = source.getIndex();
      this.title = source.getTitle();
      this.location = source.getLocation();
      this.description = source.getDescription();
      this.highestTemperature = source.getHighestTemperature();
      this.highestTemperatureTime = source.getHighestTemperatureTime();
      this.lowestTemperature = source.getLowestTemperature();
      this.lowestTemperatureTime = source.getLowestTemperatureTime();
      this.visibility = source.getVisibility();
      this.humidity = source.getHumidity();
      this.wind = source.getWind();
      this.precipitation = source.getPrecipitation();
      this.notes = source.getNotes();
      this.provider = source.getProvider();
    }
    /**
     * index is the only value checked; the other thirteen pass through as null if never set.
     * Without an index the call throws IllegalStateException with the message Missing required
     * properties: index. Otherwise the boxed index is unboxed for the int constructor parameter.
     */
    @Override
    public WeatherWidgetAttributes build() {
      String missing = "";
      if (this.index == null) {
        missing += " index";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WeatherWidgetAttributes(
          this.index,
          this.title,
          this.location,
          this.description,
          this.highestTemperature,
          this.highestTemperatureTime,
          this.lowestTemperature,
          this.lowestTemperatureTime,
          this.visibility,
          this.humidity,
          this.wind,
          this.precipitation,
          this.notes,
          this.provider);
    }
    /**
     * Each setter stores its argument as given, null included, and returns this builder; none of
     * them validates the value.
     */
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setDescription(String description) {
      this.description = description;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setHighestTemperature(Double highestTemperature) {
      this.highestTemperature = highestTemperature;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setHighestTemperatureTime(String highestTemperatureTime) {
      this.highestTemperatureTime = highestTemperatureTime;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setHumidity(Double humidity) {
      this.humidity = humidity;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setLowestTemperature(Double lowestTemperature) {
      this.lowestTemperature = lowestTemperature;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setLowestTemperatureTime(String lowestTemperatureTime) {
      this.lowestTemperatureTime = lowestTemperatureTime;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setNotes(String notes) {
      this.notes = notes;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setPrecipitation(Double precipitation) {
      this.precipitation = precipitation;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setVisibility(Double visibility) {
      this.visibility = visibility;
      return this;
    }
    @Override
    public WeatherWidgetAttributes.WeatherWidgetAttributesBuilder setWind(Double wind) {
      this.wind = wind;
      return this;
    }
  }

}
