/*
 * Immutable key and title pair for field issue metadata, exposed as primary and secondary values,
 * with equals, hashCode and toString based on those two values.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

abstract class $$$$AutoValue_FieldIssueMetadataAttributes extends FieldIssueMetadataAttributes {

  private final String key;

  private final String title;

  $$$$AutoValue_FieldIssueMetadataAttributes(
      String key,
      String title) {
    // Both values are required; a null fails at once with a NullPointerException that names the
    // field.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @Override
  public String getPrimaryValue() {
    return key;
  }

  @Override
  public String getSecondaryValue() {
    return title;
  }

  @Override
  public String toString() {
    return "FieldIssueMetadataAttributes{"
        + "key=" + key + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FieldIssueMetadataAttributes is accepted and compared through its accessors, so another
    // implementation with the same key and title counts as equal.
    if (o instanceof FieldIssueMetadataAttributes) {
      FieldIssueMetadataAttributes that = (FieldIssueMetadataAttributes) o;
      return this.key.equals(that.getPrimaryValue())
          && this.title.equals(that.getSecondaryValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiply-and-xor mixing; int overflow wraps silently, and equal key and title always give
    // equal hashes.
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    return h$;
  }

}
