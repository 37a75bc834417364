/*
 * Immutable value holding four non-null strings, with equality and hashing over all four;
 * AutoValue_MarkupToolSvgParams extends it and MarkupToolSvgParams declares the accessors.
 */
package com.evrinex.bim.docs.ui.viewer.data;

import java.util.Objects;

abstract class $AutoValue_MarkupToolSvgParams extends MarkupToolSvgParams {

  private final String id;
  private final String attachmentIndex;
  private final String pathUrn;
  private final String guid;

  $AutoValue_MarkupToolSvgParams(
      String id,
      String attachmentIndex,
      String pathUrn,
      String guid) {
    // Each argument is checked in order, so when several are null the message names the first,
    // e.g. Null id.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attachmentIndex == null) {
      throw new NullPointerException("Null attachmentIndex");
    }
    this.attachmentIndex = attachmentIndex;
    if (pathUrn == null) {
      throw new NullPointerException("Null pathUrn");
    }
    this.pathUrn = pathUrn;
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String attachmentIndex() {
    return attachmentIndex;
  }

  @Override
  public String pathUrn() {
    return pathUrn;
  }

  @Override
  public String guid() {
    return guid;
  }

  @Override
  public String toString() {
    return "MarkupToolSvgParams{"
        + "id=" + id + ", "
        + "attachmentIndex=" + attachmentIndex + ", "
        + "pathUrn=" + pathUrn + ", "
        + "guid=" + guid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any MarkupToolSvgParams, not only this class, field by
    // field with String.equals.
    if (o instanceof MarkupToolSvgParams) {
      MarkupToolSvgParams that = (MarkupToolSvgParams) o;
      return (this.id.equals(that.id()))
          && (this.attachmentIndex.equals(that.attachmentIndex()))
          && (this.pathUrn.equals(that.pathUrn()))
          && (this.guid.equals(that.guid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash, wrapping on int overflow. Two objects that are equal under equals share
    // all four hashes and so get the same result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= attachmentIndex.hashCode();
    h$ *= 1000003;
    h$ ^= pathUrn.hashCode();
    h$ *= 1000003;
    h$ ^= guid.hashCode();
    return h$;
  }

}
