/*
 * Holds one page's position in a paged result: the page size, the index of its first item and the
 * total number of matches, bound to the JSON keys limit, offset and totalResults through Moshi's
 * @Json names. The values are fixed at construction, and copy builds a new instance instead of
 * mutating. Equality, hashing and toString all use the same three fields.
 */
package com.evrinex.bim.docs.data.model.base;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaginationV2 {

  public final int getLimit() {
    return limit;
  }

  public final int getOffset() {
    return offset;
  }

  public final int getTotalResults() {
    return totalResults;
  }

  // True while results remain beyond the current page.
  public final boolean hasMore() {
    // Example: offset 20, limit 10 and totalResults 35 give 30 < 35, so more results remain. With
    // totalResults 30 the test is false.
    return offset + limit < totalResults;
  }

  private final int limit;

  private final int offset;

  private final int totalResults;

  public PaginationV2(@Json(name = "limit") int limit, @Json(name = "offset") int offset, @Json(name = "totalResults") int totalResults) {
    super();
    this.limit = limit;
    this.offset = offset;
    this.totalResults = totalResults;
  }

  @NotNull
  public final PaginationV2 copy(@Json(name = "limit") int limit, @Json(name = "offset") int offset, @Json(name = "totalResults") int totalResults) {
    return new PaginationV2(limit, offset, totalResults);
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("PaginationV2(limit=");
    stringBuilder.append(this.limit);
    stringBuilder.append(", offset=");
    stringBuilder.append(this.offset);
    stringBuilder.append(", totalResults=");
    stringBuilder.append(this.totalResults);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    int limit;
    int offset;
    int totalResults;
    limit = Integer.hashCode(this.limit);
    offset = Integer.hashCode(this.offset);
    totalResults = Integer.hashCode(this.totalResults);
    // Integer.hashCode returns the value itself, so limit 10, offset 0 and totalResults 5 hash to
    // (10*31+0)*31+5 = 9615.
    return ((limit)*31+offset)*31+totalResults;
  }

  @Override
  public boolean equals(@org.jetbrains.annotations.Nullable Object object) {
    if(this == object) {
      return true;
    }
    if(!(object instanceof PaginationV2)) {
      return false;
    }
    PaginationV2 other = (PaginationV2) object;
    if(this.limit != other.limit) {
      return false;
    }
    if(this.offset != other.offset) {
      return false;
    }
    if(this.totalResults != other.totalResults) {
      return false;
    }
    return true;
  }
}
