/*
 * Holds the eight values of a checklist section entity as an immutable value, with value-based
 * equals, hashCode and toString. Only id and attrs are required, and they are checked both in the
 * constructor and in build(). The container id, sync status, counters and, unlike for attachments,
 * the checklist id may be null. The Builder collects values mutably, toBuilder copies an instance
 * into one, and build() passes them to AutoValue_ChecklistSectionEntity in constructor order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of {@link ChecklistSectionEntity} together with its builder.
 *
 * @see ChecklistSectionEntity
 */
abstract class ChecklistSectionEntityBase extends ChecklistSectionEntity {

  private final String id;

  /**
   * Serialized under "extra_container_id" through getContainerId.
   */
  private final String containerId;

  /**
   * Read back as getSyncStatusValue and serialized under "extra_sync_status".
   */
  private final String syncStatus;

  private final Integer syncCounter;

  private final Integer treeSyncCounter;

  /**
   * Exposed as getTreeSyncErrorCounter.
   */
  private final Integer treeErrorCounter;

  /**
   * Optional here: neither the constructor nor build() checks it.
   */
  private final String checklistId;

  /**
   * Required; besides id, it is the only field that build() checks.
   */
  private final ChecklistSectionAttributes attrs;

  /**
   * The id is checked before anything is assigned, and attrs only after the optional fields, so if
   * both are null the error names only id.
   */
  ChecklistSectionEntityBase(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      @Nullable String checklistId,
      ChecklistSectionAttributes attrs) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
    this.treeSyncCounter = treeSyncCounter;
    this.treeErrorCounter = treeErrorCounter;
    this.checklistId = checklistId;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  /**
   * @return - current section sync counter
   */
  @Nullable
  @Override
  public Integer getSyncCounter() {
    return syncCounter;
  }

  /**
   * @return - current section sync status
   */
  @Nullable
  @Override
  @SerializedName("extra_sync_status")
  public String getSyncStatusValue() {
    return syncStatus;
  }

  /**
   * @return - current section tree error counter
   */
  @Nullable
  @Override
  public Integer getTreeSyncErrorCounter() {
    return treeErrorCounter;
  }

  /**
   * @return - current section tree sync counter
   */
  @Nullable
  @Override
  public Integer getTreeSyncCounter() {
    return treeSyncCounter;
  }

  @SerializedName("attributes")
  @Override
  public ChecklistSectionAttributes getAttributes() {
    return attrs;
  }

  @Nullable
  @Override
  public String getChecklistId() {
    return checklistId;
  }

  /**
   * Copies every field into a new Builder, whose build() with no changes gives an equal section
   * entity.
   */
  @Override
  public ChecklistSectionEntity.ChecklistSectionEntityBuilder toBuilder() {
    return new ChecklistSectionEntityBase.Builder(this);
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * Compares with any ChecklistSectionEntity through its getters. checklistId is compared
   * null-safely because it is optional, while id and attrs are compared directly.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistSectionEntity) {
      ChecklistSectionEntity that = (ChecklistSectionEntity) o;
      return (this.id.equals(that.getId()))
           && (this.containerId == null ? that.getContainerId() == null : this.containerId.equals(that.getContainerId()))
           && (this.syncStatus == null ? that.getSyncStatusValue() == null : this.syncStatus.equals(that.getSyncStatusValue()))
           && (this.syncCounter == null ? that.getSyncCounter() == null : this.syncCounter.equals(that.getSyncCounter()))
           && (this.treeSyncCounter == null ? that.getTreeSyncCounter() == null : this.treeSyncCounter.equals(that.getTreeSyncCounter()))
           && (this.treeErrorCounter == null ? that.getTreeSyncErrorCounter() == null : this.treeErrorCounter.equals(that.getTreeSyncErrorCounter()))
           && (this.checklistId == null ? that.getChecklistId() == null : this.checklistId.equals(that.getChecklistId()))
           && (this.attrs.equals(that.getAttributes()));
    }
    return false;
  }

  /**
   * Uses the same scheme as equals and in the same order: multiply by 1000003, XOR the field hash,
   * with null counting as 0. Here checklistId comes before attrs, matching the constructor's
   * order. For example, a null checklistId only multiplies the running value by 1000003 and XORs
   * 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (containerId == null) ? 0 : containerId.hashCode();
    h$ *= 1000003;
    h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
    h$ *= 1000003;
    h$ ^= (treeSyncCounter == null) ? 0 : treeSyncCounter.hashCode();
    h$ *= 1000003;
    h$ ^= (treeErrorCounter == null) ? 0 : treeErrorCounter.hashCode();
    h$ *= 1000003;
    h$ ^= (checklistId == null) ? 0 : checklistId.hashCode();
    h$ *= 1000003;
    h$ ^= attrs.hashCode();
    return h$;
  }

  /**
   * @return - the current container id
   */
  @Nullable
  @Override
  @SerializedName("extra_container_id")
  public String getContainerId() {
    return containerId;
  }

  /**
   * Lists the fields in constructor order.
   */
  @Override
  public String toString() {
    return "ChecklistSectionEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "treeSyncCounter=" + treeSyncCounter + ", "
        + "treeErrorCounter=" + treeErrorCounter + ", "
        + "checklistId=" + checklistId + ", "
        + "attrs=" + attrs
        + "}";
  }

  /**
   * Unlike the attachment builder, it has no putId: setId checks for null itself, while the set
   * methods for the sync fields forward to put methods.
   */
  static final class Builder extends ChecklistSectionEntity.ChecklistSectionEntityBuilder {
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private Integer treeSyncCounter;
    private Integer treeErrorCounter;
    private String checklistId;
    private ChecklistSectionAttributes attrs;
    /**
     * The no-argument constructor leaves every field null, so id and attrs must be set before
     * build().
     */
    Builder() {
    }
    /**
     * Reads through getters, so any ChecklistSectionEntity can be copied.
     */
    private Builder(ChecklistSectionEntity source) {
      this.id = source.getId();
      this.containerId = source.getContainerId();
      this.syncStatus = source.getSyncStatusValue();
      this.syncCounter = source.getSyncCounter();
      this.treeSyncCounter = source.getTreeSyncCounter();
      this.treeErrorCounter = source.getTreeSyncErrorCounter();
      this.checklistId = source.getChecklistId();
      this.attrs = source.getAttributes();
    }
    @Override
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder setContainerId(String containerId) {
      this.putContainerId(containerId);
      return this;
    }
    @Override
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder setSyncCounter(Integer syncCounter) {
      this.putSyncCounter(syncCounter);
      return this;
    }
    @Override
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder setSyncStatus(String syncStatus) {
      this.putSyncStatus(syncStatus);
      return this;
    }
    @Override
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder setTreeSyncCounter(Integer treeSyncCounter) {
      this.putTreeSyncCounter(treeSyncCounter);
      return this;
    }
    /**
     * Writes treeErrorCounter, which getTreeSyncErrorCounter returns.
     */
    @Override
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder setTreeSyncErrorCounter(Integer treeErrorCounter) {
      this.putTreeErrorCounter(treeErrorCounter);
      return this;
    }
    /**
     * Collects every missing required name before failing. With neither set, the message is
     * "Missing required properties: id attrs"; with only id set, it is "Missing required
     * properties: attrs".
     */
    @Override
    public ChecklistSectionEntity build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.attrs == null) {
        missing += " attrs";
      }
      // Each missing name is appended with a leading space, so the colon in the message is
      // followed directly by the first name.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The argument order must match the constructor, with checklistId before attrs.
      return new AutoValue_ChecklistSectionEntity(
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.treeSyncCounter,
          this.treeErrorCounter,
          this.checklistId,
          this.attrs);
    }
    /**
     * Accepts null, which build() keeps.
     */
    @Override
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder setChecklistId(String checklistId) {
      this.checklistId = checklistId;
      return this;
    }
    /**
     * The put methods assign without checks and return this builder for chaining.
     */
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder putContainerId(String containerId) {
      this.containerId = containerId;
      return this;
    }
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder putSyncCounter(Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder putSyncStatus(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder putTreeErrorCounter(Integer treeErrorCounter) {
      this.treeErrorCounter = treeErrorCounter;
      return this;
    }
    public ChecklistSectionEntity.ChecklistSectionEntityBuilder putTreeSyncCounter(Integer treeSyncCounter) {
      this.treeSyncCounter = treeSyncCounter;
      return this;
    }
  }

}
