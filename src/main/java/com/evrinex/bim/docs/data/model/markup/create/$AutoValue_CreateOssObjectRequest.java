/*
 * Envelope around the object-storage creation request data. Its value semantics come from that
 * single non-null data value: any CreateOssObjectRequestEnvelope with equal data compares equal.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import java.util.Objects;

abstract class $AutoValue_CreateOssObjectRequest extends CreateOssObjectRequestEnvelope {

  private final CreateOssObjectRequestData data;

  $AutoValue_CreateOssObjectRequest(final CreateOssObjectRequestData data) {
    Objects.requireNonNull(data, "Null data");
    this.data = data;
  }

  @Override
  public CreateOssObjectRequestData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateOssObjectRequestEnvelope) {
      CreateOssObjectRequestEnvelope that = (CreateOssObjectRequestEnvelope) o;
      return data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field, the hash is 1000003 XOR the data's hash; a data hash of 0 gives exactly
    // 1000003.
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateOssObjectRequestEnvelope{data=" + data + "}";
  }
}
