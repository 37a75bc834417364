/*
 * Wraps a required list of LbsChildMetadata and compares, hashes and prints it through the list
 * itself.
 */
package com.evrinex.bim.docs.data.model.lbs;

import java.util.List;

abstract class $$AutoValue_LbsChildren extends LbsChildren {

  private final List<LbsChildMetadata> data;

   $$AutoValue_LbsChildren(
      List<LbsChildMetadata> data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public List<LbsChildMetadata> getItems() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsChildren) {
      LbsChildren that = (LbsChildren) o;
      // Equality follows List.equals, so the same items in a different order make the objects
      // unequal, while two empty lists are equal.
      return (this.data.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LbsChildren{"
        + "data=" + data
        + "}";
  }

}
