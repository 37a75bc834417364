/*
 * Holds one optional string, returned by getLabel, with null-safe value equality, hashing and a
 * text form.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

abstract class $$AutoValue_LbsChildMetadata extends LbsChildMetadata {

  private final String id;

   $$AutoValue_LbsChildMetadata(
      @Nullable String id) {
    this.id = id;
  }

  @Nullable
  @Override
  public String getLabel() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsChildMetadata) {
      LbsChildMetadata that = (LbsChildMetadata) o;
      // Two metadata objects whose labels are both null count as equal.
      return (this.id == null ? that.getLabel() == null : this.id.equals(that.getLabel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null id contributes 0, so metadata without a label hashes to exactly 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LbsChildMetadata{"
        + "id=" + id
        + "}";
  }

}
