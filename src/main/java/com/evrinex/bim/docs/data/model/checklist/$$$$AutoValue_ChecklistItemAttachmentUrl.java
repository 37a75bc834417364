/*
 * Holds one required url string, rejecting null with NullPointerException in the constructor, and
 * compares and hashes by that string alone. Any ChecklistItemAttachmentUrl whose getUrl returns an
 * equal string counts as equal. The hash is 1000003 XOR the string's hash.
 */
package com.evrinex.bim.docs.data.model.checklist;

/**
 * AutoValue class for ChecklistItemAttachmentUrl.
 *
 */
abstract class $$$$AutoValue_ChecklistItemAttachmentUrl extends ChecklistItemAttachmentUrl {

  private final String url;

  $$$$AutoValue_ChecklistItemAttachmentUrl(String url) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "ChecklistItemAttachmentUrl{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistItemAttachmentUrl) {
      ChecklistItemAttachmentUrl that = (ChecklistItemAttachmentUrl) o;
      return (this.url.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

}
