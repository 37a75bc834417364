/*
 * Holds the single non-null body of a create-markup request and gives it value semantics.
 * Equality, hash and text all derive from that body alone, so two requests with equal bodies can
 * stand in for each other, even as map keys.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import java.util.Objects;

abstract class $AutoValue_CreateMarkupRequest extends CreateMarkupRequest2 {

  private final CreateMarkupRequestBody data;

  $AutoValue_CreateMarkupRequest(final CreateMarkupRequestBody data) {
    // Fails fast with a NullPointerException, so getData, equals and hashCode can use the body
    // without null checks.
    Objects.requireNonNull(data, "Null data");
    this.data = data;
  }

  @Override
  public CreateMarkupRequestBody getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any CreateMarkupRequest2 whose data is equal, whatever the subclass.
    if (o instanceof CreateMarkupRequest2) {
      CreateMarkupRequest2 that = (CreateMarkupRequest2) o;
      return data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field, the hash is 1000003 XOR the body's hash; a body hash of 0 gives exactly
    // 1000003.
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequest2{data=" + data + "}";
  }
}
