/*
 * Concrete layer of FileEntity that adds a toContentValues mapping to the value class it extends.
 * The constructor forwards its seventeen values unchanged. toContentValues writes seventeen keys.
 * Plain strings and integers go in with put. The current version, the sync status, and the
 * nullable Integer and Boolean fields go through converter objects, which write into the same
 * ContentValues under the key they are given.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.IntegerColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.SyncStatusConverter;
import com.evrinex.bim.docs.data.model.storage.version.CurrentVersionMapper;

abstract class $$AutoValue_FileEntity extends $$$AutoValue_FileEntity {

    $$AutoValue_FileEntity(
            String urn,
            String fileName,
            Integer latestVersion,
            String parentFolderUrn,
            String titleBlockImage,
            CurrentVersion currentVersion,
            String currentVersionUrn,
            SyncStatus syncState,
            Integer localVersion,
            Boolean highlighted,
            String localPath,
            Integer versionNumber,
            Integer priority,
            Boolean offlineCopy,
            String extraParentFolderType,
            String extraParentFolderViewOption,
            String extraParentFolderPermission) {
        super(
                urn,
                fileName,
                latestVersion,
                parentFolderUrn,
                titleBlockImage,
                currentVersion,
                currentVersionUrn,
                syncState,
                localVersion,
                highlighted,
                localPath,
                versionNumber,
                priority,
                offlineCopy,
                extraParentFolderType,
                extraParentFolderViewOption,
                extraParentFolderPermission);
    }

    @Override
    public ContentValues toContentValues() {

        // Capacity 17 matches the seventeen keys written below.
        final ContentValues contentValues = new ContentValues(17);
        final CurrentVersionMapper currentVersionMapper = new CurrentVersionMapper();
        final SyncStatusConverter syncStatusConverter = new SyncStatusConverter();
        final IntegerColumnConverter integerConverter = new IntegerColumnConverter();
        final BooleanColumnConverter booleanConverter = new BooleanColumnConverter();

        // Each value lands under the literal key shown, and several keys differ from the getter
        // names. For example, getLocalVersion is stored as latestDownloadedVersion and
        // getHighlighted as isAecModelDataMissing, so a reader of this row must use these keys.
        contentValues.put("urn", this.getUrn());
        contentValues.put("file_name", this.getFileName());
        contentValues.put("latest_version", this.getLatestVersion());
        contentValues.put("parent_folder_urn", this.getParentFolderUrn());
        contentValues.put("title_block_image", this.getTitleBlockImage());
        // The nested CurrentVersion object is handed to the mapper rather than put directly,
        // because ContentValues holds only scalar values.
        currentVersionMapper.writeVersion(contentValues, "currentVersion", this.getCurrentVersion());
        contentValues.put("current_version_urn", this.getCurrentVersionUrn());
        syncStatusConverter.writeSyncStatus(contentValues, "syncStatus", this.getSyncState());
        integerConverter.writeInteger(contentValues, "latestDownloadedVersion", this.getLocalVersion());
        booleanConverter.writeBoolean(contentValues, "isAecModelDataMissing", this.getHighlighted());
        // getProjectId and getExtraParentPermissionType have no matching constructor parameter
        // here; their values come from the class this one extends.
        contentValues.put("extra_project_id", this.getProjectId());
        integerConverter.writeInteger(contentValues, "downloadedRevision", this.getVersionNumber());
        integerConverter.writeInteger(contentValues, "syncProgress", this.getPriority());
        booleanConverter.writeBoolean(contentValues, "isViewablesSynced", this.getOfflineCopy());
        contentValues.put("extra_parent_folder_type", this.getExtraParentFolderType());
        contentValues.put(
                "extra_parent_permission_type", this.getExtraParentPermissionType());
        contentValues.put(
                "extra_parent_folder_view_option", this.getExtraParentFolderViewOption());

        return contentValues;
    }
}
