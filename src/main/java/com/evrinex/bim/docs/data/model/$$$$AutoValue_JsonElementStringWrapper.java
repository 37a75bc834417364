/*
 * Holds the single nullable string of a JsonElementStringWrapper and gives it value semantics:
 * equality, hash and text all come from that one field, and the nested Builder collects a value
 * before creating the concrete wrapper.
 */
package com.evrinex.bim.docs.data.model;

import androidx.annotation.Nullable;

/** AutoValue implementation of {@link JsonElementStringWrapper}. */
abstract class $$$$AutoValue_JsonElementStringWrapper extends JsonElementStringWrapper {

  private final @Nullable String value;

  $$$$AutoValue_JsonElementStringWrapper(
      @Nullable String value) {
    this.value = value;
  }

  @Nullable
  @Override
  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JsonElementStringWrapper) {
      JsonElementStringWrapper that = (JsonElementStringWrapper) o;
      // Accepts any JsonElementStringWrapper, not only this class, and compares through getValue,
      // so two null values count as equal.
      return (this.value == null ? that.getValue() == null : this.value.equals(that.getValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null value leaves the hash at 1 * 1000003 = 1000003.
    h$ ^= (value == null) ? 0 : value.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "JsonElementStringWrapper{"
        + "value=" + value
        + "}";
  }

  static final class Builder extends JsonElementStringWrapper.Builder {
    private String value;
    Builder() {
    }
    @Override
    public JsonElementStringWrapper.Builder setValue(@Nullable String value) {
      this.value = value;
      return this;
    }
    @Override
    public JsonElementStringWrapper build() {
      return new AutoValue_JsonElementStringWrapper(
          this.value);
    }
  }

}
