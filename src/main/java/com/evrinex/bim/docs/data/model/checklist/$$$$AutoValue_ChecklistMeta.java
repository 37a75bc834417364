/*
 * Holds three optional signature counts (required, signed and unsigned), any of which may be null
 * because the constructor checks none of them. equals treats two nulls as a match, and hashCode
 * folds a null in as 0.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

/**
 * AutoValue class for ChecklistMeta.
 *
 */
abstract class $$$$AutoValue_ChecklistMeta extends ChecklistMeta {

  private final Integer totalRequiredSignatures;
  private final Integer totalSignedSignatures;
  private final Integer totalUnsignedSignatures;

  $$$$AutoValue_ChecklistMeta(
      @Nullable Integer totalRequiredSignatures,
      @Nullable Integer totalSignedSignatures,
      @Nullable Integer totalUnsignedSignatures) {
    // Nothing here ties the counts together: signed plus unsigned is not checked against required,
    // and negative values are stored as given.
    this.totalRequiredSignatures = totalRequiredSignatures;
    this.totalSignedSignatures = totalSignedSignatures;
    this.totalUnsignedSignatures = totalUnsignedSignatures;
  }

  @Nullable
  @Override
  public Integer getTotalRequiredSignatures() {
    return totalRequiredSignatures;
  }

  @Nullable
  @Override
  public Integer getTotalSignedSignatures() {
    return totalSignedSignatures;
  }

  @Nullable
  @Override
  public Integer getTotalUnsignedSignatures() {
    return totalUnsignedSignatures;
  }

  @Override
  public String toString() {
    return "ChecklistMeta{"
        + "totalRequiredSignatures=" + totalRequiredSignatures + ", "
        + "totalSignedSignatures=" + totalSignedSignatures + ", "
        + "totalUnsignedSignatures=" + totalUnsignedSignatures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistMeta) {
      ChecklistMeta that = (ChecklistMeta) o;
      // Each count is compared against the getters of any ChecklistMeta, so a null here matches
      // only a null there, and a non-null value uses Integer equality.
      return ((this.totalRequiredSignatures == null) ? (that.getTotalRequiredSignatures() == null)
          : this.totalRequiredSignatures.equals(that.getTotalRequiredSignatures()))
          && ((this.totalSignedSignatures == null) ? (that.getTotalSignedSignatures() == null)
          : this.totalSignedSignatures.equals(that.getTotalSignedSignatures()))
          && ((this.totalUnsignedSignatures == null) ? (that.getTotalUnsignedSignatures() == null)
          : this.totalUnsignedSignatures.equals(that.getTotalUnsignedSignatures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three counts in declaration order by multiplying by 1000003 and XORing each hash.
    // Swapping two different counts therefore changes the hash, just as it changes equals.
    int h = 1;
    h *= 1000003;
    h ^= (totalRequiredSignatures == null) ? 0 : this.totalRequiredSignatures.hashCode();
    h *= 1000003;
    h ^= (totalSignedSignatures == null) ? 0 : this.totalSignedSignatures.hashCode();
    h *= 1000003;
    h ^= (totalUnsignedSignatures == null) ? 0 : this.totalUnsignedSignatures.hashCode();
    return h;
  }

}
