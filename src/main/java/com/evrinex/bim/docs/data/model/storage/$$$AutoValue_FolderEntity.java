/*
 * Maps the current Cursor row onto a FolderEntity in constructor order. Optional text columns and
 * the file sync progress fall back to null when the column is absent or SQL NULL. The identifier,
 * type, folder type, flag and timestamp columns are required, and the read throws if any of them
 * is missing. Flags are stored as integers and converted to booleans here.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

abstract class $$$AutoValue_FolderEntity extends $$$$AutoValue_FolderEntity {

    /**
     * The three flags and the timestamp are primitives, so this constructor can never receive null
     * for them.
     */
    $$$AutoValue_FolderEntity(
            String urn,
            String parentUrn,
            String title,
            String type,
            String projectId,
            boolean deleted,
            boolean hasSubfolders,
            String folderType,
            String permissionType,
            String extraParentPermissionType,
            boolean isRoot,
            long lastModifiedTimestamp,
            String extraPath,
            String extraViewOption,
            String extraSyncStatus,
            Integer extraFileSyncProgress) {
        super(urn, parentUrn, title, type, projectId, deleted, hasSubfolders, folderType,
                permissionType, extraParentPermissionType, isRoot, lastModifiedTimestamp,
                extraPath, extraViewOption, extraSyncStatus, extraFileSyncProgress);
    }

    /**
     * Every flag is true only for the exact value 1, so a stored 0, 2 or -1 all read as false. The
     * last argument uses the Integer-typed ternary, so a stored progress of 40 boxes to 40, and an
     * absent column gives null rather than 0.
     */
    static AutoValue_FolderEntity createFromCursor(Cursor cursor) {
        // The doc_type column feeds the type parameter, and path and view_option feed extraPath
        // and extraViewOption. Column names do not match parameter names, so keep the positions
        // aligned when adding a field.
        return new AutoValue_FolderEntity(
                cursor.getString(cursor.getColumnIndexOrThrow("urn")),
                cursor.getColumnIndex("parent_urn") == -1|| cursor.isNull(cursor.getColumnIndex("parent_urn"))?null: cursor.getString(cursor.getColumnIndex("parent_urn")),
                cursor.getColumnIndex("title") == -1|| cursor.isNull(cursor.getColumnIndex("title"))?null: cursor.getString(cursor.getColumnIndex("title")),
                cursor.getString(cursor.getColumnIndexOrThrow("doc_type")),
                cursor.getColumnIndex("project_id") == -1|| cursor.isNull(cursor.getColumnIndex("project_id"))?null: cursor.getString(cursor.getColumnIndex("project_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1,
                cursor.getInt(cursor.getColumnIndexOrThrow("has_subfolders")) == 1,
                cursor.getString(cursor.getColumnIndexOrThrow("folder_type")),
                cursor.getColumnIndex("permission_type") == -1|| cursor.isNull(cursor.getColumnIndex("permission_type"))?null: cursor.getString(cursor.getColumnIndex("permission_type")),
                cursor.getColumnIndex("extra_parent_permission_type") == -1|| cursor.isNull(cursor.getColumnIndex("extra_parent_permission_type"))?null: cursor.getString(cursor.getColumnIndex("extra_parent_permission_type")),
                cursor.getInt(cursor.getColumnIndexOrThrow("is_root")) == 1,
                cursor.getLong(cursor.getColumnIndexOrThrow("last_modified_timestamp")),
                cursor.getColumnIndex("path") == -1|| cursor.isNull(cursor.getColumnIndex("path"))?null: cursor.getString(cursor.getColumnIndex("path")),
                cursor.getColumnIndex("view_option") == -1|| cursor.isNull(cursor.getColumnIndex("view_option"))?null: cursor.getString(cursor.getColumnIndex("view_option")),
                cursor.getColumnIndex("extra_sync_status") == -1|| cursor.isNull(cursor.getColumnIndex("extra_sync_status"))?null: cursor.getString(cursor.getColumnIndex("extra_sync_status")),
                cursor.getColumnIndex("extra_file_sync_progress") == -1|| cursor.isNull(cursor.getColumnIndex("extra_file_sync_progress"))?null: cursor.getInt(cursor.getColumnIndex("extra_file_sync_progress")));

    }
}
