/*
 * Turns a file's additional info into ContentValues for a database row, keyed by file_urn,
 * project_id and extra_view_time, the same names the JSON uses.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

/**
 * Maps file additional info to database content values.
 */
@SuppressWarnings("WeakerAccess")
abstract class FileAdditionalInfoRecord extends FileAdditionalInfoBase {

    @Override
    public ContentValues toContentValues() {
        // Sized for the three columns; a null view time goes in as a null value.
        ContentValues contentValues = new ContentValues(3);

        contentValues.put("file_urn", getFileUrn());
        contentValues.put("project_id", getProjectId());
        contentValues.put("extra_view_time", getViewTime());
        return contentValues;
    }

    FileAdditionalInfoRecord(String fileUrn, String projectId, Long viewTime) {
        super(fileUrn, projectId, viewTime);
    }

}
