/*
 * Holds a note widget entity: a required id and attributes, plus an optional container id, daily
 * log id, sync status string and sync counter. Equality and hashing cover all six fields, and the
 * Builder copies an instance so fields can be replaced before a new instance is built. The getter
 * annotations give Gson the names extra_container_id and attributes. Subclasses in this package
 * read and write these fields for the database and for JSON.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;

/**
 * AutoValue: com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity
 */
abstract class $$$$AutoValue_NoteWidgetEntity extends NoteWidgetEntity {

  private final String id;

  private final @Nullable String containerId;

  private final @Nullable String dailyLogId;

  private final @Nullable String syncStatus;

  /**
   * Boxed so that an absent sync counter stays distinct from zero.
   */
  private final @Nullable Integer syncCounter;

  private final NoteWidgetAttributes attrs;

  $$$$AutoValue_NoteWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      NoteWidgetAttributes attrs) {
    // id and attrs are required: a null for either fails here with a NullPointerException naming
    // the field, so every instance has both set.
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
  @com.google.gson.annotations.SerializedName("extra_container_id")
  @Nullable
  public String getContainerId() {
    return containerId;
  }

  @Override
  @Nullable
  public String getDailyLogId() {
    return dailyLogId;
  }

  @Override
  @Nullable
  public String getSyncStatusValue() {
    return syncStatus;
  }

  @Override
  @Nullable
  public Integer getSyncCounter() {
    return syncCounter;
  }

  @Override
  @com.google.gson.annotations.SerializedName("attributes")
  public NoteWidgetAttributes getAttributes() {
    return attrs;
  }

  @Override
  public String toString() {
    return "NoteWidgetEntity{"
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
    if (o instanceof NoteWidgetEntity) {
      NoteWidgetEntity that = (NoteWidgetEntity) o;
      // id and attrs are known to be non-null, so they are compared directly, while the four
      // optional fields use null-safe checks in which two nulls match; the other object may be any
      // NoteWidgetEntity.
      return this.id.equals(that.getId())
           && ((this.containerId == null) ? (that.getContainerId() == null) : this.containerId.equals(that.getContainerId()))
           && ((this.dailyLogId == null) ? (that.getDailyLogId() == null) : this.dailyLogId.equals(that.getDailyLogId()))
           && ((this.syncStatus == null) ? (that.getSyncStatusValue() == null) : this.syncStatus.equals(that.getSyncStatusValue()))
           && ((this.syncCounter == null) ? (that.getSyncCounter() == null) : this.syncCounter.equals(that.getSyncCounter()))
           && this.attrs.equals(that.getAttributes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mix over the fields in the same order as equals,
    // with 0 for each null optional field, so equal entities hash alike.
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

  @Override
  public NoteWidgetEntity.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends NoteWidgetEntity.Builder {
    private String id;
    private String containerId;
    private String dailyLogId;
    private String syncStatus;
    private Integer syncCounter;
    private NoteWidgetAttributes attrs;
    Builder() {
    }
    /**
     * Copies all six fields, so build on a toBuilder result passes its required checks.
     */
    private Builder(NoteWidgetEntity source) {
      id = source.getId();
      containerId = source.getContainerId();
      dailyLogId = source.getDailyLogId();
      syncStatus = source.getSyncStatusValue();
      syncCounter = source.getSyncCounter();
      attrs = source.getAttributes();
    }
    /**
     * Lets code that holds only the base builder type change the sync status; it delegates to
     * setSyncStatus and returns this same builder.
     */
    public BaseDailyLogWidgetEntity.Builder updateSyncStatus(String syncStatus) {
      setSyncStatus(syncStatus);
      return this;
    }
    /**
     * Works like updateSyncStatus but for the counter; passing null clears it.
     */
    public BaseDailyLogWidgetEntity.Builder updateSyncCounter(Integer syncCounter) {
      setSyncCounter(syncCounter);
      return this;
    }
    @Override
    public NoteWidgetEntity build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      // Both missing names are listed together, so an unset id and an unset attrs give "Missing
      // required properties: id attrs".
      if (attrs == null) {
        missing += " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NoteWidgetEntity(
          id,
          containerId,
          dailyLogId,
          syncStatus,
          syncCounter,
          attrs);
    }
    @Override
    public NoteWidgetEntity.Builder setAttributes(NoteWidgetAttributes attributes) {
      // Rejects null at once, with the same message the constructor uses, instead of waiting for
      // build.
      if (attributes == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attributes;
      return this;
    }
    public NoteWidgetEntity.Builder setSyncCounter(Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    public NoteWidgetEntity.Builder setSyncStatus(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
  }

}
