/*
 * Holds six nullable LbsAttributes values as an immutable object and defines value equality,
 * hashing and a text form over all six. Each getter returns one stored field. equals compares
 * these fields with the other object's getters, so it can match any LbsAttributes with equal
 * values, not only this class. The nested Builder can start from an existing instance through
 * toBuilder and takes changes through its setters. It builds an AutoValue_LbsAttributes from
 * whatever it holds and requires no field.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_LbsAttributes extends LbsAttributes {

  private final String name;

  private final String nodeType;

  private final String parentId;

  private final Integer ordering;

  private final Integer level;

  private final Boolean isLeaf;

   $$$$AutoValue_LbsAttributes(
      @Nullable String name,
      @Nullable String nodeType,
      @Nullable String parentId,
      @Nullable Integer ordering,
      @Nullable Integer level,
      @Nullable Boolean isLeaf) {
    this.name = name;
    this.nodeType = nodeType;
    this.parentId = parentId;
    this.ordering = ordering;
    this.level = level;
    this.isLeaf = isLeaf;
  }

  @Nullable
  @Override
  public Boolean getLeaf() {
    return isLeaf;
  }

  @Nullable
  @Override
  public Integer getLevel() {
    return level;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Each field comparison treats two nulls as equal and otherwise uses the field's own equals,
    // so a stored ordering of Integer 3 matches another instance whose getOrder returns 3.
    if (o instanceof LbsAttributes) {
      LbsAttributes that = (LbsAttributes) o;
      return (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
           && (this.nodeType == null ? that.getNodeType() == null : this.nodeType.equals(that.getNodeType()))
           && (this.parentId == null ? that.getDescription() == null : this.parentId.equals(that.getDescription()))
           && (this.ordering == null ? that.getOrder() == null : this.ordering.equals(that.getOrder()))
           && (this.level == null ? that.getLevel() == null : this.level.equals(that.getLevel()))
           && (this.isLeaf == null ? that.getLeaf() == null : this.isLeaf.equals(that.getLeaf()));
    }
    return false;
  }

  @Nullable
  @Override
  @SerializedName("node-type")
  public String getNodeType() {
    return nodeType;
  }

  @Nullable
  @Override
  public Integer getOrder() {
    return ordering;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, with 0 for null; with all six fields null the result is 1 multiplied by
    // 1000003 six times, wrapping in int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (nodeType == null) ? 0 : nodeType.hashCode();
    h$ *= 1000003;
    h$ ^= (parentId == null) ? 0 : parentId.hashCode();
    h$ *= 1000003;
    h$ ^= (ordering == null) ? 0 : ordering.hashCode();
    h$ *= 1000003;
    h$ ^= (level == null) ? 0 : level.hashCode();
    h$ *= 1000003;
    h$ ^= (isLeaf == null) ? 0 : isLeaf.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public String getDescription() {
    // Returns the value stored from the parentId constructor argument; equals and the copying
    // Builder constructor read that value back through this same getter.
    return parentId;
  }

  @Override
  public LbsAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "LbsAttributes{"
        + "name=" + name + ", "
        + "nodeType=" + nodeType + ", "
        + "parentId=" + parentId + ", "
        + "ordering=" + ordering + ", "
        + "level=" + level + ", "
        + "isLeaf=" + isLeaf
        + "}";
  }

  static final class Builder extends LbsAttributes.Builder {
    private String name;
    private String nodeType;
    private String parentId;
    private Integer ordering;
    private Integer level;
    private Boolean isLeaf;
     Builder() {
    }
    /**
     * Copies through the source's getters, so any LbsAttributes implementation can seed a builder,
     * not only this class.
     */
    private Builder(LbsAttributes source) {
      this.name = source.getName();
      this.nodeType = source.getNodeType();
      this.parentId = source.getDescription();
      this.ordering = source.getOrder();
      this.level = source.getLevel();
      this.isLeaf = source.getLeaf();
    }

    @Override
    public LbsAttributes build() {
      // No field is checked here, so a fresh Builder with nothing set builds an instance whose six
      // values are all null.
      return new  AutoValue_LbsAttributes(
          name,
          nodeType,
          parentId,
          ordering,
          level,
          isLeaf);
    }
    @Override
    public LbsAttributes.Builder setLeaf(Boolean isLeaf) {
      this.isLeaf = isLeaf;
      return this;
    }
    @Override
    public LbsAttributes.Builder setLevel(Integer level) {
      this.level = level;
      return this;
    }
    @Override
    public LbsAttributes.Builder setNodeType(String parentId) {
      this.parentId = parentId;
      return this;
    }
  }

}
