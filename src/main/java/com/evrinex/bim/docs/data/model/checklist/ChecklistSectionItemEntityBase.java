/*
 * Immutable value for one checklist section item as held locally. It carries sync bookkeeping
 * (status and counters), the item's place in a checklist (checklist id, section id, section
 * index), its attributes, attachment URNs and two optional flags. Only id and attrs are required,
 * and the other eleven fields may be null. Equality and hashing span all thirteen fields through
 * the ChecklistSectionItem getters. Changes go through toBuilder, whose builder re-validates id
 * and attrs and creates a new AutoValue_ChecklistSectionItemEntity.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Package-private base, and its final fields are assigned only in the constructor below.
 */
abstract class ChecklistSectionItemEntityBase extends ChecklistSectionItem {

  private final String id;
  private final String containerId;
  private final String syncStatus;
  private final Integer syncCounter;
  private final Integer treeSyncCounter;
  private final Integer treeErrorCounter;
  private final String checklistId;
  private final String sectionId;
  /**
   * Position within the section, exposed as getIdx and written by the builder's setIdx.
   */
  private final Integer sectionIndex;
  /**
   * Required attribute value, exposed as getAttributes and compared and hashed through its own
   * equals and hashCode.
   */
  private final ChecklistItemAttributes attrs;
  /**
   * Exposed as getAttachmentNames and written by the builder's setAttachmentIds; the list is
   * stored as given, not copied.
   */
  private final List<String> attachmentsUrnList;
  /**
   * No setter in the builder below writes this, so it keeps a value only when copied through
   * toBuilder and is null from an empty builder.
   */
  private final Boolean autoGenerateIssue;
  private final Boolean expanded;

  /**
   * Only id and attrs are null-checked; id fails before any field is assigned, and attrs fails
   * after the nullable fields before it.
   */
  ChecklistSectionItemEntityBase(String id, @Nullable String containerId, @Nullable String syncStatus, @Nullable
      Integer syncCounter, @Nullable Integer treeSyncCounter, @Nullable Integer treeErrorCounter, @Nullable String
      checklistId, @Nullable String sectionId, @Nullable Integer sectionIndex, ChecklistItemAttributes attrs, @Nullable
      List<String> attachmentsUrnList, @Nullable Boolean autoGenerateIssue, @Nullable Boolean expanded) {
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
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.attachmentsUrnList = attachmentsUrnList;
    this.autoGenerateIssue = autoGenerateIssue;
    this.expanded = expanded;
  }

  @SerializedName("extra_container_id")
  @Nullable
  @Override
  public String getContainerId() {
    return containerId;
  }

  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public Integer getSyncCounter() {
    return syncCounter;
  }

  @SerializedName("extra_sync_status")
  @Nullable
  @Override
  public String getSyncStatusValue() {
    return syncStatus;
  }

  /**
   * The getter name says TreeSyncErrorCounter while the field is treeErrorCounter; equals and the
   * copy constructor pair them through this getter.
   */
  @Nullable
  @Override
  public Integer getTreeSyncErrorCounter() {
    return treeErrorCounter;
  }

  @Nullable
  @Override
  public Integer getTreeSyncCounter() {
    return treeSyncCounter;
  }

  @SerializedName("attributes")
  @Override
  public ChecklistItemAttributes getAttributes() {
    return attrs;
  }

  @Nullable
  @Override
  public List<String> getAttachmentNames() {
    return attachmentsUrnList;
  }

  @Nullable
  @Override
  public Boolean getAutoGenerateIssue() {
    return autoGenerateIssue;
  }

  @Nullable
  @Override
  public String getChecklistId() {
    return checklistId;
  }

  @Nullable
  @Override
  public String getSectionId() {
    return sectionId;
  }

  @Nullable
  @Override
  public Integer getIdx() {
    return sectionIndex;
  }

  @Nullable
  @Override
  public Boolean isExpanded() {
    return expanded;
  }

  @Override
  public ChecklistSectionItemBuilder toBuilder() {
    // Returns a builder pre-filled with every field, the way to derive a changed copy, such as
    // item.toBuilder().setExpanded(true).build().
    return new ChecklistSectionItemEntityBaseBuilder(this);
  }

  @Override
  public String toString() {
    // Prints every field under the label ChecklistSectionItemEntity, with attrs rendered by its
    // own toString, so the output includes the full attribute dump.
    return "ChecklistSectionItemEntity{" + "id=" + id + ", " + "containerId=" + containerId + ", " + "syncStatus=" +
        syncStatus + ", " + "syncCounter=" + syncCounter + ", " + "treeSyncCounter=" + treeSyncCounter + ", " +
        "treeErrorCounter=" + treeErrorCounter + ", " + "checklistId=" + checklistId + ", " + "sectionId=" +
        sectionId + ", " + "sectionIndex=" + sectionIndex + ", " + "attrs=" + attrs + ", " + "attachmentsUrnList=" +
        attachmentsUrnList + ", " + "autoGenerateIssue=" + autoGenerateIssue + ", " + "expanded=" + expanded + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChecklistSectionItem is compared through its getters; null and other types return false
    // because instanceof is false for null.
    if (o instanceof ChecklistSectionItem) {
      ChecklistSectionItem that = (ChecklistSectionItem) o;
      // id and attrs call equals directly because the constructor forbids null for them; the other
      // fields count as equal only when both are null or equals agrees, and the chain stops at the
      // first mismatch.
      return this.id.equals(that.getId()) && ((this.containerId == null) ? (that.getContainerId() == null) : this
          .containerId.equals(that.getContainerId())) && ((this.syncStatus == null) ? (that.getSyncStatusValue() == null) :
          this.syncStatus.equals(that.getSyncStatusValue())) && ((this.syncCounter == null) ? (that.getSyncCounter() ==
          null) : this.syncCounter.equals(that.getSyncCounter())) && ((this.treeSyncCounter == null) ? (that
          .getTreeSyncCounter() == null) : this.treeSyncCounter.equals(that.getTreeSyncCounter())) && ((this
          .treeErrorCounter == null) ? (that.getTreeSyncErrorCounter() == null) : this.treeErrorCounter.equals(that
          .getTreeSyncErrorCounter())) && ((this.checklistId == null) ? (that.getChecklistId() == null) : this
          .checklistId.equals(that.getChecklistId())) && ((this.sectionId == null) ? (that.getSectionId() == null) :
          this.sectionId.equals(that.getSectionId())) && ((this.sectionIndex == null) ? (that.getIdx() == null) : this
          .sectionIndex.equals(that.getIdx())) && this.attrs.equals(that.getAttributes()) && ((this
          .attachmentsUrnList == null) ? (that.getAttachmentNames() == null) : this.attachmentsUrnList.equals(that
          .getAttachmentNames())) && ((this.autoGenerateIssue == null) ? (that.getAutoGenerateIssue() == null) : this
          .autoGenerateIssue.equals(that.getAutoGenerateIssue())) && ((this.expanded == null) ? (that.isExpanded() == null) : this
          .expanded.equals(that.isExpanded()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the attribute value: multiply by 1000003, then XOR each field's hash, with
    // null giving 0. For example, with id "a" (hash 97), h after the first field is 1000003 ^ 97 =
    // 999970. Reordering the steps changes every hash code.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : containerId.hashCode();
    h *= 1000003;
    h ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h *= 1000003;
    h ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
    h *= 1000003;
    h ^= (treeSyncCounter == null) ? 0 : treeSyncCounter.hashCode();
    h *= 1000003;
    h ^= (treeErrorCounter == null) ? 0 : treeErrorCounter.hashCode();
    h *= 1000003;
    h ^= (checklistId == null) ? 0 : checklistId.hashCode();
    h *= 1000003;
    h ^= (sectionId == null) ? 0 : sectionId.hashCode();
    h *= 1000003;
    h ^= (sectionIndex == null) ? 0 : sectionIndex.hashCode();
    h *= 1000003;
    // attrs contributes its whole hash, so any change inside the attributes normally changes this
    // item's hash as well.
    h ^= attrs.hashCode();
    h *= 1000003;
    h ^= (attachmentsUrnList == null) ? 0 : attachmentsUrnList.hashCode();
    h *= 1000003;
    h ^= (autoGenerateIssue == null) ? 0 : autoGenerateIssue.hashCode();
    h *= 1000003;
    h ^= (expanded == null) ? 0 : expanded.hashCode();
    return h;
  }

  /**
   * Mutable builder; the ChecklistSectionItemBuilder setters and the ChecklistEntityBuilder-typed
   * "3" setters write the same fields.
   */
  static final class ChecklistSectionItemEntityBaseBuilder extends ChecklistSectionItemBuilder {
    private String containerId;
    private String id;
    private String syncStatus;
    private Integer syncCounter;
    private Integer treeSyncCounter;
    private Integer treeErrorCounter;
    private String checklistId;
    private String sectionId;
    private Integer sectionIndex;
    private ChecklistItemAttributes attrs;
    private List<String> attachmentsUrnList;
    private Boolean autoGenerateIssue;
    private Boolean expanded;

    /**
     * Starts empty, so build throws until setId and setAttributes have been called.
     */
    ChecklistSectionItemEntityBaseBuilder() {
    }

    /**
     * Copies every field of the source, including autoGenerateIssue, which no setter here changes;
     * lists and attrs are shared with the source, not copied.
     */
    private ChecklistSectionItemEntityBaseBuilder(ChecklistSectionItem source) {
      this.id = source.getId();
      this.containerId = source.getContainerId();
      this.syncStatus = source.getSyncStatusValue();
      this.syncCounter = source.getSyncCounter();
      this.treeSyncCounter = source.getTreeSyncCounter();
      this.treeErrorCounter = source.getTreeSyncErrorCounter();
      this.checklistId = source.getChecklistId();
      this.sectionId = source.getSectionId();
      this.sectionIndex = source.getIdx();
      this.attrs = source.getAttributes();
      this.attachmentsUrnList = source.getAttachmentNames();
      this.autoGenerateIssue = source.getAutoGenerateIssue();
      this.expanded = source.isExpanded();
    }

    /**
     * The ChecklistEntityBuilder-typed setters forward to the plain setters, so both paths share the same
     * null checks and storage.
     */
    public ChecklistEntityBuilder<?, ?> setContainerId3(String containerId) {
      setContainerId(containerId);
      return this;
    }

    public ChecklistEntityBuilder<?, ?> setId3(String id) {
      setId(id);
      return this;
    }

    public ChecklistEntityBuilder<?, ?> setSyncCounter3(Integer syncCounter) {
      setSyncCounter(syncCounter);
      return this;
    }

    public ChecklistEntityBuilder<?, ?> setSyncStatus3(String syncStatus) {
      setSyncStatus(syncStatus);
      return this;
    }

    public ChecklistEntityBuilder<?, ?> setTreeErrorCounter3(Integer treeErrorCounter) {
      setTreeErrorCounter(treeErrorCounter);
      return this;
    }

    public ChecklistEntityBuilder<?, ?> setTreeSyncCounter3(Integer treeSyncCounter) {
      setTreeSyncCounter(treeSyncCounter);
      return this;
    }

    public ChecklistSectionItemBuilder setContainerId(String containerId) {
      this.containerId = containerId;
      return this;
    }

    public ChecklistSectionItemBuilder setId(String id) {
      // Null is rejected at once, so the error points at the caller; build separately catches an
      // id that was never set.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    public ChecklistSectionItemBuilder setSyncCounter(Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }

    public ChecklistSectionItemBuilder setSyncStatus(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    public ChecklistSectionItemBuilder setTreeErrorCounter(Integer treeErrorCounter) {
      this.treeErrorCounter = treeErrorCounter;
      return this;
    }

    public ChecklistSectionItemBuilder setTreeSyncCounter(Integer treeSyncCounter) {
      this.treeSyncCounter = treeSyncCounter;
      return this;
    }

    @Override
    public ChecklistSectionItemBuilder setChecklistId(String checklistId) {
      this.checklistId = checklistId;
      return this;
    }

    @Override
    public ChecklistSectionItemBuilder setSectionId(String sectionId) {
      this.sectionId = sectionId;
      return this;
    }

    @Override
    public ChecklistSectionItemBuilder setIdx(@Nullable Integer sectionIndex) {
      // Passing null clears the section position.
      this.sectionIndex = sectionIndex;
      return this;
    }

    @Override
    public ChecklistSectionItemBuilder setAttributes(ChecklistItemAttributes attrs) {
      // attrs is required, so null throws here rather than later in build.
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }

    @Override
    public ChecklistSectionItemBuilder setAttachmentIds(@Nullable List<String> attachmentsUrnList) {
      this.attachmentsUrnList = attachmentsUrnList;
      return this;
    }

    @Override
    public ChecklistSectionItemBuilder setExpanded(@Nullable Boolean expanded) {
      this.expanded = expanded;
      return this;
    }

    @Override
    public ChecklistSectionItem build() {
      // Collects every missing name before failing; a fresh builder with nothing set throws
      // "Missing required properties: id attrs".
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
      // Arguments must follow the constructor's order, and neighbours share types (three Integer
      // counters, then the checklistId and sectionId strings), so a swapped pair would compile and
      // silently mix fields.
      return new AutoValue_ChecklistSectionItemEntity(this.id, this.containerId, this.syncStatus, this.syncCounter,
          this.treeSyncCounter, this.treeErrorCounter, this.checklistId, this.sectionId, this.sectionIndex, this
          .attrs, this.attachmentsUrnList, this.autoGenerateIssue, this.expanded);
    }
  }
}
