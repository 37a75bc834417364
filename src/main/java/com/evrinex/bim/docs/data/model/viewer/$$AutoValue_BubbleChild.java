/*
 * Holds the eleven nullable values of a bubble entry, including a children list of further
 * entries, and returns each through a getter tagged with its JSON key. The constructor stores each
 * argument as given. equals, hashCode and toString are all built from the same eleven fields, so
 * two instances with matching field values compare equal and hash alike.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Kept abstract and package-private; instances come through subclass constructors such as
 * $AutoValue_BubbleChild's, which pass all eleven values up in this exact order.
 */
abstract class $$AutoValue_BubbleChild extends BubbleChild {

  private final String guid;
  private final String type;
  private final String name;
  private final String role;
  private final String status;
  private final String mime;
  private final String urn;
  private final Integer centralDirOffset;
  private final Integer centralDirLength;
  private final Integer centralDirEntries;
  /**
   * Nested entries of the same type; List equals and hashCode go element by element, so equals,
   * hashCode and toString on a parent walk its whole subtree.
   */
  private final List<BubbleChild> children;

  /**
   * Stores every argument as is, with no null checks and no copying, so the children list is the
   * caller's own list object.
   */
  $$AutoValue_BubbleChild(
      @Nullable String guid,
      @Nullable String type,
      @Nullable String name,
      @Nullable String role,
      @Nullable String status,
      @Nullable String mime,
      @Nullable String urn,
      @Nullable Integer centralDirOffset,
      @Nullable Integer centralDirLength,
      @Nullable Integer centralDirEntries,
      @Nullable List<BubbleChild> children) {
    this.guid = guid;
    this.type = type;
    this.name = name;
    this.role = role;
    this.status = status;
    this.mime = mime;
    this.urn = urn;
    this.centralDirOffset = centralDirOffset;
    this.centralDirLength = centralDirLength;
    this.centralDirEntries = centralDirEntries;
    this.children = children;
  }

  @Nullable
  @SerializedName("guid")
  @Override
  public String getGuid() {
    return guid;
  }

  @Nullable
  @SerializedName("type")
  @Override
  public String getType() {
    return type;
  }

  @Nullable
  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @SerializedName("role")
  @Override
  public String getRole() {
    return role;
  }

  @Nullable
  @SerializedName("status")
  @Override
  public String getStatus() {
    return status;
  }

  @Nullable
  @SerializedName("mime")
  @Override
  public String getMime() {
    return mime;
  }

  @Nullable
  @SerializedName("urn")
  @Override
  public String getUrn() {
    return urn;
  }

  @Nullable
  @SerializedName("central_dir_offset")
  @Override
  public Integer getCentralDirOffset() {
    return centralDirOffset;
  }

  @Nullable
  @SerializedName("central_dir_length")
  @Override
  public Integer getCentralDirLength() {
    return centralDirLength;
  }

  @Nullable
  @SerializedName("central_dir_entries")
  @Override
  public Integer getCentralDirEntries() {
    return centralDirEntries;
  }

  /**
   * Returns the stored list itself, so a caller that changes it changes this object and its hash.
   */
  @Nullable
  @SerializedName("children")
  @Override
  public List<BubbleChild> getChildren() {
    return children;
  }

  /**
   * An absent field prints as the text null, e.g. guid=null, and children prints through the
   * list's own toString, which includes each child's text.
   */
  @Override
  public String toString() {
    return "BubbleChild{"
        + "guid=" + guid + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "role=" + role + ", "
        + "status=" + status + ", "
        + "mime=" + mime + ", "
        + "urn=" + urn + ", "
        + "centralDirOffset=" + centralDirOffset + ", "
        + "centralDirLength=" + centralDirLength + ", "
        + "centralDirEntries=" + centralDirEntries + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BubbleChild, not only this class, and reads the other side through its getters.
    // Each field pair counts as equal when both are null or when equals holds, so one null against
    // one non-null value makes the whole result false.
    if (o instanceof BubbleChild) {
      BubbleChild that = (BubbleChild) o;
      return ((this.guid == null) ? (that.getGuid() == null) : this.guid.equals(that.getGuid()))
          && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
          && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
          && ((this.role == null) ? (that.getRole() == null) : this.role.equals(that.getRole()))
          && ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()))
          && ((this.mime == null) ? (that.getMime() == null) : this.mime.equals(that.getMime()))
          && ((this.urn == null) ? (that.getUrn() == null) : this.urn.equals(that.getUrn()))
          && ((this.centralDirOffset == null) ? (that.getCentralDirOffset() == null) : this.centralDirOffset.equals(that.getCentralDirOffset()))
          && ((this.centralDirLength == null) ? (that.getCentralDirLength() == null) : this.centralDirLength.equals(that.getCentralDirLength()))
          && ((this.centralDirEntries == null) ? (that.getCentralDirEntries() == null) : this.centralDirEntries.equals(that.getCentralDirEntries()))
          && ((this.children == null) ? (that.getChildren() == null) : this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // null counting as 0; int overflow simply wraps. For example, with guid null the first steps
    // give 1 * 1000003 = 1000003 and 1000003 ^ 0 = 1000003. Fields that are equal under equals
    // give the same hashes, so equal objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (guid == null) ? 0 : guid.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (role == null) ? 0 : role.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (mime == null) ? 0 : mime.hashCode();
    h$ *= 1000003;
    h$ ^= (urn == null) ? 0 : urn.hashCode();
    h$ *= 1000003;
    h$ ^= (centralDirOffset == null) ? 0 : centralDirOffset.hashCode();
    h$ *= 1000003;
    h$ ^= (centralDirLength == null) ? 0 : centralDirLength.hashCode();
    h$ *= 1000003;
    h$ ^= (centralDirEntries == null) ? 0 : centralDirEntries.hashCode();
    h$ *= 1000003;
    h$ ^= (children == null) ? 0 : children.hashCode();
    return h$;
  }

}
