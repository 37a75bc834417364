/*
 * AutoValue value class wrapping one non-null DataTypeIdContainer, compared and hashed by that
 * container alone.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;

abstract class $$AutoValue_CreateDailyLogRelationships extends CreateDailyLogRelationships {

  private final DataTypeIdContainer container;

  /**
   * Throws NullPointerException on a null container, so the later dereferences in equals and
   * hashCode stay valid.
   */
  $$AutoValue_CreateDailyLogRelationships(
      DataTypeIdContainer container) {
    if (container == null) {
      throw new NullPointerException("Null container");
    }
    this.container = container;
  }

  @Override
  public DataTypeIdContainer getContainer() {
    return container;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CreateDailyLogRelationships instance by comparing its getContainer value.
    if (o instanceof CreateDailyLogRelationships) {
      CreateDailyLogRelationships that = (CreateDailyLogRelationships) o;
      return (this.container.equals(that.getContainer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR container.hashCode(), so equal containers give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.container.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateDailyLogRelationships{"
        + "container=" + container
        + "}";
  }
}
