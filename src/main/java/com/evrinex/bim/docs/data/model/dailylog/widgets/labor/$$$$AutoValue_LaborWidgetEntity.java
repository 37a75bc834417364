/*
 * Immutable labor widget record with a required id and attributes, plus optional container,
 * daily-log and sync fields. The constructor rejects a null id or null attributes, and equals,
 * hashCode and toString cover all six fields. toBuilder returns a builder preloaded from this
 * instance. In that builder, only the sync status and sync counter can be replaced before build()
 * creates a new AutoValue_LaborWidgetEntity, so the identifiers and attributes are carried over
 * unchanged.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_LaborWidgetEntity extends LaborWidgetEntity {

  private final String id;
  private final String containerId;
  private final String dailyLogId;
  private final String syncStatus;
  private final Integer syncCounter;
  private final LaborWidgetAttributes attrs;

  $$$$AutoValue_LaborWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      LaborWidgetAttributes attrs) {
    // A null id fails here with NullPointerException, before any field is assigned.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.dailyLogId = dailyLogId;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
    // Attributes are checked after the optional fields are set, and a null fails the same way. As
    // a result, every constructed entity has both an id and attrs.
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @Override
  public String getId() {
    return id;
  }

  @SerializedName(value = "extra_container_id")
  @Nullable
  @Override
  public String getContainerId() {
    return containerId;
  }

  @Override
  public String toString() {
    return "LaborWidgetEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LaborWidgetEntity and reads the other side through its accessors. The stored
    // status string is matched against getSyncStatusValue, and a null optional field equals only
    // null.
    if (o instanceof LaborWidgetEntity) {
      LaborWidgetEntity that = (LaborWidgetEntity) o;
      return (this.id.equals(that.getId()))
           && ((this.containerId == null) ? (that.getContainerId() == null) : this.containerId.equals(that.getContainerId()))
           && ((this.dailyLogId == null) ? (that.getDailyLogId() == null) : this.dailyLogId.equals(that.getDailyLogId()))
           && ((this.syncStatus == null) ? (that.getSyncStatusValue() == null) : this.syncStatus.equals(that.getSyncStatusValue()))
           && ((this.syncCounter == null) ? (that.getSyncCounter() == null) : this.syncCounter.equals(that.getSyncCounter()))
           && (this.attrs.equals(that.getAttributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same 1000003 multiply-then-XOR fold over all six fields in declaration order, with
    // null optional fields adding 0. The id and attrs are never null here, so they are hashed
    // directly.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : containerId.hashCode();
    h *= 1000003;
    h ^= (dailyLogId == null) ? 0 : dailyLogId.hashCode();
    h *= 1000003;
    h ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h *= 1000003;
    h ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

  @Override
  @Nullable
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

  @SerializedName(value = "attributes")
  @Override
  public LaborWidgetAttributes getAttributes() {
    return attrs;
  }

  /**
   * Starts a builder from a copy of every current value; this entity itself is left unchanged.
   */
  @Override
  public LaborWidgetEntityBuilder toBuilder() {
    return new LaborWidgetEntityBuilderImpl(this);
  }

  /**
   * Mutable holder for the six values. The no-argument constructor leaves them all null, while the
   * copy constructor fills them from an existing entity.
   */
  static final class LaborWidgetEntityBuilderImpl extends LaborWidgetEntityBuilder {

    private String id;
    private String containerId;
    private String dailyLogId;
    private String syncStatus;
    private Integer syncCounter;
    private LaborWidgetAttributes attrs;
    LaborWidgetEntityBuilderImpl() {
    }
    private LaborWidgetEntityBuilderImpl(LaborWidgetEntity source) {
      this.id = source.getId();
      this.containerId = source.getContainerId();
      this.dailyLogId = source.getDailyLogId();
      this.syncStatus = source.getSyncStatusValue();
      this.syncCounter = source.getSyncCounter();
      this.attrs = source.getAttributes();
    }
    /**
     * Both setters route through the put methods, which assign the field and return this builder.
     */
    @Override
    public LaborWidgetEntityBuilder setSyncCounter(Integer syncCounter) {
      putSyncCounter(syncCounter);
      return this;
    }
    @Override
    public LaborWidgetEntityBuilder setSyncStatus(String syncStatus) {
      putSyncStatus(syncStatus);
      return this;
    }
    /**
     * Names each missing required value before failing. With id and attrs both null, the message
     * is "Missing required properties: id attrs".
     */
    @Override
    public LaborWidgetEntity build() {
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
      // The new entity passes through the constructor's null checks again.
      return new AutoValue_LaborWidgetEntity(
          this.id,
          this.containerId,
          this.dailyLogId,
          this.syncStatus,
          this.syncCounter,
          this.attrs);
    }
    public LaborWidgetEntityBuilder putSyncCounter(Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    public LaborWidgetEntityBuilder putSyncStatus(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
  }

}
