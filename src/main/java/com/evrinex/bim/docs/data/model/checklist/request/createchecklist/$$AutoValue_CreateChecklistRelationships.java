/*
 * Immutable pair of relationship links for a new checklist, container and createdFrom, both
 * DataTypeIdContainer values and both required.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;

abstract class $$AutoValue_CreateChecklistRelationships extends CreateChecklistRelationships {
  private final DataTypeIdContainer container;
  private final DataTypeIdContainer createdFrom;

  $$AutoValue_CreateChecklistRelationships(
      DataTypeIdContainer container,
      DataTypeIdContainer createdFrom) {
    // The arguments are checked in order, container first, so when both are null the message names
    // container.
    if (container == null) {
      throw new NullPointerException("Null container");
    }
    this.container = container;
    if (createdFrom == null) {
      throw new NullPointerException("Null createdFrom");
    }
    this.createdFrom = createdFrom;
  }

  @Override
  public DataTypeIdContainer getContainer() {
    return container;
  }

  @Override
  public DataTypeIdContainer getCreatedFrom() {
    return createdFrom;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Both links must be equal for two sets to match; swapping container and createdFrom gives a
    // different value.
    if (o instanceof CreateChecklistRelationships) {
      CreateChecklistRelationships that = (CreateChecklistRelationships) o;
      return (this.container.equals(that.getContainer()))
           && (this.createdFrom.equals(that.getCreatedFrom()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Order matters in the hash as well: container is folded in before the second multiplication
    // and createdFrom after it.
    int h = 1;
    h *= 1000003;
    h ^= this.container.hashCode();
    h *= 1000003;
    h ^= this.createdFrom.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateChecklistRelationships{"
        + "container=" + container + ", "
        + "createdFrom=" + createdFrom
        + "}";
  }
}
