/*
 * Holds an immutable folder record whose getters carry JSON key names, except getSyncStatusRaw and
 * getOrder, which have none. The constructor rejects a null urn, docTypeRaw or folderTypeRaw,
 * takes the three flags and the timestamp as primitives, and accepts null for every other value.
 * equals, hashCode and toString all cover the same sixteen fields. Builder mirrors the fields with
 * boxed types, so build can tell an unset flag or timestamp from false or zero, and toBuilder
 * seeds one from an existing folder.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

/**
 * Every field is final; a changed folder is produced through toBuilder, the setters and build.
 */
abstract class $$$$AutoValue_FolderEntity extends FolderEntity {

  private final String urn;

  private final String parentUrn;

  private final String title;

  private final String docTypeRaw;

  private final String projectId;

  private final boolean deleted;

  private final boolean hasSubFolders;

  private final String folderTypeRaw;

  private final String permissionTypeRaw;

  /**
   * parentPermissionTypeRaw backs getExtraParentPermissionType and setExtraParentPermissionType
   * under the JSON key extra_parent_permission_type.
   */
  private final String parentPermissionTypeRaw;

  private final boolean isRoot;

  /**
   * A primitive long, so it is never null here; the builder's Long field is what records whether a
   * timestamp was supplied.
   */
  private final long lastModified;

  private final String path;

  private final String viewOption;

  /**
   * syncStatus backs getSyncStatusRaw and setSyncStatusRaw and has no JSON key attached.
   */
  private final String syncStatus;

  /**
   * fileSyncProgress is the value returned by getOrder and set by setOrder; it may be null, and
   * equals and hashCode treat null as a distinct value.
   */
  private final Integer fileSyncProgress;

  $$$$AutoValue_FolderEntity(
      String urn,
      @Nullable String parentUrn,
      @Nullable String title,
      String docTypeRaw,
      @Nullable String projectId,
      boolean deleted,
      boolean hasSubFolders,
      String folderTypeRaw,
      @Nullable String permissionTypeRaw,
      @Nullable String parentPermissionTypeRaw,
      boolean isRoot,
      long lastModified,
      @Nullable String path,
      @Nullable String viewOption,
      @Nullable String syncStatus,
      @Nullable Integer fileSyncProgress) {
    // These three null checks cover exactly the reference fields that build lists as required;
    // every other reference value may be null.
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    this.parentUrn = parentUrn;
    this.title = title;
    if (docTypeRaw == null) {
      throw new NullPointerException("Null docTypeRaw");
    }
    this.docTypeRaw = docTypeRaw;
    this.projectId = projectId;
    this.deleted = deleted;
    this.hasSubFolders = hasSubFolders;
    if (folderTypeRaw == null) {
      throw new NullPointerException("Null folderTypeRaw");
    }
    this.folderTypeRaw = folderTypeRaw;
    this.permissionTypeRaw = permissionTypeRaw;
    this.parentPermissionTypeRaw = parentPermissionTypeRaw;
    this.isRoot = isRoot;
    this.lastModified = lastModified;
    this.path = path;
    this.viewOption = viewOption;
    this.syncStatus = syncStatus;
    this.fileSyncProgress = fileSyncProgress;
  }

  @Override
  @com.google.gson.annotations.SerializedName("urn")
  public String getUrn() {
    return urn;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("parent_urn")
  public String getParentUrn() {
    return parentUrn;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("title")
  public String getTitle() {
    return title;
  }

  /**
   * Returns docTypeRaw unchanged; this class does no conversion of the raw string.
   */
  @Override
  @com.google.gson.annotations.SerializedName("doc_type")
  public String getDocType() {
    return docTypeRaw;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("project_id")
  public String getProjectId() {
    return projectId;
  }

  @Override
  @com.google.gson.annotations.SerializedName("deleted")
  public boolean isDeleted() {
    return deleted;
  }

  @Override
  @com.google.gson.annotations.SerializedName("has_subfolders")
  public boolean hasSubfolders() {
    return hasSubFolders;
  }

  @Override
  @com.google.gson.annotations.SerializedName("folder_type")
  public String getFolderType() {
    return folderTypeRaw;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("permission_type")
  public String getPermissionType() {
    return permissionTypeRaw;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("extra_parent_permission_type")
  public String getExtraParentPermissionType() {
    return parentPermissionTypeRaw;
  }

  @Override
  @com.google.gson.annotations.SerializedName("is_root")
  public boolean isRoot() {
    return isRoot;
  }

  @Override
  @com.google.gson.annotations.SerializedName("last_modified_timestamp")
  public long getLastModifiedTimestamp() {
    return lastModified;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("path")
  public String getPath() {
    return path;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("view_option")
  public String getViewOption() {
    return viewOption;
  }

  /**
   * Has no SerializedName key, unlike the getters above it.
   */
  @Nullable
  @Override
  public String getSyncStatusRaw() {
    return syncStatus;
  }

  @Nullable
  @Override
  public Integer getOrder() {
    return fileSyncProgress;
  }

  @Override
  public String toString() {
    return "FolderEntity{"
        + "urn=" + urn + ", "
        + "parentUrn=" + parentUrn + ", "
        + "title=" + title + ", "
        + "docTypeRaw=" + docTypeRaw + ", "
        + "projectId=" + projectId + ", "
        + "deleted=" + deleted + ", "
        + "hasSubFolders=" + hasSubFolders + ", "
        + "folderTypeRaw=" + folderTypeRaw + ", "
        + "permissionTypeRaw=" + permissionTypeRaw + ", "
        + "parentPermissionTypeRaw=" + parentPermissionTypeRaw + ", "
        + "isRoot=" + isRoot + ", "
        + "lastModified=" + lastModified + ", "
        + "path=" + path + ", "
        + "viewOption=" + viewOption + ", "
        + "syncStatus=" + syncStatus + ", "
        + "fileSyncProgress=" + fileSyncProgress
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FolderEntity and reads its values through getters, so equality holds across
    // FolderEntity subclasses. urn, docTypeRaw and folderTypeRaw are compared directly because the
    // constructor keeps them non-null; primitives use ==, and nullable fields match when both are
    // null.
    if (o instanceof FolderEntity) {
      FolderEntity that = (FolderEntity) o;
      return (this.urn.equals(that.getUrn()))
          && ((this.parentUrn == null) ? (that.getParentUrn() == null) : this.parentUrn.equals(that.getParentUrn()))
          && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
          && (this.docTypeRaw.equals(that.getDocType()))
          && ((this.projectId == null) ? (that.getProjectId() == null) : this.projectId.equals(that.getProjectId()))
          && (this.deleted == that.isDeleted())
          && (this.hasSubFolders == that.hasSubfolders())
          && (this.folderTypeRaw.equals(that.getFolderType()))
          && ((this.permissionTypeRaw == null) ? (that.getPermissionType() == null) : this.permissionTypeRaw.equals(that.getPermissionType()))
          && ((this.parentPermissionTypeRaw == null) ? (that.getExtraParentPermissionType() == null) : this.parentPermissionTypeRaw.equals(that.getExtraParentPermissionType()))
          && (this.isRoot == that.isRoot())
          && (this.lastModified == that.getLastModifiedTimestamp())
          && ((this.path == null) ? (that.getPath() == null) : this.path.equals(that.getPath()))
          && ((this.viewOption == null) ? (that.getViewOption() == null) : this.viewOption.equals(that.getViewOption()))
          && ((this.syncStatus == null) ? (that.getSyncStatusRaw() == null) : this.syncStatus.equals(that.getSyncStatusRaw()))
          && ((this.fileSyncProgress == null) ? (that.getOrder() == null) : this.fileSyncProgress.equals(that.getOrder()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in the order equals compares them, with 0 for
    // null. Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= urn.hashCode();
    h$ *= 1000003;
    h$ ^= (parentUrn == null) ? 0 : parentUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= docTypeRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (projectId == null) ? 0 : projectId.hashCode();
    h$ *= 1000003;
    h$ ^= deleted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasSubFolders ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= folderTypeRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (permissionTypeRaw == null) ? 0 : permissionTypeRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (parentPermissionTypeRaw == null) ? 0 : parentPermissionTypeRaw.hashCode();
    h$ *= 1000003;
    h$ ^= isRoot ? 1231 : 1237;
    h$ *= 1000003;
    // Folds the long into an int by XOR of its high and low halves, as Long.hashCode does.
    // Example: lastModified = 4294967301 has high half 1 and low half 5, and 5 ^ 1 = 4, so 4 is
    // mixed in.
    h$ ^= (int) ((lastModified >>> 32) ^ lastModified);
    h$ *= 1000003;
    h$ ^= (path == null) ? 0 : path.hashCode();
    h$ *= 1000003;
    h$ ^= (viewOption == null) ? 0 : viewOption.hashCode();
    h$ *= 1000003;
    h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (fileSyncProgress == null) ? 0 : fileSyncProgress.hashCode();
    return h$;
  }

  @Override
  public FolderEntity.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Uses Boolean and Long instead of primitives so that null means not set. The setters take
   * primitives and always store non-null values, so once a flag or the timestamp has been set it
   * counts as present.
   */
  static final class Builder extends FolderEntity.Builder {
    private String urn;
    private String parentUrn;
    private String title;
    private String docTypeRaw;
    private String projectId;
    private Boolean deleted;
    private Boolean hasSubFolders;
    private String folderTypeRaw;
    private String permissionTypeRaw;
    private String parentPermissionTypeRaw;
    private Boolean isRoot;
    private Long lastModified;
    private String path;
    private String viewOption;
    private String syncStatus;
    private Integer fileSyncProgress;
    Builder() {
    }
    /**
     * Copies every value from source; since toBuilder passes an instance whose required values the
     * constructor checked, a builder made this way passes build without further calls.
     */
    private Builder(FolderEntity source) {
      this.urn = source.getUrn();
      this.parentUrn = source.getParentUrn();
      this.title = source.getTitle();
      this.docTypeRaw = source.getDocType();
      this.projectId = source.getProjectId();
      this.deleted = source.isDeleted();
      this.hasSubFolders = source.hasSubfolders();
      this.folderTypeRaw = source.getFolderType();
      this.permissionTypeRaw = source.getPermissionType();
      this.parentPermissionTypeRaw = source.getExtraParentPermissionType();
      this.isRoot = source.isRoot();
      this.lastModified = source.getLastModifiedTimestamp();
      this.path = source.getPath();
      this.viewOption = source.getViewOption();
      this.syncStatus = source.getSyncStatusRaw();
      this.fileSyncProgress = source.getOrder();
    }
    @Override
    public FolderEntity.Builder setUrn(String urn) {
      // Rejects null at set time, as do setFolderType and setDocType, so the exception points at
      // the caller that passed null rather than at build.
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }
    @Override
    public FolderEntity.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public FolderEntity.Builder setSyncStatusRaw(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    @Override
    public FolderEntity.Builder setProjectId(String projectId) {
      this.projectId = projectId;
      return this;
    }
    @Override
    public FolderEntity.Builder setPermissionType(String permissionTypeRaw) {
      this.permissionTypeRaw = permissionTypeRaw;
      return this;
    }
    @Override
    public FolderEntity.Builder setParentUrn(String parentUrn) {
      this.parentUrn = parentUrn;
      return this;
    }
    @Override
    public FolderEntity.Builder setExtraParentPermissionType(String parentPermissionTypeRaw) {
      this.parentPermissionTypeRaw = parentPermissionTypeRaw;
      return this;
    }
    /**
     * Autoboxes to Long; any value, 0 included, counts as set, so build reports lastModified only
     * when this setter was never called and no value was copied.
     */
    @Override
    public FolderEntity.Builder setLastModifiedTimestamp(long lastModified) {
      this.lastModified = lastModified;
      return this;
    }
    @Override
    public FolderEntity.Builder setRoot(boolean isRoot) {
      this.isRoot = isRoot;
      return this;
    }
    @Override
    public FolderEntity.Builder setHasSubfolders(boolean hasSubFolders) {
      this.hasSubFolders = hasSubFolders;
      return this;
    }
    @Override
    public FolderEntity.Builder setFolderType(String folderTypeRaw) {
      if (folderTypeRaw == null) {
        throw new NullPointerException("Null folderTypeRaw");
      }
      this.folderTypeRaw = folderTypeRaw;
      return this;
    }
    @Override
    public FolderEntity.Builder setDeleted(boolean deleted) {
      this.deleted = deleted;
      return this;
    }
    @Override
    public FolderEntity.Builder setDocType(String docTypeRaw) {
      if (docTypeRaw == null) {
        throw new NullPointerException("Null docTypeRaw");
      }
      this.docTypeRaw = docTypeRaw;
      return this;
    }
    @Override
    public FolderEntity.Builder setPath(String path) {
      this.path = path;
      return this;
    }
    @Override
    public FolderEntity.Builder setViewOption(String viewOption) {
      this.viewOption = viewOption;
      return this;
    }
    /**
     * Writes fileSyncProgress, the field behind getOrder; null is accepted and clears a value
     * copied by toBuilder.
     */
    @Override
    public FolderEntity.Builder setOrder(Integer order) {
      this.fileSyncProgress = order;
      return this;
    }
    @Override
    public FolderEntity build() {
      // Appends the name of each unset required property so one exception lists them all. Example:
      // new Builder().setUrn(u).build() fails with "Missing required properties: docTypeRaw
      // deleted hasSubFolders folderTypeRaw isRoot lastModified".
      String missing = "";
      if (this.urn == null) {
        missing += " urn";
      }
      if (this.docTypeRaw == null) {
        missing += " docTypeRaw";
      }
      if (this.deleted == null) {
        missing += " deleted";
      }
      if (this.hasSubFolders == null) {
        missing += " hasSubFolders";
      }
      if (this.folderTypeRaw == null) {
        missing += " folderTypeRaw";
      }
      if (this.isRoot == null) {
        missing += " isRoot";
      }
      if (this.lastModified == null) {
        missing += " lastModified";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when the three flags and the timestamp are non-null, so unboxing them into
      // the constructor's primitive parameters cannot throw.
      return new AutoValue_FolderEntity(
          this.urn,
          this.parentUrn,
          this.title,
          this.docTypeRaw,
          this.projectId,
          this.deleted,
          this.hasSubFolders,
          this.folderTypeRaw,
          this.permissionTypeRaw,
          this.parentPermissionTypeRaw,
          this.isRoot,
          this.lastModified,
          this.path,
          this.viewOption,
          this.syncStatus,
          this.fileSyncProgress);
    }
  }

}
