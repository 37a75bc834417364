/*
 * Turns the current Cursor row into a FileEntity, filling seventeen fields in the constructor's
 * order. Plain text columns are read inline with the same rule used for the other entities here:
 * an absent column or SQL NULL gives null. Nested and typed values are delegated to converter and
 * mapper objects that take the cursor and a column name, so their null handling lives in those
 * helpers. These values are the current version, the sync status, the counters and the flags.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.IntegerColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.SyncStatusConverter;
import com.evrinex.bim.docs.data.model.storage.version.CurrentVersionMapper;

abstract class $$$AutoValue_FileEntity extends $$$$AutoValue_FileEntity {

    /**
     * No validation here; the arguments are forwarded unchanged and in the same order to the
     * superclass.
     */
    $$$AutoValue_FileEntity(
            String urn,
            String name,
            Integer latestVersion,
            String parentFolderUrn,
            String titleBlockImage,
            CurrentVersion currentVersion,
            String currentVersionUrn,
            SyncStatus syncStatus,
            Integer latestDownloadedVersion,
            Boolean isAecModelDataMissing,
            String projectId,
            Integer downloadedRevision,
            Integer syncProgress,
            Boolean isViewablesSynced,
            String extraParentFolderType,
            String extraParentPermissionType,
            String extraParentFolderViewOption) {
        super(urn, name, latestVersion, parentFolderUrn, titleBlockImage, currentVersion,
                currentVersionUrn, syncStatus, latestDownloadedVersion, isAecModelDataMissing,
                projectId, downloadedRevision, syncProgress, isViewablesSynced,
                extraParentFolderType, extraParentPermissionType, extraParentFolderViewOption);
    }

    /**
     * Four helper objects are allocated on every call, and the method keeps no state between rows.
     */
    static AutoValue_FileEntity createFromCursor(Cursor cursor) {
        CurrentVersionMapper currentVersionHelper = new CurrentVersionMapper();
        SyncStatusConverter syncStatusConverter = new SyncStatusConverter();
        IntegerColumnConverter integerColumnConverter = new IntegerColumnConverter();
        BooleanColumnConverter booleanColumnConverter = new BooleanColumnConverter();
        // Only "urn" and "latest_version" are mandatory, and a missing column makes
        // getColumnIndexOrThrow throw. Because latest_version is read with getInt, which returns a
        // primitive, the boxed value is never null. latestDownloadedVersion and downloadedRevision
        // differ because they go through readInteger. Helper column names such as "syncStatus" and
        // "currentVersion" are used exactly as written, so renaming a database column means
        // changing the string here.
        return new AutoValue_FileEntity(
                cursor.getString(cursor.getColumnIndexOrThrow("urn")),
                cursor.getColumnIndex("file_name") == -1 || cursor.isNull(cursor.getColumnIndex("file_name")) ? null : cursor.getString(cursor.getColumnIndex("file_name")),
                cursor.getInt(cursor.getColumnIndexOrThrow("latest_version")),
                cursor.getColumnIndex("parent_folder_urn") == -1|| cursor.isNull(cursor.getColumnIndex("parent_folder_urn"))?null: cursor.getString(cursor.getColumnIndex("parent_folder_urn")),
                cursor.getColumnIndex("title_block_image") == -1|| cursor.isNull(cursor.getColumnIndex("title_block_image"))?null: cursor.getString(cursor.getColumnIndex("title_block_image")),
                currentVersionHelper.readVersion(cursor, "currentVersion"),
                cursor.getColumnIndex("current_version_urn") == -1|| cursor.isNull(cursor.getColumnIndex("current_version_urn"))?null: cursor.getString(cursor.getColumnIndex("current_version_urn")),
                syncStatusConverter.readSyncStatus(cursor, "syncStatus"),
                integerColumnConverter.readInteger(cursor, "latestDownloadedVersion"),
                booleanColumnConverter.readBoolean(cursor, "isAecModelDataMissing"),
                cursor.getColumnIndex("extra_project_id") == -1|| cursor.isNull(cursor.getColumnIndex("extra_project_id"))?null: cursor.getString(cursor.getColumnIndex("extra_project_id")),
                integerColumnConverter.readInteger(cursor, "downloadedRevision"),
                integerColumnConverter.readInteger(cursor, "syncProgress"),
                booleanColumnConverter.readBoolean(cursor, "isViewablesSynced"),
                cursor.getColumnIndex("extra_parent_folder_type") == -1|| cursor.isNull(cursor.getColumnIndex("extra_parent_folder_type")) ?null: cursor.getString(cursor.getColumnIndex("extra_parent_folder_type")),
                cursor.getColumnIndex("extra_parent_permission_type") == -1|| cursor.isNull(cursor.getColumnIndex("extra_parent_permission_type"))?null: cursor.getString(cursor.getColumnIndex("extra_parent_permission_type")),
                cursor.getColumnIndex("extra_parent_folder_view_option") == -1|| cursor.isNull(cursor.getColumnIndex("extra_parent_folder_view_option"))?null: cursor.getString(cursor.getColumnIndex("extra_parent_folder_view_option")));
    }
}
