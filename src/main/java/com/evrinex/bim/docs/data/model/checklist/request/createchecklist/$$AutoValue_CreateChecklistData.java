/*
 * Immutable pairing of creation attributes, which may be null, with relationships that are
 * required for a new checklist. A null relationships argument throws NullPointerException, so
 * every instance has them.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import androidx.annotation.Nullable;

abstract class $$AutoValue_CreateChecklistData extends CreateChecklistData {
  private final CreateChecklistAttributes attributes;
  private final CreateChecklistRelationships relationships;

  $$AutoValue_CreateChecklistData(
      @Nullable CreateChecklistAttributes attributes,
      CreateChecklistRelationships relationships) {
    this.attributes = attributes;
    if (relationships == null) {
      throw new NullPointerException("Null relationships");
    }
    this.relationships = relationships;
  }

  @Nullable
  @Override
  public CreateChecklistAttributes getAttributes() {
    return attributes;
  }

  @Override
  public CreateChecklistRelationships getRelationships() {
    return relationships;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null attributes matches only another null; relationships are compared with equals
    // directly, since the constructor keeps them non-null.
    if (o instanceof CreateChecklistData) {
      CreateChecklistData that = (CreateChecklistData) o;
      return (this.attributes == null ? that.getAttributes() == null : this.attributes.equals(that.getAttributes()))
           && (this.relationships.equals(that.getRelationships()));
    }
    return false;
  }

  /**
   * With null attributes the hash is 1000003 * 1000003, which wraps to -721379959, XORed with the
   * relationships hash.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (attributes == null) ? 0 : this.attributes.hashCode();
    h *= 1000003;
    h ^= this.relationships.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateChecklistData{"
        + "attributes=" + attributes + ", "
        + "relationships=" + relationships
        + "}";
  }
}
