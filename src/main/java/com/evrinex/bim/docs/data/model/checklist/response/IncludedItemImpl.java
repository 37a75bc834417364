/*
 * Immutable value implementation of IncludedItem. The constructor requires the id and the raw type
 * string but accepts null attributes and relationships. The getters return the stored values, and
 * equals, hashCode and toString use all four fields. IncludedItem.getType reads typeRaw through
 * the getter, so these instances expose the enum without storing it.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
abstract class IncludedItemImpl extends IncludedItem {
  private final java.lang.String id;
  private final java.lang.String typeRaw;
  private final com.google.gson.JsonObject attributes;
  private final com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships relationships;

  /**
   * Checks id first, then typeRaw, so the exception message names the first missing one.
   */
  IncludedItemImpl(
      java.lang.String id,
      java.lang.String typeRaw,
      @Nullable com.google.gson.JsonObject attributes,
      @Nullable com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships relationships) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
    this.attributes = attributes;
    this.relationships = relationships;
  }

  @Override
  public java.lang.String getId() {
    return id;
  }

  /**
   * The raw string keeps the JSON key "type". The constructor accepts any non-null string, so
   * items with unknown types still build.
   */
  @SerializedName("type")
  @Override
  public java.lang.String getTypeRaw() {
    return typeRaw;
  }

  @Nullable
  @Override
  public com.google.gson.JsonObject getAttributes() {
    return attributes;
  }

  @Nullable
  @Override
  public com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships getRelationships() {
    return relationships;
  }

  @Override
  public String toString() {
    return "IncludedItem{"
        + "id=" + id + ", "
        + "typeRaw=" + typeRaw + ", "
        + "attributes=" + attributes + ", "
        + "relationships=" + relationships
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality compares the raw type string, not the enum, so two items with different unknown
    // types are unequal even though getType returns null for both.
    if (o instanceof IncludedItem) {
      IncludedItem that = (IncludedItem) o;
      return (this.id.equals(that.getId()))
           && (this.typeRaw.equals(that.getTypeRaw()))
           && ((this.attributes == null) ? (that.getAttributes() == null) : this.attributes.equals(that.getAttributes()))
           && ((this.relationships == null) ? (that.getRelationships() == null) : this.relationships.equals(that.getRelationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four rounds of multiply-by-1000003 then xor, with null attributes or relationships adding 0;
    // the field order matches equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.typeRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (attributes == null) ? 0 : this.attributes.hashCode();
    h$ *= 1000003;
    h$ ^= (relationships == null) ? 0 : this.relationships.hashCode();
    return h$;
  }

}
