/*
 * Concrete layer of FolderEntity that adds a toContentValues mapping to the value class it
 * extends. The constructor forwards its sixteen values unchanged. toContentValues writes one key
 * per value, sixteen in all, all with direct put calls. The primitive boolean and long values are
 * boxed first.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

abstract class $$AutoValue_FolderEntity extends $$$AutoValue_FolderEntity {

    $$AutoValue_FolderEntity(
            String urn,
            String parentUrn,
            String name,
            String docType,
            String projectId,
            boolean isDeleted,
            boolean hasSubfolders,
            String folderType,
            String permissionType,
            String extraParentPermissionType,
            boolean isRoot,
            long lastModifiedTimestamp,
            String path,
            String viewOption,
            String syncStatusRaw,
            Integer extraFileSyncProgress) {
        super(
                urn,
                parentUrn,
                name,
                docType,
                projectId,
                isDeleted,
                hasSubfolders,
                folderType,
                permissionType,
                extraParentPermissionType,
                isRoot,
                lastModifiedTimestamp,
                path,
                viewOption,
                syncStatusRaw,
                extraFileSyncProgress);
    }

    @Override
    public ContentValues toContentValues() {

        // Capacity 16 matches the sixteen keys written below.
        final ContentValues contentValues = new ContentValues(16);

        contentValues.put("urn", this.getUrn());
        contentValues.put("parent_urn", this.getParentUrn());
        // The folder name is stored under the key "title", not "name".
        contentValues.put("title", this.getName());
        contentValues.put("doc_type", this.getDocType());
        contentValues.put("project_id", this.getProjectId());
        // ContentValues.put takes boxed types, so the primitive booleans and the long timestamp
        // are wrapped with valueOf before storing.
        contentValues.put("deleted", Boolean.valueOf(this.isDeleted()));
        contentValues.put("has_subfolders", Boolean.valueOf(this.hasSubfolders()));
        contentValues.put("folder_type", this.getFolderType());
        contentValues.put("permission_type", this.getPermissionType());
        contentValues.put(
                "extra_parent_permission_type", this.getExtraParentPermissionType());
        contentValues.put("is_root", Boolean.valueOf(this.isRoot()));
        contentValues.put("last_modified_timestamp", Long.valueOf(this.getLastModifiedTimestamp()));
        contentValues.put("path", this.getPath());
        contentValues.put("view_option", this.getViewOption());
        contentValues.put("extra_sync_status", this.getSyncStatusRaw());
        contentValues.put("extra_file_sync_progress", this.getOrder());

        return contentValues;
    }
}
