/*
 * Holds the urn and bucket key reported for a created storage object, both required. Gson reads
 * and writes the bucket key under the JSON key "bucket_key" through the getter's SerializedName.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class $AutoValue_CreateOssObjectResponseAttributes extends OssObjectAttributesValue {

  private final String urn;
  private final String bucketKey;

  /**
   * urn is checked before bucketKey, so when both are null the exception message names urn.
   */
  $AutoValue_CreateOssObjectResponseAttributes(final String urn, final String bucketKey) {
    Objects.requireNonNull(urn, "Null urn");
    this.urn = urn;
    Objects.requireNonNull(bucketKey, "Null bucketKey");
    this.bucketKey = bucketKey;
  }

  @Override
  @SerializedName("bucket_key")
  public String getBucketKey() {
    return bucketKey;
  }

  @Override
  public String getUrn() {
    return urn;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OssObjectAttributesValue) {
      OssObjectAttributesValue that = (OssObjectAttributesValue) o;
      // Both strings must match; a urn mismatch ends the comparison before the bucket key is read.
      return urn.equals(that.getUrn()) && bucketKey.equals(that.getBucketKey());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // urn is mixed in first and bucketKey second, so swapping the two strings generally changes
    // the hash.
    int h = 1;
    h *= 1000003;
    h ^= urn.hashCode();
    h *= 1000003;
    h ^= bucketKey.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "OssObjectAttributesValue{urn=" + urn + ", bucketKey=" + bucketKey + "}";
  }
}
