/*
 * Stores the optional pagination metadata and the required markup list of a MarkupsResponse and
 * gives value equality over both; null metadata is equal only to null metadata.
 */
package com.evrinex.bim.docs.data.model.markup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class MarkupsResponseBase extends MarkupsResponse {

  private final PaginationMetadata meta;
  private final List<MarkupEntity> markups;

  MarkupsResponseBase(
      @Nullable PaginationMetadata meta,
      List<MarkupEntity> markups) {
    this.meta = meta;
    // Only the list is checked. Metadata may be null, which is why the adapter skips writing
    // "meta" in that case.
    if (markups == null) {
      throw new NullPointerException("Null markups");
    }
    this.markups = markups;
  }

  @Nullable
  @Override
  public PaginationMetadata getPaginationMetadata() {
    return meta;
  }

  @SerializedName("data")
  @Override
  public List<MarkupEntity> getMarkups() {
    return markups;
  }

  @Override
  public String toString() {
    return "MarkupsResponse{"
        + "meta=" + meta + ", "
        + "markups=" + markups
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MarkupsResponse) {
      MarkupsResponse that = (MarkupsResponse) o;
      return ((this.meta == null) ? (that.getPaginationMetadata() == null) : this.meta.equals(that.getPaginationMetadata()))
           && this.markups.equals(that.getMarkups());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Null metadata hashes as 0. The multiply by 1000003 between the two fields can overflow,
    // which simply wraps in int arithmetic and still mixes the two fields.
    h ^= (meta == null) ? 0 : this.meta.hashCode();
    h *= 1000003;
    h ^= this.markups.hashCode();
    return h;
  }

}
