/*
 * Keeps seven optional values about a stored object and implements the value methods over them.
 * Getters return the fields exactly as passed. equals compares them pairwise, hashCode folds them
 * in a fixed order from bucketKey to location, and toString lists them in the same order.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;

/**
 * Value holder of an upload reply; every field may be null.
 */
abstract class $AutoValue_PutOssObjectResponse extends MarkupCreateData {

  private final String bucketKey;
  private final String objectId;
  private final String objectKey;
  private final String sha1;
  private final Long size;
  private final String contentType;
  private final String location;

  /**
   * Nothing is checked or copied: each argument is stored as given.
   */
  $AutoValue_PutOssObjectResponse(
      @Nullable final String bucketKey,
      @Nullable final String objectId,
      @Nullable final String objectKey,
      @Nullable final String sha1,
      @Nullable final Long size,
      @Nullable final String contentType,
      @Nullable final String location) {
    this.bucketKey = bucketKey;
    this.objectId = objectId;
    this.objectKey = objectKey;
    this.sha1 = sha1;
    this.size = size;
    this.contentType = contentType;
    this.location = location;
  }

  @Nullable
  @Override
  public String getBucketKey() {
    return bucketKey;
  }

  @Nullable
  @Override
  public String getObjectId() {
    return objectId;
  }

  @Nullable
  @Override
  public String getObjectKey() {
    return objectKey;
  }

  @Nullable
  @Override
  public String getSha1() {
    return sha1;
  }

  @Nullable
  @Override
  public Long getSize() {
    return size;
  }

  @Nullable
  @Override
  public String getContentType() {
    return contentType;
  }

  @Nullable
  @Override
  public String getLocation() {
    return location;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MarkupCreateData, not only this class, is compared through its getters. An object of
    // another subclass that returns the same seven values therefore counts as equal.
    if (o instanceof MarkupCreateData) {
      MarkupCreateData that = (MarkupCreateData) o;
      // Objects.equals treats two nulls as equal and compares size as a Long by value, not by
      // identity.
      return java.util.Objects.equals(bucketKey, that.getBucketKey())
          && java.util.Objects.equals(objectId, that.getObjectId())
          && java.util.Objects.equals(objectKey, that.getObjectKey())
          && java.util.Objects.equals(sha1, that.getSha1())
          && java.util.Objects.equals(size, that.getSize())
          && java.util.Objects.equals(contentType, that.getContentType())
          && java.util.Objects.equals(location, that.getLocation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs one field's hash, with null counting as 0. For
    // example, with only bucketKey set to hash b, the result is (1000003 XOR b) multiplied by
    // 1000003 six more times, with int overflow. The multiplication makes the result depend on
    // which field holds which value.
    int h = 1;
    h *= 1000003;
    h ^= (bucketKey == null) ? 0 : bucketKey.hashCode();
    h *= 1000003;
    h ^= (objectId == null) ? 0 : objectId.hashCode();
    h *= 1000003;
    h ^= (objectKey == null) ? 0 : objectKey.hashCode();
    h *= 1000003;
    h ^= (sha1 == null) ? 0 : sha1.hashCode();
    h *= 1000003;
    // Long.hashCode mixes the high and low 32 bits, so sizes above Integer.MAX_VALUE still affect
    // the hash.
    h ^= (size == null) ? 0 : size.hashCode();
    h *= 1000003;
    h ^= (contentType == null) ? 0 : contentType.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields appear as the text null.
    return "PutOssObjectResponse{bucketKey=" + bucketKey + ", objectId=" + objectId + ", objectKey=" + objectKey
        + ", sha1=" + sha1 + ", size=" + size + ", contentType=" + contentType + ", location=" + location + "}";
  }
}
