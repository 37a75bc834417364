package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

import java.util.List;

// AutoValue: Do not edit this generated file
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
    h$ ^= (data == null) ? 0 : data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "RelationshipList{"
        + "data=" + data
        + "}";
  }
}
