/*
 * Keeps one point record as eight final values; attributes are mandatory and rejected when null,
 * and the other seven values may be null. The equals, hashCode and toString methods each walk
 * those eight fields in declaration order. The nested Builder accumulates values through chained
 * setters, either fresh or copied from an existing entity via toBuilder. Its build method confirms
 * attributes are present before passing everything to the AutoValue_PointEntity constructor.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;
import com.google.gson.annotations.SerializedName;

abstract class $$$$$AutoValue_PointEntity extends PointEntity {

  /**
   * Fields are final and set only in the constructor. Apart from attrs, any of them may be null,
   * which is why the methods below test each for null first.
   */
  private final String type;
  private final String id;
  private final String containerId;
  private final String syncStatus;
  private final Integer syncCounter;
  private final String tmpLocalId;
  /**
   * Guaranteed non-null after construction, so it is used directly in equals and hashCode.
   */
  private final PointAttributes attrs;
  private final BaseIssueRelationships relationships;

  $$$$$AutoValue_PointEntity(
      @Nullable String type,
      @Nullable String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable String tmpLocalId,
      PointAttributes attrs,
      @Nullable BaseIssueRelationships relationships) {
    this.type = type;
    this.id = id;
    this.containerId = containerId;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
    this.tmpLocalId = tmpLocalId;
    // Stops construction when attributes are absent; all other values are kept exactly as passed,
    // including null.
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.relationships = relationships;
  }

  /**
   * This getter and the sync status, temporary local id and attributes getters declare the
   * serialized names extra_container_id, extra_sync_status, extra_tmp_local_id and attributes; the
   * other getters have none.
   */
  @SerializedName("extra_container_id")
  @Nullable
  @Override
  public String getContainerId() {
    return containerId;
  }

  @Nullable
  @Override
  public BaseIssueRelationships getRelationships() {
    return relationships;
  }

  @Nullable
  @Override
  public Integer getSyncCounter() {
    return syncCounter;
  }

  @SerializedName("extra_sync_status")
  @Nullable
  @Override
  public String getSyncStatus() {
    return syncStatus;
  }

  @SerializedName("extra_tmp_local_id")
  @Nullable
  @Override
  public String getTmpLocalId() {
    return tmpLocalId;
  }

  @Nullable
  @Override
  public String getType() {
    return type;
  }

  @SerializedName("attributes")
  @Override
  public PointAttributes getAttributes() {
    return attrs;
  }

  /**
   * Hands back a builder filled with this entity's values; building from it gives a new object and
   * leaves this one unchanged.
   */
  @Override
  public PointEntity.PointEntityBuilder toBuilder() {
    return new $$$$$AutoValue_PointEntity.Builder(this);
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Works against any PointEntity by reading its getters, so it does not depend on the other
    // side's class; a null argument returns false. Nullable fields match when both are null or
    // equal.
    if (o instanceof PointEntity) {
      PointEntity that = (PointEntity) o;
      return ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
           && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.containerId == null) ? (that.getContainerId() == null) : this.containerId.equals(that.getContainerId()))
           && ((this.syncStatus == null) ? (that.getSyncStatus() == null) : this.syncStatus.equals(that.getSyncStatus()))
           && ((this.syncCounter == null) ? (that.getSyncCounter() == null) : this.syncCounter.equals(that.getSyncCounter()))
           && ((this.tmpLocalId == null) ? (that.getTmpLocalId() == null) : this.tmpLocalId.equals(that.getTmpLocalId()))
           && (this.attrs.equals(that.getAttributes()))
           && ((this.relationships == null) ? (that.getRelationships() == null) : this.relationships.equals(that.getRelationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Walks the fields in declaration order, multiplying by 1000003 and XOR-ing in each hash, with
    // null counting as 0. The int product overflows and wraps: with type and id null, the value is
    // 1000003 after one step and -721379959 after two, from 1000003 * 1000003. Equal points share
    // a hash because both methods read the same fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (containerId == null) ? 0 : this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= (syncStatus == null) ? 0 : this.syncStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (syncCounter == null) ? 0 : this.syncCounter.hashCode();
    h$ *= 1000003;
    h$ ^= (tmpLocalId == null) ? 0 : this.tmpLocalId.hashCode();
    h$ *= 1000003;
    h$ ^= this.attrs.hashCode();
    h$ *= 1000003;
    h$ ^= (relationships == null) ? 0 : this.relationships.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Shows all eight fields in order; absent values print as null.
    return "PointEntity{"
        + "type=" + type + ", "
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "tmpLocalId=" + tmpLocalId + ", "
        + "attrs=" + attrs + ", "
        + "relationships=" + relationships
        + "}";
  }

  /**
   * Mutable accumulator for the eight values, with setters returning this and build creating the
   * entity after checking the required attributes.
   */
  static final class Builder extends PointEntity.PointEntityBuilder {
    private String type;
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private String tmpLocalId;
    private PointAttributes attrs;
    private BaseIssueRelationships relationships;

    /**
     * The overridden setters forward to numbered helpers that store the value; setAttributes alone
     * handles its own assignment and null check.
     */
    @Override
    public PointEntity.PointEntityBuilder setType(String type) {
      setType4(type);
      return this;
    }

    @Override
    public PointEntity.PointEntityBuilder setId(String id) {
      setId6(id);
      return this;
    }

    @Override
    public PointEntity.PointEntityBuilder setSyncCounter(Integer syncCounter) {
      setSyncCounter7(syncCounter);
      return this;
    }

    @Override
    public PointEntity.PointEntityBuilder setSyncStatus(String syncStatus) {
      setSyncStatus7(syncStatus);
      return this;
    }

    @Override
    public PointEntity.PointEntityBuilder setTmpLocalId(String tmpLocalId) {
      setTmpLocalId4(tmpLocalId);
      return this;
    }

    @Override
    public PointEntity.PointEntityBuilder setContainerId(String containerId) {
      setContainerId6(containerId);
      return this;
    }

    /**
     * All fields start null, so build throws until attributes are set. relationships is assigned
     * only by the copying constructor in this class, so here it remains null.
     */
    Builder() {
    }

    /**
     * Takes all eight values from the source's getters; used by toBuilder.
     */
    private Builder(PointEntity source) {
      this.type = source.getType();
      this.id = source.getId();
      this.containerId = source.getContainerId();
      this.syncStatus = source.getSyncStatus();
      this.syncCounter = source.getSyncCounter();
      this.tmpLocalId = source.getTmpLocalId();
      this.attrs = source.getAttributes();
      this.relationships = source.getRelationships();
    }

    @Override
    public PointEntity build() {
      // Builds a list of unset required property names; with attributes missing the message reads
      // "Missing required properties: attrs". Since setAttributes refuses null, this only triggers
      // when attributes were never set.
      String missing = "";
      if (this.attrs == null) {
        missing += " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PointEntity(
          this.type,
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.tmpLocalId,
          this.attrs,
          this.relationships);
    }

    @Override
    public PointEntity.PointEntityBuilder setAttributes(PointAttributes attrs) {
      // The null check keeps attrs either unset or holding a real object, never explicitly
      // cleared.
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }

    public PointEntity.PointEntityBuilder setContainerId6(String containerId) {
      this.containerId = containerId;
      return this;
    }

    public PointEntity.PointEntityBuilder setId6(String id) {
      this.id = id;
      return this;
    }

    public PointEntity.PointEntityBuilder setSyncCounter7(Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }

    public PointEntity.PointEntityBuilder setSyncStatus7(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    public PointEntity.PointEntityBuilder setTmpLocalId4(String tmpLocalId) {
      this.tmpLocalId = tmpLocalId;
      return this;
    }

    public PointEntity.PointEntityBuilder setType4(String type) {
      this.type = type;
      return this;
    }
  }

}
