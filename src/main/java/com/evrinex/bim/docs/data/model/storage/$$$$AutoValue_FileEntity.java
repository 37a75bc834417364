/*
 * Defines equality and hashing for file entities on top of the values passed to the parent
 * constructor. equals and hashCode are final and read everything through getters, covering the
 * same fifteen values in the same order, and subclasses cannot override them. The constructor
 * values versionNumber, localPath and localVersion take no part in either method, while
 * getProjectId, which is not a constructor argument, does.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

abstract class $$$$AutoValue_FileEntity extends $$$$$AutoValue_FileEntity {
  $$$$AutoValue_FileEntity(
      String urn,
      String fileName,
      Integer priority,
      String parentFolderUrn,
      String titleBlockImage,
      CurrentVersion currentVersion,
      String currentVersionUrn,
      SyncStatus syncState,
      Integer versionNumber,
      Boolean highlighted,
      String localPath,
      Integer localVersion,
      Integer latestVersion,
      Boolean offlineCopy,
      String extraParentFolderType,
      String extraParentPermissionType,
      String extraParentFolderViewOption) {
    // Passes all seventeen values unchanged and in the same order to the parent constructor; this
    // class adds no fields of its own.
    super(urn, fileName, priority, parentFolderUrn, titleBlockImage, currentVersion, currentVersionUrn, syncState, versionNumber, highlighted, localPath, localVersion, latestVersion, offlineCopy, extraParentFolderType, extraParentPermissionType, extraParentFolderViewOption);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FileEntity, so two entities that differ only in localPath, localVersion or
    // versionNumber compare equal. getUrn, getLatestVersion and getCurrentVersion are called on
    // this side without a null test, so they must return non-null here; a null from the other side
    // just yields false.
    if (o instanceof FileEntity) {
      FileEntity that = (FileEntity) o;
      return (this.getUrn().equals(that.getUrn()))
           && ((this.getFileName() == null) ? (that.getFileName() == null) : this.getFileName().equals(that.getFileName()))
           && (this.getLatestVersion().equals(that.getLatestVersion()))
           && ((this.getParentFolderUrn() == null) ? (that.getParentFolderUrn() == null) : this.getParentFolderUrn().equals(that.getParentFolderUrn()))
           && ((this.getTitleBlockImage() == null) ? (that.getTitleBlockImage() == null) : this.getTitleBlockImage().equals(that.getTitleBlockImage()))
           && (this.getCurrentVersion().equals(that.getCurrentVersion()))
           && ((this.getCurrentVersionUrn() == null) ? (that.getCurrentVersionUrn() == null) : this.getCurrentVersionUrn().equals(that.getCurrentVersionUrn()))
           && ((this.getSyncState() == null) ? (that.getSyncState() == null) : this.getSyncState().equals(that.getSyncState()))
           && ((this.getHighlighted() == null) ? (that.getHighlighted() == null) : this.getHighlighted().equals(that.getHighlighted()))
           && ((this.getProjectId() == null) ? (that.getProjectId() == null) : this.getProjectId().equals(that.getProjectId()))
           && ((this.getPriority() == null) ? (that.getPriority() == null) : this.getPriority().equals(that.getPriority()))
           && ((this.getOfflineCopy() == null) ? (that.getOfflineCopy() == null) : this.getOfflineCopy().equals(that.getOfflineCopy()))
           && ((this.getExtraParentFolderType() == null) ? (that.getExtraParentFolderType() == null) : this.getExtraParentFolderType().equals(that.getExtraParentFolderType()))
           && ((this.getExtraParentPermissionType() == null) ? (that.getExtraParentPermissionType() == null) : this.getExtraParentPermissionType().equals(that.getExtraParentPermissionType()))
           && ((this.getExtraParentFolderViewOption() == null) ? (that.getExtraParentFolderViewOption() == null) : this.getExtraParentFolderViewOption().equals(that.getExtraParentFolderViewOption()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the same fifteen values equals compares, multiplying by 1000003 before each XOR and
    // using 0 for nulls, so equal entities hash alike. getUrn, getLatestVersion and
    // getCurrentVersion must be non-null here as well. Reordering the steps changes every hash
    // value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= getUrn().hashCode();
    h$ *= 1000003;
    h$ ^= (getFileName() == null) ? 0 : getFileName().hashCode();
    h$ *= 1000003;
    h$ ^= getLatestVersion().hashCode();
    h$ *= 1000003;
    h$ ^= (getParentFolderUrn() == null) ? 0 : getParentFolderUrn().hashCode();
    h$ *= 1000003;
    h$ ^= (getTitleBlockImage() == null) ? 0 : getTitleBlockImage().hashCode();
    h$ *= 1000003;
    h$ ^= getCurrentVersion().hashCode();
    h$ *= 1000003;
    h$ ^= (getCurrentVersionUrn() == null) ? 0 : getCurrentVersionUrn().hashCode();
    h$ *= 1000003;
    h$ ^= (getSyncState() == null) ? 0 : getSyncState().hashCode();
    h$ *= 1000003;
    h$ ^= (getHighlighted() == null) ? 0 : getHighlighted().hashCode();
    h$ *= 1000003;
    h$ ^= (getProjectId() == null) ? 0 : getProjectId().hashCode();
    h$ *= 1000003;
    h$ ^= (getPriority() == null) ? 0 : getPriority().hashCode();
    h$ *= 1000003;
    h$ ^= (getOfflineCopy() == null) ? 0 : getOfflineCopy().hashCode();
    h$ *= 1000003;
    h$ ^= (getExtraParentFolderType() == null) ? 0 : getExtraParentFolderType().hashCode();
    h$ *= 1000003;
    h$ ^= (getExtraParentPermissionType() == null) ? 0 : getExtraParentPermissionType().hashCode();
    h$ *= 1000003;
    h$ ^= (getExtraParentFolderViewOption() == null) ? 0 : getExtraParentFolderViewOption().hashCode();
    return h$;
  }
}
