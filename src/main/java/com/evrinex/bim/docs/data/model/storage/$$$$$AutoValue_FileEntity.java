/*
 * Holds an immutable FileEntity value of seventeen fields, with a nested Builder that collects
 * fields and then creates one. Construction rejects a null urn, latestVersion or currentVersion,
 * and every other field may be null. toBuilder copies each field into a Builder through the
 * FileEntity accessors, so a value can be changed and rebuilt. build re-checks the three required
 * fields and then passes all fields, in constructor order, to AutoValue_FileEntity. Accessor and
 * setter names do not always match the field they touch, so the field comments give each pairing.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.gson.annotations.SerializedName;

// CHECKSTYLE:OFF Generated code
abstract class $$$$$AutoValue_FileEntity extends FileEntity {

  /**
   * Required; read by getUrn and set by setUrn, which rejects null.
   */
  private final String urn;

  private final String fileName;

  /**
   * Required; read by getLatestVersion but written by the Builder's setLocalVersion, which rejects
   * null.
   */
  private final Integer latestVersion;

  /**
   * Read by getParentFolderUrn and set by setParentFolderUrn.
   */
  private final String folderUrn;

  private final String titleBlockImage;

  /**
   * Required; read by getCurrentVersion and set by setCurrentVersion, which rejects null.
   */
  private final CurrentVersion currentVersion;

  /**
   * The Builder has no setter for this field. A fresh Builder leaves it null, and only toBuilder
   * carries an existing value through.
   */
  private final String currentVersionUrn;

  /**
   * Read by getSyncState and set by setSyncState.
   */
  private final SyncStatus syncStatus;

  /**
   * Read by getLocalVersion and written by setLatestVersion, not by setLocalVersion.
   */
  private final Integer latestDownloadedVersion;

  /**
   * Read by getHighlighted and set by setHighlighted.
   */
  private final Boolean isAecModelDataMissing;

  private final String projectId;

  /**
   * Read by getVersionNumber but written by setRevisionNumber.
   */
  private final Integer downloadedRevision;

  /**
   * Read by getPriority and written by setVersionNumber, so a value passed to setVersionNumber is
   * not what getVersionNumber returns.
   */
  private final Integer syncProgress;

  /**
   * Read by getOfflineCopy and set by setOfflineCopy.
   */
  private final Boolean isViewablesSynced;

  /**
   * Read by getExtraParentFolderType and set by setExtraParentFolderType; the next two fields
   * follow the same ExtraParent naming.
   */
  private final String parentFolderTypeRaw;

  private final String parentPermissionTypeRaw;

  private final String parentFolderViewOption;

  /**
   * Checks the three required arguments in parameter order, so with both urn and latestVersion
   * null the NullPointerException names only urn. The Builder's build instead reports every
   * missing field together.
   */
  $$$$$AutoValue_FileEntity(
      String urn,
      @Nullable String fileName,
      Integer latestVersion,
      @Nullable String folderUrn,
      @Nullable String titleBlockImage,
      CurrentVersion currentVersion,
      @Nullable String currentVersionUrn,
      @Nullable SyncStatus syncStatus,
      @Nullable Integer latestDownloadedVersion,
      @Nullable Boolean isAecModelDataMissing,
      @Nullable String projectId,
      @Nullable Integer downloadedRevision,
      @Nullable Integer syncProgress,
      @Nullable Boolean isViewablesSynced,
      @Nullable String parentFolderTypeRaw,
      @Nullable String parentPermissionTypeRaw,
      @Nullable String parentFolderViewOption) {
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    this.fileName = fileName;
    if (latestVersion == null) {
      throw new NullPointerException("Null latestVersion");
    }
    this.latestVersion = latestVersion;
    this.folderUrn = folderUrn;
    this.titleBlockImage = titleBlockImage;
    if (currentVersion == null) {
      throw new NullPointerException("Null currentVersion");
    }
    this.currentVersion = currentVersion;
    this.currentVersionUrn = currentVersionUrn;
    this.syncStatus = syncStatus;
    this.latestDownloadedVersion = latestDownloadedVersion;
    this.isAecModelDataMissing = isAecModelDataMissing;
    this.projectId = projectId;
    this.downloadedRevision = downloadedRevision;
    this.syncProgress = syncProgress;
    this.isViewablesSynced = isViewablesSynced;
    this.parentFolderTypeRaw = parentFolderTypeRaw;
    this.parentPermissionTypeRaw = parentPermissionTypeRaw;
    this.parentFolderViewOption = parentFolderViewOption;
  }

  @SerializedName("urn")
  @Override
  public String getUrn() {
    return urn;
  }

  @SerializedName("file_name")
  @Nullable
  @Override
  public String getFileName() {
    return fileName;
  }

  @SerializedName("latest_version")
  @Override
  public Integer getLatestVersion() {
    return latestVersion;
  }

  @SerializedName("parent_folder_urn")
  @Nullable
  @Override
  public String getParentFolderUrn() {
    return folderUrn;
  }

  @SerializedName("title_block_image")
  @Nullable
  @Override
  public String getTitleBlockImage() {
    return titleBlockImage;
  }

  @SerializedName("current_version")
  @Override
  public CurrentVersion getCurrentVersion() {
    return currentVersion;
  }

  @SerializedName("current_version_urn")
  @Nullable
  @Override
  public String getCurrentVersionUrn() {
    return currentVersionUrn;
  }

  @Nullable
  @Override
  public SyncStatus getSyncState() {
    return syncStatus;
  }

  @Nullable
  @Override
  public Integer getLocalVersion() {
    return latestDownloadedVersion;
  }

  @Nullable
  @Override
  public Boolean getHighlighted() {
    return isAecModelDataMissing;
  }

  @Nullable
  @Override
  public String getProjectId() {
    return projectId;
  }

  @Nullable
  @Override
  public Integer getVersionNumber() {
    return downloadedRevision;
  }

  @Nullable
  @Override
  public Integer getPriority() {
    return syncProgress;
  }

  @Nullable
  @Override
  public Boolean getOfflineCopy() {
    return isViewablesSynced;
  }

  @SerializedName("extra_parent_folder_type")
  @Nullable
  @Override
  public String getExtraParentFolderType() {
    return parentFolderTypeRaw;
  }

  @SerializedName("extra_parent_permission_type")
  @Nullable
  @Override
  public String getExtraParentPermissionType() {
    return parentPermissionTypeRaw;
  }

  @SerializedName("extra_parent_folder_view_option")
  @Nullable
  @Override
  public String getExtraParentFolderViewOption() {
    return parentFolderViewOption;
  }

  /**
   * Labels values with field names rather than accessor names, for example folderUrn for
   * getParentFolderUrn and syncProgress for getPriority.
   */
  @Override
  public String toString() {
    return "FileEntity{"
        + "urn=" + urn + ", "
        + "fileName=" + fileName + ", "
        + "latestVersion=" + latestVersion + ", "
        + "folderUrn=" + folderUrn + ", "
        + "titleBlockImage=" + titleBlockImage + ", "
        + "currentVersion=" + currentVersion + ", "
        + "currentVersionUrn=" + currentVersionUrn + ", "
        + "syncStatus=" + syncStatus + ", "
        + "latestDownloadedVersion=" + latestDownloadedVersion + ", "
        + "isAecModelDataMissing=" + isAecModelDataMissing + ", "
        + "projectId=" + projectId + ", "
        + "downloadedRevision=" + downloadedRevision + ", "
        + "syncProgress=" + syncProgress + ", "
        + "isViewablesSynced=" + isViewablesSynced + ", "
        + "parentFolderTypeRaw=" + parentFolderTypeRaw + ", "
        + "parentPermissionTypeRaw=" + parentPermissionTypeRaw + ", "
        + "parentFolderViewOption=" + parentFolderViewOption
        + "}";
  }

  /**
   * Compares against any FileEntity through its accessors, pairing each field with the accessor
   * that returns it, for example syncProgress with getPriority. The three required fields are
   * compared directly because the constructor keeps them non-null, and each optional field matches
   * when both sides are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FileEntity) {
      FileEntity that = (FileEntity) o;
      return (this.urn.equals(that.getUrn()))
           && ((this.fileName == null) ? (that.getFileName() == null) : this.fileName.equals(that.getFileName()))
           && (this.latestVersion.equals(that.getLatestVersion()))
           && ((this.folderUrn == null) ? (that.getParentFolderUrn() == null) : this.folderUrn.equals(that.getParentFolderUrn()))
           && ((this.titleBlockImage == null) ? (that.getTitleBlockImage() == null) : this.titleBlockImage.equals(that.getTitleBlockImage()))
           && (this.currentVersion.equals(that.getCurrentVersion()))
           && ((this.currentVersionUrn == null) ? (that.getCurrentVersionUrn() == null) : this.currentVersionUrn.equals(that.getCurrentVersionUrn()))
           && ((this.syncStatus == null) ? (that.getSyncState() == null) : this.syncStatus.equals(that.getSyncState()))
           && ((this.latestDownloadedVersion == null) ? (that.getLocalVersion() == null) : this.latestDownloadedVersion.equals(that.getLocalVersion()))
           && ((this.isAecModelDataMissing == null) ? (that.getHighlighted() == null) : this.isAecModelDataMissing.equals(that.getHighlighted()))
           && ((this.projectId == null) ? (that.getProjectId() == null) : this.projectId.equals(that.getProjectId()))
           && ((this.downloadedRevision == null) ? (that.getVersionNumber() == null) : this.downloadedRevision.equals(that.getVersionNumber()))
           && ((this.syncProgress == null) ? (that.getPriority() == null) : this.syncProgress.equals(that.getPriority()))
           && ((this.isViewablesSynced == null) ? (that.getOfflineCopy() == null) : this.isViewablesSynced.equals(that.getOfflineCopy()))
           && ((this.parentFolderTypeRaw == null) ? (that.getExtraParentFolderType() == null) : this.parentFolderTypeRaw.equals(that.getExtraParentFolderType()))
           && ((this.parentPermissionTypeRaw == null) ? (that.getExtraParentPermissionType() == null) : this.parentPermissionTypeRaw.equals(that.getExtraParentPermissionType()))
           && ((this.parentFolderViewOption == null) ? (that.getExtraParentFolderViewOption() == null) : this.parentFolderViewOption.equals(that.getExtraParentFolderViewOption()));
    }
    return false;
  }

  /**
   * Folds fields in declaration order: it multiplies the running int by 1000003, then XORs in the
   * field's hash, with null counting as 0 and overflow wrapping. From the start value of 1, the
   * first step gives 1000003 ^ urn.hashCode(). It uses the same fields as equals, so equal values
   * hash alike.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= urn.hashCode();
    h$ *= 1000003;
    h$ ^= (fileName == null) ? 0 : fileName.hashCode();
    h$ *= 1000003;
    h$ ^= latestVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (folderUrn == null) ? 0 : folderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (titleBlockImage == null) ? 0 : titleBlockImage.hashCode();
    h$ *= 1000003;
    h$ ^= currentVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (currentVersionUrn == null) ? 0 : currentVersionUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (latestDownloadedVersion == null) ? 0 : latestDownloadedVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (isAecModelDataMissing == null) ? 0 : isAecModelDataMissing.hashCode();
    h$ *= 1000003;
    h$ ^= (projectId == null) ? 0 : projectId.hashCode();
    h$ *= 1000003;
    h$ ^= (downloadedRevision == null) ? 0 : downloadedRevision.hashCode();
    h$ *= 1000003;
    h$ ^= (syncProgress == null) ? 0 : syncProgress.hashCode();
    h$ *= 1000003;
    h$ ^= (isViewablesSynced == null) ? 0 : isViewablesSynced.hashCode();
    h$ *= 1000003;
    h$ ^= (parentFolderTypeRaw == null) ? 0 : parentFolderTypeRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (parentPermissionTypeRaw == null) ? 0 : parentPermissionTypeRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (parentFolderViewOption == null) ? 0 : parentFolderViewOption.hashCode();
    return h$;
  }

  /**
   * Returns a Builder loaded with all seventeen values, including currentVersionUrn, which no
   * Builder setter can supply.
   */
  @Override
  public FileEntity.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Fields start null and are checked only in build, so setters may be called in any order. Only
   * setUrn, setLocalVersion and setCurrentVersion reject null at call time.
   */
  static final class Builder extends FileEntity.Builder {
    private String urn;
    private String fileName;
    private Integer latestVersion;
    private String folderUrn;
    private String titleBlockImage;
    private CurrentVersion currentVersion;
    private String currentVersionUrn;
    private SyncStatus syncStatus;
    private Integer latestDownloadedVersion;
    private Boolean isAecModelDataMissing;
    private String projectId;
    private Integer downloadedRevision;
    private Integer syncProgress;
    private Boolean isViewablesSynced;
    private String parentFolderTypeRaw;
    private String parentPermissionTypeRaw;
    private String parentFolderViewOption;
    /**
     * Starts empty, so build throws until urn, latestVersion (through setLocalVersion) and
     * currentVersion are set.
     */
    Builder() {
    }
    /**
     * Reads through the source's accessors, so any FileEntity can seed a Builder; object fields
     * are copied as references.
     */
    private Builder(FileEntity source) {
      this.urn = source.getUrn();
      this.fileName = source.getFileName();
      this.latestVersion = source.getLatestVersion();
      this.folderUrn = source.getParentFolderUrn();
      this.titleBlockImage = source.getTitleBlockImage();
      this.currentVersion = source.getCurrentVersion();
      this.currentVersionUrn = source.getCurrentVersionUrn();
      this.syncStatus = source.getSyncState();
      this.latestDownloadedVersion = source.getLocalVersion();
      this.isAecModelDataMissing = source.getHighlighted();
      this.projectId = source.getProjectId();
      this.downloadedRevision = source.getVersionNumber();
      this.syncProgress = source.getPriority();
      this.isViewablesSynced = source.getOfflineCopy();
      this.parentFolderTypeRaw = source.getExtraParentFolderType();
      this.parentPermissionTypeRaw = source.getExtraParentPermissionType();
      this.parentFolderViewOption = source.getExtraParentFolderViewOption();
    }
    @Override
    public FileEntity.Builder setParentFolderUrn(String folderUrn) {
      this.folderUrn = folderUrn;
      return this;
    }

    @Override
    public FileEntity.Builder setFileName(String fileName) {
      this.fileName = fileName;
      return this;
    }

    @Override
    public FileEntity.Builder setTitleBlockImage(String titleBlockImage) {
      this.titleBlockImage = titleBlockImage;
      return this;
    }

    @Override
    public FileEntity.Builder setUrn(String urn) {
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }
    /**
     * Sets latestVersion, the value getLatestVersion returns; getLocalVersion reads a different
     * field.
     */
    @Override
    public FileEntity.Builder setLocalVersion(Integer latestVersion) {
      if (latestVersion == null) {
        throw new NullPointerException("Null latestVersion");
      }
      this.latestVersion = latestVersion;
      return this;
    }
    @Override
    public FileEntity.Builder setCurrentVersion(CurrentVersion currentVersion) {
      if (currentVersion == null) {
        throw new NullPointerException("Null currentVersion");
      }
      this.currentVersion = currentVersion;
      return this;
    }
    @Override
    public FileEntity.Builder setSyncState(@Nullable SyncStatus syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    /**
     * Sets latestDownloadedVersion, which getLocalVersion reads back, and accepts null, unlike
     * setLocalVersion.
     */
    @Override
    public FileEntity.Builder setLatestVersion(@Nullable Integer latestDownloadedVersion) {
      this.latestDownloadedVersion = latestDownloadedVersion;
      return this;
    }
    @Override
    public FileEntity.Builder setHighlighted(@Nullable Boolean isAecModelDataMissing) {
      this.isAecModelDataMissing = isAecModelDataMissing;
      return this;
    }
    @Override
    public FileEntity.Builder setProjectId(@Nullable String projectId) {
      this.projectId = projectId;
      return this;
    }
    /**
     * Sets downloadedRevision, which getVersionNumber reads back.
     */
    @Override
    public FileEntity.Builder setRevisionNumber(@Nullable Integer downloadedRevision) {
      this.downloadedRevision = downloadedRevision;
      return this;
    }
    /**
     * Sets syncProgress, which getPriority reads back.
     */
    @Override
    public FileEntity.Builder setVersionNumber(@Nullable Integer syncProgress) {
      this.syncProgress = syncProgress;
      return this;
    }
    @Override
    public FileEntity.Builder setOfflineCopy(@Nullable Boolean isViewablesSynced) {
      this.isViewablesSynced = isViewablesSynced;
      return this;
    }
    @Override
    public FileEntity.Builder setExtraParentFolderType(@Nullable String parentFolderTypeRaw) {
      this.parentFolderTypeRaw = parentFolderTypeRaw;
      return this;
    }
    @Override
    public FileEntity.Builder setExtraParentPermissionType(@Nullable String parentPermissionTypeRaw) {
      this.parentPermissionTypeRaw = parentPermissionTypeRaw;
      return this;
    }
    @Override
    public FileEntity.Builder setExtraParentFolderViewOption(@Nullable String parentFolderViewOption) {
      this.parentFolderViewOption = parentFolderViewOption;
      return this;
    }
    /**
     * Gathers every missing required name before throwing, so a single message lists them all.
     * With urn and currentVersion unset, the message reads "Missing required properties: urn
     * currentVersion". Null optional fields pass through as null.
     */
    @Override
    public FileEntity build() {
      String missing = "";
      if (this.urn == null) {
        missing += " urn";
      }
      if (this.latestVersion == null) {
        missing += " latestVersion";
      }
      if (this.currentVersion == null) {
        missing += " currentVersion";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor's parameter order exactly: many neighbours share the
      // type Integer or String, so swapping two of them would compile and move a value into the
      // wrong field.
      return new AutoValue_FileEntity(
          this.urn,
          this.fileName,
          this.latestVersion,
          this.folderUrn,
          this.titleBlockImage,
          this.currentVersion,
          this.currentVersionUrn,
          this.syncStatus,
          this.latestDownloadedVersion,
          this.isAecModelDataMissing,
          this.projectId,
          this.downloadedRevision,
          this.syncProgress,
          this.isViewablesSynced,
          this.parentFolderTypeRaw,
          this.parentPermissionTypeRaw,
          this.parentFolderViewOption);
    }
  }

}
// CHECKSTYLE:ON
