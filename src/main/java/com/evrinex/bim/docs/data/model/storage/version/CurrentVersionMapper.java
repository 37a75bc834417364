package com.evrinex.bim.docs.data.model.storage.version;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.storage.CurrentVersion;

/**
 * Maps a file's current version to and from the columns of the file's own row.
 */
public class CurrentVersionMapper {

    /**
     * The version is read from the current row.
     */
    public CurrentVersion readVersion(Cursor cursor, String columnName) {
        // Reads from the cursor's current position, so the caller must have moved it to the wanted
        // row.
        return CurrentVersion.fromCursor(cursor);
    }

    /**
     * The version's columns are merged into the row; a missing version writes none.
     */
    public void writeVersion(ContentValues values, String columnName, CurrentVersion version) {
        // A null version adds nothing to values, so no column is set or cleared.
        if (version != null) {
            values.putAll(version.toContentValues());
        }
    }
}
