/*
 * Holds one checklist record as an immutable value: the constructor rejects a null id or attrs and
 * keeps the other nine fields as given, including null. The getters return those fields under the
 * ChecklistEntity2 names, so errorType is read through getPriorityValue and the assignee map
 * through getTagMap. equals, hashCode and toString cover all eleven fields, and equals reads the
 * other object only through its getters, so it can match any ChecklistEntity2. To change a record,
 * call toBuilder, adjust the copy with the Builder's setters and call build, which checks id and
 * attrs again and returns a new AutoValue_ChecklistEntity.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Set;

/**
 * Both the class and its constructor are package-private, so only types in this package can extend
 * or construct it.
 */
abstract class AbstractChecklistEntity extends ChecklistEntity2 {
  private final String id;
  private final String containerId;
  private final String syncStatus;
  private final Integer syncCounter;
  private final Integer treeSyncCounter;
  private final Integer treeErrorCounter;
  private final ChecklistAttributes attrs;
  private final ChecklistMeta meta;
  private final ChecklistRelationships relationships;
  /**
   * Returned by getTagMap and carried into a Builder unchanged; the constructor stores the
   * reference it receives as is.
   */
  private final Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees;
  private final Integer errorType;

  AbstractChecklistEntity(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      ChecklistAttributes attrs,
      @Nullable ChecklistMeta meta,
      @Nullable ChecklistRelationships relationships,
      @Nullable Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees,
      @Nullable Integer errorType) {
    // id and attrs are the only required fields, so an entity never holds null for either; equals
    // and hashCode rely on this when they call id and attrs without null checks.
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
    this.meta = meta;
    this.relationships = relationships;
    this.delimiterSeparatedChecklistAndSectionAssignees = delimiterSeparatedChecklistAndSectionAssignees;
    this.errorType = errorType;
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
  public ChecklistAttributes getAttributes() {
    return attrs;
  }

  @Nullable
  @Override
  public Map<String, Set<String>> getTagMap() {
    return delimiterSeparatedChecklistAndSectionAssignees;
  }

  @Nullable
  @Override
  public Integer getPriorityValue() {
    return errorType;
  }

  @Nullable
  @Override
  public ChecklistMeta getMeta() {
    return meta;
  }

  @Nullable
  @Override
  public ChecklistRelationships getRelationships() {
    return relationships;
  }

  /**
   * Fills a new Builder from this entity's getters and leaves the entity untouched; build on that
   * Builder returns a new AutoValue_ChecklistEntity, not this object.
   */
  @Override
  public ChecklistEntity2.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "ChecklistEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "treeSyncCounter=" + treeSyncCounter + ", "
        + "treeErrorCounter=" + treeErrorCounter + ", "
        + "attrs=" + attrs + ", "
        + "meta=" + meta + ", "
        + "relationships=" + relationships + ", "
        + "delimiterSeparatedChecklistAndSectionAssignees=" + delimiterSeparatedChecklistAndSectionAssignees + ", "
        + "errorType=" + errorType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChecklistEntity2 qualifies, not only this class, and each field is compared with the
    // other object's getter; a null field matches only a null getter result, while id and attrs
    // are compared directly because they are never null.
    if (o instanceof ChecklistEntity2) {
      ChecklistEntity2 that = (ChecklistEntity2) o;
      return this.id.equals(that.getId())
          && (this.containerId == null ? that.getContainerId() == null : this.containerId.equals(that.getContainerId()))
          && (this.syncStatus == null ? that.getSyncStatusValue() == null : this.syncStatus.equals(that.getSyncStatusValue()))
          && (this.syncCounter == null ? that.getSyncCounter() == null : this.syncCounter.equals(that.getSyncCounter()))
          && (this.treeSyncCounter == null ? that.getTreeSyncCounter() == null : this.treeSyncCounter.equals(that.getTreeSyncCounter()))
          && (this.treeErrorCounter == null ? that.getTreeSyncErrorCounter() == null : this.treeErrorCounter.equals(that.getTreeSyncErrorCounter()))
          && this.attrs.equals(that.getAttributes())
          && (this.meta == null ? that.getMeta() == null : this.meta.equals(that.getMeta()))
          && (this.relationships == null ? that.getRelationships() == null : this.relationships.equals(that.getRelationships()))
          && (this.delimiterSeparatedChecklistAndSectionAssignees == null ? that.getTagMap() == null : this.delimiterSeparatedChecklistAndSectionAssignees.equals(that.getTagMap()))
          && (this.errorType == null ? that.getPriorityValue() == null : this.errorType.equals(that.getPriorityValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash, using 0 for a null field; the first step gives 1 * 1000003 ^
    // id.hashCode(), and int overflow wraps. Any field added to equals must be added here as well,
    // so that equal entities keep equal hashes.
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
    h$ ^= attrs.hashCode();
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : meta.hashCode();
    h$ *= 1000003;
    h$ ^= (relationships == null) ? 0 : relationships.hashCode();
    h$ *= 1000003;
    h$ ^= (delimiterSeparatedChecklistAndSectionAssignees == null) ? 0 : delimiterSeparatedChecklistAndSectionAssignees.hashCode();
    h$ *= 1000003;
    h$ ^= (errorType == null) ? 0 : errorType.hashCode();
    return h$;
  }

  @SerializedName("extra_container_id")
  @Nullable
  @Override
  public String getContainerId() {
    return containerId;
  }

  /**
   * Mutable counterpart used to create or change an entity; the no-argument constructor leaves
   * every field null, and the private one copies a source for toBuilder.
   */
  static final class Builder extends ChecklistEntity2.Builder {
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private Integer treeSyncCounter;
    private Integer treeErrorCounter;
    private ChecklistAttributes attrs;
    private ChecklistMeta meta;
    private ChecklistRelationships relationships;
    private Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees;
    private Integer errorType;
    Builder() {
    }
    /**
     * meta and relationships are filled only here, since this Builder declares no method that sets
     * them; a Builder made with the no-argument constructor keeps both null.
     */
    private Builder(ChecklistEntity2 source) {
      this.id = source.getId();
      this.containerId = source.getContainerId();
      this.syncStatus = source.getSyncStatusValue();
      this.syncCounter = source.getSyncCounter();
      this.treeSyncCounter = source.getTreeSyncCounter();
      this.treeErrorCounter = source.getTreeSyncErrorCounter();
      this.attrs = source.getAttributes();
      this.meta = source.getMeta();
      this.relationships = source.getRelationships();
      this.delimiterSeparatedChecklistAndSectionAssignees = source.getTagMap();
      this.errorType = source.getPriorityValue();
    }

    /**
     * The set methods for containerId, syncStatus, syncCounter, id and the two tree counters each
     * delegate to the matching with method, so setId inherits withId's null check.
     */
    @Override
    public ChecklistEntity2.Builder setContainerId(String containerId) {
      withContainerId(containerId);
      return this;
    }

    @Override
    public ChecklistEntity2.Builder setSyncStatus(String syncStatus) {
      withSyncStatus(syncStatus);
      return this;
    }

    @Override
    public ChecklistEntity2.Builder setSyncCounter(Integer syncCounter) {
      withSyncCounter(syncCounter);
      return this;
    }

    @Override
    public ChecklistEntity2.Builder setId(String id) {
      withId(id);
      return this;
    }

    @Override
    public ChecklistEntity2.Builder setTreeSyncCounter(Integer treeSyncCounter) {
      withTreeSyncCounter(treeSyncCounter);
      return this;
    }

    @Override
    public ChecklistEntity2.Builder setTreeSyncErrorCounter(Integer treeErrorCounter) {
      withTreeSyncErrorCounter(treeErrorCounter);
      return this;
    }

    /**
     * Rejects null at once with the same message as the entity constructor, so the error points at
     * the call that caused it rather than at build.
     */
    @Override
    public ChecklistEntity2.Builder setAttributes(ChecklistAttributes attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attributes;
      return this;
    }

    @Override
    public ChecklistEntity2.Builder setTagMap(Map<String, Set<String>> tagMap) {
      this.delimiterSeparatedChecklistAndSectionAssignees = tagMap;
      return this;
    }

    @Override
    public ChecklistEntity2.Builder setPriorityValue(Integer priorityValue) {
      this.errorType = priorityValue;
      return this;
    }

    public ChecklistEntity2.Builder withContainerId(String containerId) {
      this.containerId = containerId;
      return this;
    }

    public ChecklistEntity2.Builder withId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    public ChecklistEntity2.Builder withSyncCounter(Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }

    public ChecklistEntity2.Builder withSyncStatus(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    public ChecklistEntity2.Builder withTreeSyncErrorCounter(Integer treeErrorCounter) {
      this.treeErrorCounter = treeErrorCounter;
      return this;
    }

    public ChecklistEntity2.Builder withTreeSyncCounter(Integer treeSyncCounter) {
      this.treeSyncCounter = treeSyncCounter;
      return this;
    }

    @Override
    public ChecklistEntity2 build() {
      // Collects every missing required name before throwing, so a single call reports both; with
      // id and attrs both null, the message is "Missing required properties: id attrs". This check
      // is needed because a no-argument Builder starts with both null.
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
      // The arguments must follow the constructor's parameter order; swapping same-typed ones,
      // such as the four Integer values or the String fields, would still compile but would store
      // each value in the wrong field.
      return new AutoValue_ChecklistEntity(
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.treeSyncCounter,
          this.treeErrorCounter,
          this.attrs,
          this.meta,
          this.relationships,
          this.delimiterSeparatedChecklistAndSectionAssignees,
          this.errorType);
    }
  }

}
