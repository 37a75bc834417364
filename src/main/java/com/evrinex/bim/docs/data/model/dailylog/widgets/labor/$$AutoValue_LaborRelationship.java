/*
 * Holds one required DataTypeId and builds the value type's equality, hash and text form from that
 * one field. The constructor rejects null, so the methods below can call data's methods without
 * checks.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.evrinex.bim.docs.data.model.base.DataTypeId;

abstract class $$AutoValue_LaborRelationship extends LaborRelationship {

  private final DataTypeId data;

  $$AutoValue_LaborRelationship(
      DataTypeId data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public DataTypeId getDataTypeId() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LaborRelationship can match, not only this class, because the other side is read through
    // its getter.
    if (o instanceof LaborRelationship) {
      LaborRelationship that = (LaborRelationship) o;
      return (this.data.equals(that.getDataTypeId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) XOR data's hash, so two objects that are equal here also hash
    // alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LaborRelationship{"
        + "data=" + data
        + "}";
  }

}
