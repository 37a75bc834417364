/*
 * Holds one weather widget record compared and hashed by value: a required id, an optional
 * container id, daily log id, sync status string and sync counter, and a required
 * WeatherWidgetAttributes. The constructor rejects a null id or attrs, which lets equals and
 * hashCode use both without null checks. toBuilder copies an instance into
 * AutoValueWeatherWidgetEntityBuilder, whose build checks the same two required values before
 * making a new AutoValue_WeatherWidgetEntity.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;

abstract class $$$$AutoValue_WeatherWidgetEntity extends WeatherWidgetEntity {

  private final String id;

  private final String containerId;

  private final String dailyLogId;

  private final String syncStatus;

  private final Integer syncCounter;

  private final WeatherWidgetAttributes attrs;

  $$$$AutoValue_WeatherWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      WeatherWidgetAttributes attrs) {
    // A null id throws NullPointerException with the message Null id before anything is assigned.
    // attrs is checked after the optional fields are stored, but the constructor still throws, so
    // no instance is created with either one null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.dailyLogId = dailyLogId;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any WeatherWidgetEntity through its getters. id and attrs are compared
    // without null guards because the constructor rules out null for both, and attrs uses the
    // value equality of WeatherWidgetAttributes. The stored syncStatus is matched against
    // getSyncStatusValue, its getter.
    if (o instanceof WeatherWidgetEntity) {
      WeatherWidgetEntity that = (WeatherWidgetEntity) o;
      return this.id.equals(that.getId())
          && ((this.containerId == null) ? (that.getContainerId() == null) : this.containerId.equals(that.getContainerId()))
          && ((this.dailyLogId == null) ? (that.getDailyLogId() == null) : this.dailyLogId.equals(that.getDailyLogId()))
          && ((this.syncStatus == null) ? (that.getSyncStatusValue() == null) : this.syncStatus.equals(that.getSyncStatusValue()))
          && ((this.syncCounter == null) ? (that.getSyncCounter() == null) : this.syncCounter.equals(that.getSyncCounter()))
          && this.attrs.equals(that.getAttributes());
    }
    return false;
  }

  /**
   * Annotated with the key extra_container_id, the same name used for this value's column when
   * reading from a cursor and writing content values.
   */
  @com.google.gson.annotations.SerializedName("extra_container_id")
  @Nullable
  @Override
  public String getContainerId() {
    return containerId;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR scheme in the field order of equals. id and attrs
   * are hashed directly because they are never null, while each of the four optional values adds 0
   * when null.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (containerId == null) ? 0 : this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= (dailyLogId == null) ? 0 : this.dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= (syncStatus == null) ? 0 : this.syncStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (syncCounter == null) ? 0 : this.syncCounter.hashCode();
    h$ *= 1000003;
    h$ ^= this.attrs.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public String getDailyLogId() {
    return dailyLogId;
  }

  @Nullable
  @Override
  public Integer getSyncCounter() {
    return syncCounter;
  }

  @Nullable
  @Override
  public String getSyncStatusValue() {
    return syncStatus;
  }

  /**
   * Serialized under the key attributes, although the column written for it is attrs.
   */
  @com.google.gson.annotations.SerializedName("attributes")
  @Override
  public WeatherWidgetAttributes getAttributes() {
    return attrs;
  }

  @Override
  public String toString() {
    return "WeatherWidgetEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public WeatherWidgetEntity.WeatherWidgetEntityBuilder toBuilder() {
    return new AutoValueWeatherWidgetEntityBuilder(this);
  }

  static final class AutoValueWeatherWidgetEntityBuilder extends WeatherWidgetEntity.WeatherWidgetEntityBuilder {
    private String id;
    private String containerId;
    private String dailyLogId;
    private String syncStatus;
    private Integer syncCounter;
    private WeatherWidgetAttributes attrs;
    AutoValueWeatherWidgetEntityBuilder() {
    }
    private AutoValueWeatherWidgetEntityBuilder(WeatherWidgetEntity source) {
      this.id = source.getId();
      this.containerId = source.getContainerId();
      this.dailyLogId = source.getDailyLogId();
      this.syncStatus = source.getSyncStatusValue();
      this.syncCounter = source.getSyncCounter();
      this.attrs = source.getAttributes();
    }

    /**
     * Both sync setters forward to their ...Value counterparts, so setSyncCounter and
     * setSyncCounterValue write the same field, as do setSyncStatus and setSyncStatusValue.
     */
    @Override
    public WeatherWidgetEntityBuilder setSyncCounter(Integer syncCounter) {
      setSyncCounterValue(syncCounter);
      return this;
    }

    @Override
    public WeatherWidgetEntityBuilder setSyncStatus(String syncStatus) {
      setSyncStatusValue(syncStatus);
      return this;
    }

    /**
     * Collects the name of each missing required value before failing. A builder with neither set
     * throws IllegalStateException with the message Missing required properties: id attrs.
     * Optional values pass through as null.
     */
    @Override
    public WeatherWidgetEntity build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.attrs == null) {
        missing += " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WeatherWidgetEntity(
          this.id,
          this.containerId,
          this.dailyLogId,
          this.syncStatus,
          this.syncCounter,
          this.attrs);
    }
    /**
     * Rejects null at once with the constructor's message Null attrs, instead of leaving build to
     * report it.
     */
    @Override
    public WeatherWidgetEntity.WeatherWidgetEntityBuilder setAttributes(WeatherWidgetAttributes attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attributes;
      return this;
    }

    public WeatherWidgetEntity.WeatherWidgetEntityBuilder setSyncCounterValue(Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }

    public WeatherWidgetEntity.WeatherWidgetEntityBuilder setSyncStatusValue(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

  }

}
