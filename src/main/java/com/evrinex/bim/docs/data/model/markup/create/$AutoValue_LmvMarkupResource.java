/*
 * One markup resource entry: a required type and an optional data string, written under the JSON
 * keys "type" and "data". Equality and hash treat a null data as its own value, equal only to
 * another null.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class $AutoValue_LmvMarkupResource extends LmvMarkupResourceValue {

  private final String type;
  private final String data;

  $AutoValue_LmvMarkupResource(final String type, @Nullable final String data) {
    Objects.requireNonNull(type, "Null type");
    this.type = type;
    this.data = data;
  }

  @Override
  @SerializedName("data")
  @Nullable
  public String getData() {
    return data;
  }

  @Override
  @SerializedName("type")
  public String getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LmvMarkupResourceValue) {
      LmvMarkupResourceValue that = (LmvMarkupResourceValue) o;
      // type is required, so it is compared directly; data needs the null-aware branch.
      return type.equals(that.getType())
          && (data == null ? that.getData() == null : data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    // Null data contributes 0, so a resource with type hash t and no data hashes to (1000003 XOR
    // t) times 1000003, wrapped to int.
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LmvMarkupResourceValue{type=" + type + ", data=" + data + "}";
  }
}
