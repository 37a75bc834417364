/*
 * Adds toContentValues to the generated FolderToSync value class, building a two-entry row with
 * the urn under the urn column and the project id under project_id.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

/**
 * Subclass of a FolderToSync auto-generated class needed for custom method
 */
@SuppressWarnings("MagicNumber")
abstract class $AutoValue_FolderToSyncEntity extends $$AutoValue_FolderToSyncEntity {

    $AutoValue_FolderToSyncEntity(String folderUrn, String projectId) {
        super(folderUrn, projectId);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(2);
        values.put("urn", getUrn());
        values.put("project_id", getProjectId());
        return values;
    }

}
