/*
 * Stores the primary object of an LBS metadata response: a required id, an optional description
 * and required relationships. The constructor enforces the two non-null rules with
 * NullPointerException. equals and hashCode treat a null description as matching only another null
 * description, and they accept any LbsMetadataResponseData.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

import java.util.Objects;

abstract class LbsMetadataResponseDataBase extends LbsMetadataResponseData {

  private final String id;
  private final String description;
  private final LbsRelationships relationships;

  LbsMetadataResponseDataBase(String id, @Nullable String description, LbsRelationships relationships) {
    Objects.requireNonNull(id, "Null id");
    this.id = id;
    this.description = description;
    // The id is checked before relationships, so when both are missing the message names id.
    Objects.requireNonNull(relationships, "Null relationships");
    this.relationships = relationships;
  }

  @Override
  @Nullable
  public String description() {
    return description;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public LbsRelationships relationships() {
    return relationships;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsMetadataResponseData) {
      LbsMetadataResponseData that = (LbsMetadataResponseData) o;
      return this.id.equals(that.id())
          && (this.description == null ? that.description() == null : this.description.equals(that.description()))
          && this.relationships.equals(that.relationships());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    // A null description adds 0 to the hash, just as equals treats two null descriptions as equal.
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= relationships.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LbsMetadataResponseData{"
        + "id=" + id + ", "
        + "description=" + description + ", "
        + "relationships=" + relationships
        + "}";
  }

}
