/*
 * Holds the id, type and attributes of a created storage object as one required triple. Equality,
 * hashing and text cover the three in the order id, type, attributes, and the attributes are
 * compared through their own equals.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import java.util.Objects;

abstract class $AutoValue_CreateOssObjectResponseData extends OssObjectResponseDataValue {

  private final String id;
  private final String type;
  private final OssObjectAttributesValue attributes;

  $AutoValue_CreateOssObjectResponseData(final String id, final String type,
      final OssObjectAttributesValue attributes) {
    // Checks run in field order, so the first null among id, type and attributes names the
    // exception message.
    Objects.requireNonNull(id, "Null id");
    this.id = id;
    Objects.requireNonNull(type, "Null type");
    this.type = type;
    Objects.requireNonNull(attributes, "Null attributes");
    this.attributes = attributes;
  }

  @Override
  public OssObjectAttributesValue getAttributes() {
    return attributes;
  }

  @Override
  public String getId() {
    return id;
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
    if (o instanceof OssObjectResponseDataValue) {
      OssObjectResponseDataValue that = (OssObjectResponseDataValue) o;
      // The string fields are compared first, so the attributes comparison runs only when id and
      // type both match.
      return id.equals(that.getId()) && type.equals(that.getType()) && attributes.equals(that.getAttributes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the three hashes as ((1000003 XOR id) times 1000003 XOR type) times 1000003 XOR
    // attributes, with each product wrapping on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= attributes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "OssObjectResponseDataValue{id=" + id + ", type=" + type + ", attributes=" + attributes + "}";
  }
}
