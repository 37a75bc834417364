/*
 * Response envelope for object-storage creation that holds one required data value. Its equals,
 * hashCode and toString each delegate to that value.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import java.util.Objects;

abstract class $AutoValue_CreateOssObjectResponse extends CreateOssObjectResponseEnvelope {

  private final OssObjectResponseDataValue data;

  $AutoValue_CreateOssObjectResponse(final OssObjectResponseDataValue data) {
    Objects.requireNonNull(data, "Null data");
    this.data = data;
  }

  @Override
  public OssObjectResponseDataValue getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateOssObjectResponseEnvelope) {
      CreateOssObjectResponseEnvelope that = (CreateOssObjectResponseEnvelope) o;
      // Compares through the other's getData, so any CreateOssObjectResponseEnvelope
      // implementation with equal data is equal.
      return data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A data hash of 0 gives exactly 1000003; otherwise 1000003 XOR that hash.
    h ^= data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateOssObjectResponseEnvelope{data=" + data + "}";
  }
}
