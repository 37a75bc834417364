/*
 * Holds a daily log record immutably: a required id and attributes object, plus an optional extra
 * container id, relationships, sync status and sync counter. It supplies value-based equality over
 * all six values, a matching hash, a readable string and a Builder. The Builder can start empty or
 * from an existing entity through toBuilder. equals and Builder(source) read the other object only
 * through the DailyLogEntity getters, so comparing and copying work against any implementation.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;
import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_DailyLogEntity extends DailyLogEntity {

  private final String id;

  @Nullable
  private final String containerId;

  private final DailyLogAttributes attrs;

  @Nullable
  private final CreateDailyLogRelationships relationships;

  @Nullable
  private final String syncStatus;

  @Nullable
  private final Integer syncCounter;

  $$$$AutoValue_DailyLogEntity(
      String id,
      @Nullable String containerId,
      DailyLogAttributes attrs,
      @Nullable CreateDailyLogRelationships relationships,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter) {
    // id and attrs are the only required values, and a null for either throws NullPointerException
    // before the object exists, so getId and getAttributes never return null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.relationships = relationships;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
  }

  @Override
  public String getId() {
    return id;
  }

  @SerializedName("attributes")
  @Override
  public DailyLogAttributes getAttributes() {
    return attrs;
  }

  @SerializedName("extra_container_id")
  @Override
  @Nullable
  public String getExtraContainerId() {
    return containerId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLogEntity) {
      DailyLogEntity that = (DailyLogEntity) o;
      // id and attrs are compared directly because they cannot be null, while each nullable field
      // counts as equal when both sides are null.
      return (this.id.equals(that.getId()))
           && ((this.containerId == null) ? (that.getExtraContainerId() == null) : this.containerId.equals(that.getExtraContainerId()))
           && (this.attrs.equals(that.getAttributes()))
           && ((this.relationships == null) ? (that.getRelationships() == null) : this.relationships.equals(that.getRelationships()))
           && ((this.syncStatus == null) ? (that.getSyncStatus() == null) : this.syncStatus.equals(that.getSyncStatus()))
           && ((this.syncCounter == null) ? (that.getSyncCounter() == null) : this.syncCounter.equals(that.getSyncCounter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the same order as equals, each step multiplying by 1000003 and then
    // XORing the field's hash, with 0 for a null field.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (containerId == null) ? 0 : containerId.hashCode();
    h$ *= 1000003;
    h$ ^= attrs.hashCode();
    h$ *= 1000003;
    h$ ^= (relationships == null) ? 0 : relationships.hashCode();
    h$ *= 1000003;
    h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public CreateDailyLogRelationships getRelationships() {
    return relationships;
  }

  @Nullable
  @Override
  public Integer getSyncCounter() {
    return syncCounter;
  }

  @Nullable
  @Override
  public String getSyncStatus() {
    return syncStatus;
  }

  @Override
  public DailyLogEntityBuilder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "DailyLogEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "attrs=" + attrs + ", "
        + "relationships=" + relationships + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter
        + "}";
  }

  static final class Builder extends DailyLogEntityBuilder {
    private String id;
    private String containerId;
    private DailyLogAttributes attrs;
    private CreateDailyLogRelationships relationships;
    private String syncStatus;
    private Integer syncCounter;
    @Override
    public DailyLogEntity build() {
      // Both required fields are checked before failing, so with neither set the message lists
      // both: "Missing required properties: id attrs".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (attrs == null) {
        missing += " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DailyLogEntity(
          id,
          containerId,
          attrs,
          relationships,
          syncStatus,
          syncCounter);
    }
    /**
     * The required setters reject null at once rather than waiting for build.
     */
    @Override
    public DailyLogEntityBuilder setAttributes(DailyLogAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public DailyLogEntityBuilder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    /**
     * Relationships and syncStatus have no setters here, so they stay null on a fresh Builder and
     * keep their copied values on one made by toBuilder.
     */
    @Override
    public DailyLogEntityBuilder setSyncCounter(@Nullable Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    @Override
    public DailyLogEntityBuilder setExtraContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }
    Builder() {
    }
    /**
     * Copies every field, including the ones without setters, so toBuilder().build() yields an
     * entity equal to the source.
     */
    private Builder(DailyLogEntity source) {
      this.id = source.getId();
      this.containerId = source.getExtraContainerId();
      this.attrs = source.getAttributes();
      this.relationships = source.getRelationships();
      this.syncStatus = source.getSyncStatus();
      this.syncCounter = source.getSyncCounter();
    }
  }

}
