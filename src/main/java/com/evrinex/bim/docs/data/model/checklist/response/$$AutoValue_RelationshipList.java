/*
 * Wraps one nullable list of Relationship values with value equality, hashing and a string form.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_RelationshipList extends RelationshipList {

  private final List<Relationship> data;

  /**
   * A null list stays null and is not replaced by an empty list, so callers of getRelationships
   * must handle both cases.
   */
  $$AutoValue_RelationshipList(
      @Nullable List<Relationship> data) {
    this.data = data;
  }

  @Nullable
  @Override
  public List<Relationship> getRelationships() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RelationshipList) {
      RelationshipList that = (RelationshipList) o;
      return (this.data == null ? that.getRelationships() == null : this.data.equals(that.getRelationships()));
    }
    return false;
  }

  /**
   * A null list hashes to 1000003; an empty list hashes to 1000003 ^ 1 = 1000002, because an empty
   * List hashes to 1.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "RelationshipList{"
        + "data=" + data
        + "}";
  }
}
