/*
 * Holds the twelve values of an attachment entity in final fields and gives it value semantics,
 * with equals, hashCode and toString covering every field. The constructor rejects null for id,
 * attrs, checklistId, itemId, isRemoved and deletionStatus, while the container id, sync status,
 * three counters and tmpLocalId may be null. Its Builder gathers values in mutable fields, checks
 * the same six required ones in build(), and hands them to AutoValue_ChecklistItemAttachmentEntity
 * in constructor order. toBuilder works the other way, copying an instance into a Builder.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of {@link ChecklistItemAttachmentEntity} together with its builder.
 *
 * @see ChecklistItemAttachmentEntity
 */
abstract class ChecklistItemAttachmentEntityBase extends ChecklistItemAttachmentEntity {

  /**
   * Required; this is also the value getCode returns.
   */
  private final String id;

  private final String containerId;

  /**
   * Read back through getSyncStatusValue and serialized under "extra_sync_status", not under the
   * field's own name.
   */
  private final String syncStatus;

  private final Integer syncCounter;

  private final Integer treeSyncCounter;

  /**
   * Exposed as getTreeSyncErrorCounter and set through setTreeSyncErrorCounter or
   * putTreeErrorCounter.
   */
  private final Integer treeErrorCounter;

  /**
   * Required: the attachment's attributes, returned by getAttributes and serialized under
   * "attributes".
   */
  private final ChecklistItemAttachmentAttributes attrs;

  private final String checklistId;

  private final String itemId;

  /**
   * Required; create sets it to false.
   */
  private final Boolean isRemoved;

  /**
   * Required string form of a SyncStatus2 value; getDeletionState converts it back.
   */
  private final String deletionStatus;

  /**
   * Optional; create leaves it null.
   */
  private final String tmpLocalId;

  /**
   * Required arguments are checked one by one in parameter order, so when several are null only
   * the first is reported; for example, a null checklistId and a null itemId give "Null
   * checklistId".
   */
  ChecklistItemAttachmentEntityBase(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      ChecklistItemAttachmentAttributes attrs,
      String checklistId,
      String itemId,
      Boolean isRemoved,
      String deletionStatus,
      @Nullable String tmpLocalId) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
    this.treeSyncCounter = treeSyncCounter;
    this.treeErrorCounter = treeErrorCounter;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    if (checklistId == null) {
      throw new NullPointerException("Null checklistId");
    }
    this.checklistId = checklistId;
    if (itemId == null) {
      throw new NullPointerException("Null itemId");
    }
    this.itemId = itemId;
    if (isRemoved == null) {
      throw new NullPointerException("Null isRemoved");
    }
    this.isRemoved = isRemoved;
    if (deletionStatus == null) {
      throw new NullPointerException("Null deletionStatus");
    }
    this.deletionStatus = deletionStatus;
    this.tmpLocalId = tmpLocalId;
  }

  /**
   * @return - current attachment sync counter
   */
  @Nullable
  @Override
  public Integer getSyncCounter() {
    return syncCounter;
  }

  /**
   * @return - current attachment sync status
   */
  @Nullable
  @Override
  @SerializedName("extra_sync_status")
  public String getSyncStatusValue() {
    return syncStatus;
  }

  /**
   * @return - current attachment tree error counter
   */
  @Nullable
  @Override
  public Integer getTreeSyncErrorCounter() {
    return treeErrorCounter;
  }

  /**
   * @return - current attachment tree sync counter
   */
  @Nullable
  @Override
  public Integer getTreeSyncCounter() {
    return treeSyncCounter;
  }

  @SerializedName("attributes")
  @Override
  public ChecklistItemAttachmentAttributes getAttributes() {
    return attrs;
  }

  @Override
  public String getChecklistId() {
    return checklistId;
  }

  @Override
  public String getDeletionStatus() {
    return deletionStatus;
  }

  @Override
  public Boolean getIsRemoved() {
    return isRemoved;
  }

  @Override
  public String getItemId() {
    return itemId;
  }

  @Nullable
  @Override
  public String getTmpLocalId() {
    return tmpLocalId;
  }

  /**
   * Copies every field into a new Builder, so calling build() on it with no changes yields an
   * instance equal to this one.
   */
  @Override
  public ChecklistItemAttachmentEntity.Builder toBuilder() {
    return new ChecklistItemAttachmentEntityBase.Builder(this);
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * Accepts any ChecklistItemAttachmentEntity and reads the other side through its getters, so
   * instances from different subclasses compare by value. Required fields are compared with equals
   * directly because the constructor keeps them non-null. Nullable fields match when both are null
   * or when they are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistItemAttachmentEntity) {
      ChecklistItemAttachmentEntity that = (ChecklistItemAttachmentEntity) o;
      return (this.id.equals(that.getId()))
           && (this.containerId == null ? that.getContainerId() == null : this.containerId.equals(that.getContainerId()))
           && (this.syncStatus == null ? that.getSyncStatusValue() == null : this.syncStatus.equals(that.getSyncStatusValue()))
           && (this.syncCounter == null ? that.getSyncCounter() == null : this.syncCounter.equals(that.getSyncCounter()))
           && (this.treeSyncCounter == null ? that.getTreeSyncCounter() == null : this.treeSyncCounter.equals(that.getTreeSyncCounter()))
           && (this.treeErrorCounter == null ? that.getTreeSyncErrorCounter() == null : this.treeErrorCounter.equals(that.getTreeSyncErrorCounter()))
           && (this.attrs.equals(that.getAttributes()))
           && (this.checklistId.equals(that.getChecklistId()))
           && (this.itemId.equals(that.getItemId()))
           && (this.isRemoved.equals(that.getIsRemoved()))
           && (this.deletionStatus.equals(that.getDeletionStatus()))
           && (this.tmpLocalId == null ? that.getTmpLocalId() == null : this.tmpLocalId.equals(that.getTmpLocalId()));
    }
    return false;
  }

  /**
   * Folds the fields in the same order as equals: multiply by 1000003, then XOR the field's hash,
   * with null counting as 0, and int overflow simply wraps. For example, with an id hashing to 5,
   * the first step gives 1 * 1000003 = 1000003, and 1000003 ^ 5 = 1000006.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The id is folded in without a null check because neither the constructor nor build() lets it
    // be null.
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
    h$ ^= attrs.hashCode();
    h$ *= 1000003;
    h$ ^= checklistId.hashCode();
    h$ *= 1000003;
    h$ ^= itemId.hashCode();
    h$ *= 1000003;
    h$ ^= isRemoved.hashCode();
    h$ *= 1000003;
    h$ ^= deletionStatus.hashCode();
    h$ *= 1000003;
    // tmpLocalId is the last field folded in. A new field has to be added here and in equals at
    // the same position to keep the two consistent.
    h$ ^= (tmpLocalId == null) ? 0 : tmpLocalId.hashCode();
    return h$;
  }

  /**
   * @return - current attachment container id
   */
  @Nullable
  @Override
  @SerializedName("extra_container_id")
  public String getContainerId() {
    return containerId;
  }

  /**
   * Prints the fields under their field names, so syncStatus and treeErrorCounter appear here
   * under names that differ from their getters.
   */
  @Override
  public String toString() {
    return "ChecklistItemAttachmentEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "treeSyncCounter=" + treeSyncCounter + ", "
        + "treeErrorCounter=" + treeErrorCounter + ", "
        + "attrs=" + attrs + ", "
        + "checklistId=" + checklistId + ", "
        + "itemId=" + itemId + ", "
        + "isRemoved=" + isRemoved + ", "
        + "deletionStatus=" + deletionStatus + ", "
        + "tmpLocalId=" + tmpLocalId
        + "}";
  }

  /**
   * Holds values without checks until build(), except that the setters for required fields, and
   * putId, throw NullPointerException on null at once.
   */
  static final class Builder extends ChecklistItemAttachmentEntity.Builder {
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private Integer treeSyncCounter;
    private Integer treeErrorCounter;
    private ChecklistItemAttachmentAttributes attrs;
    private String checklistId;
    private String itemId;
    private Boolean isRemoved;
    private String deletionStatus;
    private String tmpLocalId;
    Builder() {
    }
    /**
     * Reads through the source's getters, so any ChecklistItemAttachmentEntity implementation can
     * be copied.
     */
    private Builder(ChecklistItemAttachmentEntity source) {
      this.id = source.getId();
      this.containerId = source.getContainerId();
      this.syncStatus = source.getSyncStatusValue();
      this.syncCounter = source.getSyncCounter();
      this.treeSyncCounter = source.getTreeSyncCounter();
      this.treeErrorCounter = source.getTreeSyncErrorCounter();
      this.attrs = source.getAttributes();
      this.checklistId = source.getChecklistId();
      this.itemId = source.getItemId();
      this.isRemoved = source.getIsRemoved();
      this.deletionStatus = source.getDeletionStatus();
      this.tmpLocalId = source.getTmpLocalId();
    }
    /**
     * The overridden setters for id and the sync fields only forward to the matching put method.
     */
    @Override
    public ChecklistItemAttachmentEntity.Builder setContainerId(String containerId) {
      this.putContainerId(containerId);
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setSyncStatus(String syncStatus) {
      this.putSyncStatus(syncStatus);
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setSyncCounter(Integer syncCounter) {
      this.putSyncCounter(syncCounter);
      return this;
    }
    /**
     * A null id fails here in putId, not later in build().
     */
    @Override
    public ChecklistItemAttachmentEntity.Builder setId(String id) {
      this.putId(id);
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setTreeSyncCounter(Integer treeSyncCounter) {
      this.putTreeSyncCounter(treeSyncCounter);
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setTreeSyncErrorCounter(Integer treeErrorCounter) {
      this.putTreeErrorCounter(treeErrorCounter);
      return this;
    }
    /**
     * Gathers the names of all missing required fields before failing, so one message lists them
     * all. With only id and attrs set, it reads "Missing required properties: checklistId itemId
     * isRemoved deletionStatus". Nullable fields never count as missing.
     */
    @Override
    public ChecklistItemAttachmentEntity build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.attrs == null) {
        missing += " attrs";
      }
      if (this.checklistId == null) {
        missing += " checklistId";
      }
      if (this.itemId == null) {
        missing += " itemId";
      }
      if (this.isRemoved == null) {
        missing += " isRemoved";
      }
      if (this.deletionStatus == null) {
        missing += " deletionStatus";
      }
      // An empty string means nothing was missing; each missing name was appended with a leading
      // space.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's order. Swapping two of the same type, such as the
      // counters, would compile but store the values in the wrong fields.
      return new AutoValue_ChecklistItemAttachmentEntity(
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.treeSyncCounter,
          this.treeErrorCounter,
          this.attrs,
          this.checklistId,
          this.itemId,
          this.isRemoved,
          this.deletionStatus,
          this.tmpLocalId);
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setAttrs(ChecklistItemAttachmentAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setChecklistId(String checklistId) {
      if (checklistId == null) {
        throw new NullPointerException("Null checklistId");
      }
      this.checklistId = checklistId;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setDeletionStatus(String deletionStatus) {
      if (deletionStatus == null) {
        throw new NullPointerException("Null deletionStatus");
      }
      this.deletionStatus = deletionStatus;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setIsRemoved(Boolean isRemoved) {
      if (isRemoved == null) {
        throw new NullPointerException("Null isRemoved");
      }
      this.isRemoved = isRemoved;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setItemId(String itemId) {
      if (itemId == null) {
        throw new NullPointerException("Null itemId");
      }
      this.itemId = itemId;
      return this;
    }
    /**
     * No null check here, because the temporary local id is optional.
     */
    @Override
    public ChecklistItemAttachmentEntity.Builder setTmpLocalId(String tmpLocalId) {
      this.tmpLocalId = tmpLocalId;
      return this;
    }
    /**
     * The put methods do the actual assignments behind the sync-field setters. They also serve
     * newBuilder, which calls putTreeErrorCounter directly.
     */
    public ChecklistItemAttachmentEntity.Builder putContainerId(String containerId) {
      this.containerId = containerId;
      return this;
    }
    public ChecklistItemAttachmentEntity.Builder putId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    public ChecklistItemAttachmentEntity.Builder putSyncCounter(Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    public ChecklistItemAttachmentEntity.Builder putSyncStatus(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    public ChecklistItemAttachmentEntity.Builder putTreeErrorCounter(Integer treeErrorCounter) {
      this.treeErrorCounter = treeErrorCounter;
      return this;
    }
    public ChecklistItemAttachmentEntity.Builder putTreeSyncCounter(Integer treeSyncCounter) {
      this.treeSyncCounter = treeSyncCounter;
      return this;
    }
  }

}
