/*
 * Pairs a required type string with required attributes to form the body of a create-markup
 * request. The body is compared and hashed on both values, type first and then attributes.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import java.util.Objects;

abstract class $AutoValue_CreateMarkupRequestData extends CreateMarkupRequestBody {

  private final String type;
  private final CreateMarkupRequestAttributes2 attributes;

  /**
   * Checks run in argument order, so a call with both null reports "Null type".
   */
  $AutoValue_CreateMarkupRequestData(final String type, final CreateMarkupRequestAttributes2 attributes) {
    Objects.requireNonNull(type, "Null type");
    this.type = type;
    Objects.requireNonNull(attributes, "Null attributes");
    this.attributes = attributes;
  }

  @Override
  public CreateMarkupRequestAttributes2 getAttributes() {
    return attributes;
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
    if (o instanceof CreateMarkupRequestBody) {
      CreateMarkupRequestBody that = (CreateMarkupRequestBody) o;
      // Attributes equality is whatever the stored CreateMarkupRequestAttributes2 defines, reached
      // after the type strings already match.
      return type.equals(that.getType()) && attributes.equals(that.getAttributes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is ((1000003 XOR type hash) times 1000003) XOR attributes hash, with the product
    // wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= attributes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequestBody{type=" + type + ", attributes=" + attributes + "}";
  }
}
