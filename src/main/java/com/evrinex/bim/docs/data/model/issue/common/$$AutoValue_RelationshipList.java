/*
 * Wraps a nullable list of Relationship entries. Two wrappers are equal when both lists are null
 * or List.equals holds, meaning the same elements in the same order.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_RelationshipList extends RelationshipList {

  private final List<Relationship> data;

  $$AutoValue_RelationshipList(
      @Nullable List<Relationship> data) {
    this.data = data;
  }

  @Nullable
  @Override
  public List<Relationship> getData() {
    return data;
  }

  @Override
  public String toString() {
    return "RelationshipList{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RelationshipList) {
      RelationshipList that = (RelationshipList) o;
      return (this.data == null ? that.getData() == null : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null list gives 1 × 1000003 XOR 0 = 1000003. An empty list gives 1000003 XOR 1 = 1000002,
    // since an empty list hashes to 1.
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    return h$;
  }

}
