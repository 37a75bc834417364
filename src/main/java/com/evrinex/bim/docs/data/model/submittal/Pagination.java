/*
 * Holds one page's position in a paged list: the page size, the index of the first item and the
 * total count, bound to the JSON keys limit, offset and count through Moshi's @Json names. The
 * class is marked for a Moshi adapter. Values are fixed after construction, copy returns a new
 * instance, and equals, hashCode and toString all cover the same three fields.
 */
package com.evrinex.bim.docs.data.model.submittal;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonClass(generateAdapter = true)
public final class Pagination {
  private final int limit;

  private final int offset;

  private final int count;

  public final int getCount() {
    return count;
  }

  public final int getLimit() {
    return limit;
  }

  public final int getOffset() {
    return offset;
  }

  // True while results remain beyond the current page.
  public final boolean hasMore() {
    // Example: offset 40, limit 20 and count 60 give 60 < 60, which is false, so a page that ends
    // exactly at the count is the last one.
    return offset + limit < count;
  }

  public Pagination(@Json(name = "limit") int limit, @Json(name = "offset") int offset, @Json(name = "count") int count) {
    super();
    this.limit = limit;
    this.offset = offset;
    this.count = count;
  }

  @NotNull
  public final Pagination copy(@Json(name = "limit") int i, @Json(name = "offset") int i2, @Json(name = "count") int i3) {
    return new Pagination(i, i2, i3);
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Pagination(limit=");
    stringBuilder.append(this.limit);
    stringBuilder.append(", offset=");
    stringBuilder.append(this.offset);
    stringBuilder.append(", count=");
    stringBuilder.append(this.count);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    int limit;
    int offset;
    int count;
    limit = Integer.hashCode(this.limit);
    offset = Integer.hashCode(this.offset);
    count = Integer.hashCode(this.count);
    // With limit 20, offset 40 and count 60 the result is (20*31+40)*31+60 = 20520, since
    // Integer.hashCode returns each value unchanged.
    return (limit*31+offset)*31+count;
  }

  @Override
  public boolean equals(@org.jetbrains.annotations.Nullable Object object) {
    if(this == object) {
      return true;
    }
    if(!(object instanceof Pagination)) {
      return false;
    }
    Pagination other = (Pagination) object;
    if(this.limit != other.limit) {
      return false;
    }
    if(this.offset != other.offset) {
      return false;
    }
    if(this.count != other.count) {
      return false;
    }
    return true;
  }
}
