/*
 * Holds the attributes of a checklist item attachment as an immutable value: name and createdAt
 * must be non-null, which the constructor, their Builder setters and build all check, while the
 * other eight fields may be null. The getters expose the fields under the
 * ChecklistItemAttachmentAttributes names, so url is returned by getUrns and updatedBy by
 * getModifiedBy. equals, hashCode and toString cover all ten fields. Changes go through toBuilder,
 * the Builder setters and build, which checks the two required fields again and returns a new
 * AutoValue_ChecklistItemAttachmentAttributes.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AbstractChecklistItemAttachmentAttributes extends ChecklistItemAttachmentAttributes {
  /**
   * Both lists are kept as the references passed to the constructor, and their getters return them
   * as is.
   */
  private final List<String> permittedAttributes;
  private final List<String> permittedActions;
  private final String instanceRevision;
  private final String name;
  private final ChecklistItemAttachmentUrl url;
  private final String createdAt;
  private final String uploadStatus;
  private final String createdBy;
  private final String updatedAt;
  private final String updatedBy;

  AbstractChecklistItemAttachmentAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      String name,
      @Nullable ChecklistItemAttachmentUrl url,
      String createdAt,
      @Nullable String uploadStatus,
      @Nullable String createdBy,
      @Nullable String updatedAt,
      @Nullable String updatedBy) {
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
    this.instanceRevision = instanceRevision;
    // name is checked before createdAt, so when both are null the exception mentions only name.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.url = url;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.uploadStatus = uploadStatus;
    this.createdBy = createdBy;
    this.updatedAt = updatedAt;
    this.updatedBy = updatedBy;
  }

  @Nullable
  @Override
  public String getInstanceRevision() {
    return instanceRevision;
  }

  @Nullable
  @Override
  public List<String> getPermittedActions() {
    return permittedActions;
  }

  @Nullable
  @Override
  public List<String> getPermittedAttributes() {
    return permittedAttributes;
  }

  @SerializedName("createdAt")
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @SerializedName("createdBy")
  @Nullable
  @Override
  public String getCreatedBy() {
    return createdBy;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  /**
   * Copies all ten fields through this object's getters into a new Builder; this object is not
   * changed.
   */
  @Override
  public ChecklistItemAttachmentAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  @SerializedName("updatedAt")
  @Nullable
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @SerializedName("modifiedBy")
  @Nullable
  @Override
  public String getModifiedBy() {
    return updatedBy;
  }

  @SerializedName("uploadStatus")
  @Nullable
  @Override
  public String getUploadStatus() {
    return uploadStatus;
  }

  @SerializedName("urns")
  @Nullable
  @Override
  public ChecklistItemAttachmentUrl getUrns() {
    return url;
  }

  @Override
  public String toString() {
    return "ChecklistItemAttachmentAttributes{"
        + "permittedAttributes=" + permittedAttributes + ", "
        + "permittedActions=" + permittedActions + ", "
        + "instanceRevision=" + instanceRevision + ", "
        + "name=" + name + ", "
        + "url=" + url + ", "
        + "createdAt=" + createdAt + ", "
        + "uploadStatus=" + uploadStatus + ", "
        + "createdBy=" + createdBy + ", "
        + "updatedAt=" + updatedAt + ", "
        + "updatedBy=" + updatedBy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ChecklistItemAttachmentAttributes through its getters; name and createdAt are
    // compared directly since they are never null, and every other field treats two nulls as
    // equal.
    if (o instanceof ChecklistItemAttachmentAttributes) {
      ChecklistItemAttachmentAttributes that = (ChecklistItemAttachmentAttributes) o;
      return (this.permittedAttributes == null ? that.getPermittedAttributes() == null : this.permittedAttributes.equals(that.getPermittedAttributes()))
          && (this.permittedActions == null ? that.getPermittedActions() == null : this.permittedActions.equals(that.getPermittedActions()))
          && (this.instanceRevision == null ? that.getInstanceRevision() == null : this.instanceRevision.equals(that.getInstanceRevision()))
          && this.name.equals(that.getName())
          && (this.url == null ? that.getUrns() == null : this.url.equals(that.getUrns()))
          && this.createdAt.equals(that.getCreatedAt())
          && (this.uploadStatus == null ? that.getUploadStatus() == null : this.uploadStatus.equals(that.getUploadStatus()))
          && (this.createdBy == null ? that.getCreatedBy() == null : this.createdBy.equals(that.getCreatedBy()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()))
          && (this.updatedBy == null ? that.getModifiedBy() == null : this.updatedBy.equals(that.getModifiedBy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs each field's hash in declaration order, using 0 for
    // null; with permittedAttributes null, the first step leaves h$ at 1 * 1000003 ^ 0 = 1000003.
    // The fields used here must stay the same as those in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (permittedAttributes == null) ? 0 : permittedAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedActions == null) ? 0 : permittedActions.hashCode();
    h$ *= 1000003;
    h$ ^= (instanceRevision == null) ? 0 : instanceRevision.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (uploadStatus == null) ? 0 : uploadStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (createdBy == null) ? 0 : createdBy.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedBy == null) ? 0 : updatedBy.hashCode();
    return h$;
  }

  /**
   * This Builder declares no setter for permittedAttributes, permittedActions or instanceRevision;
   * they get values only from the copy constructor and otherwise stay null.
   */
  static final class Builder extends ChecklistItemAttachmentAttributes.Builder {
    private List<String> permittedAttributes;
    private List<String> permittedActions;
    private String instanceRevision;
    private String name;
    private ChecklistItemAttachmentUrl url;
    private String createdAt;
    private String uploadStatus;
    private String createdBy;
    private String updatedAt;
    private String updatedBy;
    Builder() {
    }
    private Builder(ChecklistItemAttachmentAttributes source) {
      this.permittedAttributes = source.getPermittedAttributes();
      this.permittedActions = source.getPermittedActions();
      this.instanceRevision = source.getInstanceRevision();
      this.name = source.getName();
      this.url = source.getUrns();
      this.createdAt = source.getCreatedAt();
      this.uploadStatus = source.getUploadStatus();
      this.createdBy = source.getCreatedBy();
      this.updatedAt = source.getUpdatedAt();
      this.updatedBy = source.getModifiedBy();
    }

    /**
     * Fails right away on null, just as setName does, instead of leaving the error to build.
     */
    @Override
    public ChecklistItemAttachmentAttributes.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setUpdatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    /**
     * Stores into updatedBy, the field that getModifiedBy returns, so the value survives a round
     * trip through toBuilder.
     */
    @Override
    public ChecklistItemAttachmentAttributes.Builder setModifiedBy(String modifiedBy) {
      this.updatedBy = modifiedBy;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setUploadStatus(String uploadStatus) {
      this.uploadStatus = uploadStatus;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setUrns(ChecklistItemAttachmentUrl url) {
      this.url = url;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes build() {
      // Gathers every missing required name before throwing; a Builder with neither set gives
      // "Missing required properties: name createdAt". The check is needed because the no-argument
      // Builder starts with both null.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must follow the constructor's parameter order; most of them are Strings, so
      // a swap would still compile but would store values in the wrong fields.
      return new AutoValue_ChecklistItemAttachmentAttributes(
          this.permittedAttributes,
          this.permittedActions,
          this.instanceRevision,
          this.name,
          this.url,
          this.createdAt,
          this.uploadStatus,
          this.createdBy,
          this.updatedAt,
          this.updatedBy);
    }
  }

}
