/*
 * Holds only the type string of an object-storage creation request. Equality, hash and text all
 * depend on that type, and a null type throws at construction.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import java.util.Objects;

abstract class $AutoValue_CreateOssObjectRequestData extends CreateOssObjectRequestData {

  private final String type;

  $AutoValue_CreateOssObjectRequestData(final String type) {
    Objects.requireNonNull(type, "Null type");
    this.type = type;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type, so other CreateOssObjectRequestData implementations
    // with the same type string also match.
    if (o instanceof CreateOssObjectRequestData) {
      CreateOssObjectRequestData that = (CreateOssObjectRequestData) o;
      return type.equals(that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For example, a type whose hash is 0 yields 1000003.
    h ^= type.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateOssObjectRequestData{type=" + type + "}";
  }
}
