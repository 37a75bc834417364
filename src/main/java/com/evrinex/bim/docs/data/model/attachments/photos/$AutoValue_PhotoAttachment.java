/*
 * Holds the four values of a PhotoAttachment in final fields and gives it value semantics. The
 * constructor rejects a null id or type, equals and hashCode cover all four fields, and toString
 * prints them.
 */
package com.evrinex.bim.docs.data.model.attachments.photos;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.event.AttachmentEvent.AttachmentSource;

abstract class $AutoValue_PhotoAttachment extends PhotoAttachment {
  private final String id;

  private final AttachmentType type;

  private final String url;

  private final AttachmentSource source;

  /**
   * A null id or type throws NullPointerException here, while url and source may be null and are
   * stored as given.
   */
  $AutoValue_PhotoAttachment(
      String id,
      AttachmentType type,
      @Nullable String url,
      @Nullable AttachmentSource source) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.url = url;
    this.source = source;
  }

  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public AttachmentSource getSource() {
    return source;
  }

  @Override
  public AttachmentType getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any PhotoAttachment through its getters, not only this class, with null-safe checks
    // on the two optional fields.
    if (o instanceof PhotoAttachment) {
      PhotoAttachment that = (PhotoAttachment) o;
      return (this.id.equals(that.getId()))
          && (this.type.equals(that.getType()))
          && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
          && ((this.source == null) ? (that.getSource() == null) : this.source.equals(that.getSource()));
    }
    return false;
  }

  @Nullable
  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public int hashCode() {
    // Folds in id, type, url and source in that order, multiplying by 1000003 before each XOR. A
    // null optional field adds 0, so objects that are equal get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (source == null) ? 0 : source.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PhotoAttachment{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "source=" + source
        + "}";
  }
}
