/*
 * Holds one field-issue record as eight final values, of which only the attributes object is
 * required: the constructor rejects a null attrs and stores every other argument as given.
 * Equality, hashing and the string form all run over the same eight fields in one fixed order. The
 * nested Builder gathers values through chained setters, either starting empty or copied from an
 * existing entity via toBuilder. Its build method checks that attributes were supplied before
 * passing all eight values to the AutoValue_FieldIssueEntity constructor.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.google.gson.annotations.SerializedName;

abstract class $$$$$AutoValue_FieldIssueEntity extends FieldIssueEntity {

  /**
   * All fields are final and assigned once in the constructor. Every one except attrs may be null,
   * and the null handling in equals and hashCode follows that split.
   */
  private final String type;
  private final String id;
  private final String containerId;
  private final String syncStatus;
  private final Integer syncCounter;
  private final String tmpLocalId;
  /**
   * Never null once constructed, which is why equals and hashCode call its methods with no guard.
   */
  private final FieldIssueAttributes attrs;
  private final BaseIssueRelationships relationships;

  $$$$$AutoValue_FieldIssueEntity(
      @Nullable String type,
      @Nullable String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable String tmpLocalId,
      FieldIssueAttributes attrs,
      @Nullable BaseIssueRelationships relationships) {
    this.type = type;
    this.id = id;
    this.containerId = containerId;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
    this.tmpLocalId = tmpLocalId;
    // Rejects missing attributes up front so no instance can exist without them; the other
    // arguments are kept even when null.
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.relationships = relationships;
  }

  /**
   * This getter and the sync status, temporary local id and attributes getters declare the
   * serialized names extra_container_id, extra_sync_status, extra_tmp_local_id and attributes; the
   * remaining getters declare none.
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
  public FieldIssueAttributes getAttributes() {
    return attrs;
  }

  /**
   * Returns a new builder holding every current value, so a caller can change a few fields and
   * build a modified copy while this object stays as it is.
   */
  @Override
  public FieldIssueEntity.Builder toBuilder() {
    return new $$$$$AutoValue_FieldIssueEntity.Builder(this);
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Matches any FieldIssueEntity, not only this class, and reads the other side through its
    // getters; a null argument fails instanceof and yields false. A nullable field matches when
    // both sides are null or equals holds.
    if (o instanceof FieldIssueEntity) {
      FieldIssueEntity that = (FieldIssueEntity) o;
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
    // Folds the eight fields in declaration order: multiply by 1000003, then XOR in the field's
    // hash, using 0 for null. The int product wraps: with type and id both null, the value is
    // 1000003 after the first step, and 1000003 * 1000003 wraps to -721379959 after the second.
    // Objects that are equal give the same hash because both methods use the same fields.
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
    // Prints all eight fields in declaration order; a null field appears as the text null.
    return "FieldIssueEntity{"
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
   * Mutable holder for the same eight values. Each setter returns this so calls can be chained,
   * and build turns the collected values into an entity.
   */
  static final class Builder extends FieldIssueEntity.Builder {
    private String type;
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private String tmpLocalId;
    private FieldIssueAttributes attrs;
    private BaseIssueRelationships relationships;

    /**
     * Delegates to setAttrs, so a null argument throws NullPointerException at once rather than
     * when build runs.
     */
    @Override
    public FieldIssueEntity.Builder setAttributes(FieldIssueAttributes attrs) {
      setAttrs(attrs);
      return this;
    }

    @Override
    public FieldIssueEntity.Builder setId(String id) {
      setId4(id);
      return this;
    }

    @Override
    public FieldIssueEntity.Builder setSyncCounter(Integer syncCounter) {
      setSyncCounter5(syncCounter);
      return this;
    }

    @Override
    public FieldIssueEntity.Builder setSyncStatus(String syncStatus) {
      setSyncStatus5(syncStatus);
      return this;
    }

    @Override
    public FieldIssueEntity.Builder setTmpLocalId(String tmpLocalId) {
      setTmpLocalId2(tmpLocalId);
      return this;
    }

    @Override
    public FieldIssueEntity.Builder setContainerId(String containerId) {
      setContainerId4(containerId);
      return this;
    }

    /**
     * Starts with every field null, so build fails until attributes are set. Only the copying
     * constructor assigns relationships in this class, so a builder made here keeps it null.
     */
    Builder() {
    }

    /**
     * Copies all eight values through the source's getters; toBuilder relies on this.
     */
    private Builder(FieldIssueEntity source) {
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
    public FieldIssueEntity build() {
      // Gathers the names of unset required properties. With attrs unset the message reads
      // "Missing required properties: attrs". The setters already refuse null, so this check only
      // catches attributes that were never set.
      String missing = "";
      if (this.attrs == null) {
        missing += " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FieldIssueEntity(
          this.type,
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.tmpLocalId,
          this.attrs,
          this.relationships);
    }

    /**
     * Throws on null, so the field holds either a real attributes object or its starting null.
     */
    public FieldIssueEntity.Builder setAttrs(FieldIssueAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }

    public FieldIssueEntity.Builder setContainerId4(String containerId) {
      this.containerId = containerId;
      return this;
    }

    public FieldIssueEntity.Builder setId4(String id) {
      this.id = id;
      return this;
    }

    public FieldIssueEntity.Builder setSyncCounter5(Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }

    public FieldIssueEntity.Builder setSyncStatus5(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    public FieldIssueEntity.Builder setTmpLocalId2(String tmpLocalId) {
      this.tmpLocalId = tmpLocalId;
      return this;
    }

    /**
     * Unlike the other overridden setters, this one assigns the field itself instead of delegating
     * to a helper.
     */
    @Override
    public FieldIssueEntity.Builder setType(String type) {
      this.type = type;
      return this;
    }
  }

}
