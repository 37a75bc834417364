/*
 * Holds the optional page and record count for PaginationMetadata and gives the type value
 * semantics. equals accepts any PaginationMetadata, compares through its getters, and treats two
 * nulls as equal.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Pagination Meta Data POJO object, this contains generic data relevant to any Pagination response.
 */
abstract class PaginationMetadataBase extends PaginationMetadata {

  private final PaginationPage page;
  private final Integer recordCount;

  PaginationMetadataBase(@Nullable PaginationPage page, @Nullable Integer recordCount) {
    this.page = page;
    this.recordCount = recordCount;
  }

  @Nullable
  @Override
  public PaginationPage getPagination() {
    return page;
  }

  @Nullable
  @SerializedName("record_count")
  @Override
  public Integer getRecordCount() {
    return recordCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (o instanceof PaginationMetadata) {
      PaginationMetadata that = (PaginationMetadata) o;
      return ((page == null ? that.getPagination() == null
          : this.page.equals(that.getPagination())))
          && ((recordCount == null ? that.getRecordCount() == null
          : this.recordCount.equals(that.getRecordCount())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Nulls hash as 0. With both fields null, the result is 1000003 times 1000003 wrapped to int,
    // which is -721379959. Because each step multiplies before it xors, swapping the two values
    // usually changes the hash.
    h$ ^= page == null ? 0 : page.hashCode();
    h$ *= 1000003;
    h$ ^= recordCount == null ? 0 : recordCount.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PaginationMetadata{"
        + "page=" + page + ", "
        + "recordCount=" + recordCount
        + "}";
  }
}
