/*
 * Holds one LbsEntity as an immutable value: a required id and attributes plus an optional
 * container id and relationships. The constructor rejects a null id or attrs, so equals and
 * hashCode use those two fields directly and null-check only the optional ones. toBuilder seeds a
 * Builder from an existing entity's getters. build checks the required fields before it creates an
 * AutoValue_LbsEntity.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_LbsEntity extends LbsEntity {

  private final String id;

  private final String containerId;

  private final LbsAttributes attrs;

  private final LbsRelationships relationships;

   $$$$AutoValue_LbsEntity(
      String id,
      @Nullable String containerId,
      LbsAttributes attrs,
      @Nullable LbsRelationships relationships) {
    // Null checks run in parameter order, so with both id and attrs null the exception names only
    // the id.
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
  }

  @Override
  public String getEntityId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsEntity) {
      LbsEntity that = (LbsEntity) o;
      // The other entity is read through its getters, so equality holds against any LbsEntity
      // whose four values match these.
      return (this.id.equals(that.getEntityId()))
           && (this.containerId == null ? that.getExtraContainerId() == null : this.containerId.equals(that.getExtraContainerId()))
           && (this.attrs.equals(that.getAttributes()))
           && (this.relationships == null ? that.getRelationships() == null : this.relationships.equals(that.getRelationships()));
    }
    return false;
  }

  @Override
  @SerializedName("attributes")
  public LbsAttributes getAttributes() {
    return attrs;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-and-XOR scheme over the four fields in declaration order,
    // with a null containerId or relationships contributing 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (containerId == null) ? 0 : containerId.hashCode();
    h$ *= 1000003;
    h$ ^= attrs.hashCode();
    h$ *= 1000003;
    h$ ^= (relationships == null) ? 0 : relationships.hashCode();
    return h$;
  }

  @Nullable
  @Override
  @SerializedName("extra_container_id")
  public String getExtraContainerId() {
    return containerId;
  }

  @Nullable
  @Override
  public LbsRelationships getRelationships() {
    return relationships;
  }

  @Override
  public String toString() {
    return "LbsEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "attrs=" + attrs + ", "
        + "relationships=" + relationships
        + "}";
  }

  @Override
  public LbsEntity.Builder toBuilder() {
    return new $$$$AutoValue_LbsEntity.Builder(this);
  }

  static final class Builder extends LbsEntity.Builder {
    private String id;
    private String containerId;
    private LbsAttributes attrs;
    private LbsRelationships relationships;
     Builder() {
    }
    private Builder(LbsEntity source) {
      this.id = source.getEntityId();
      this.containerId = source.getExtraContainerId();
      this.attrs = source.getAttributes();
      this.relationships = source.getRelationships();
    }

    @Override
    public LbsEntity build() {
      // Collects every missing required name before throwing, so a builder with neither id nor
      // attrs set fails once with "Missing required properties: id attrs".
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
      return new  AutoValue_LbsEntity(
          this.id,
          containerId,
          attrs,
          relationships);
    }
    @Override
    public LbsEntity.Builder setAttributes(LbsAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    /**
     * Stores its argument as the entity id and throws on null at once, so a null id fails here
     * rather than at build time.
     */
    @Override
    public LbsEntity.Builder setEntityId(String containerId) {
      if (containerId == null) {
        throw new NullPointerException("Null id");
      }
      this.id = containerId;
      return this;
    }
    @Override
    public LbsEntity.Builder setExtraContainerId(String id) {
      this.containerId = id;
      return this;
    }
  }

}
