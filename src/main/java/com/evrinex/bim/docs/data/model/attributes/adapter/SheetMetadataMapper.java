/*
 * Moves SheetMetadata between a database row and ContentValues: read builds from the cursor's
 * current row and write merges the object's values, ignoring column.
 */
package com.evrinex.bim.docs.data.model.attributes.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

public class SheetMetadataMapper {

	public SheetMetadata read(Cursor cursor, String column) {
		return SheetMetadata.fromCursor(cursor);
	}

	public void write(ContentValues cv, String column, SheetMetadata value) {
		// A null value adds nothing, leaving cv as the caller built it.
		if (value != null) {
			cv.putAll(value.toContentValues());
		}
	}
}
