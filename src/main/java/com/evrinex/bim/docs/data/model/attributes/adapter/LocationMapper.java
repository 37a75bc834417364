/*
 * Moves Location between a database row and ContentValues: read builds from the cursor's current
 * row, write merges its values, and column is unused.
 */
package com.evrinex.bim.docs.data.model.attributes.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.common.Location;

public class LocationMapper {

	public Location read(Cursor cursor, String column) {
		return Location.fromCursor(cursor);
	}

	public void write(ContentValues cv, String column, Location value) {
		// Value must be non-null; matching keys in cv are overwritten.
		cv.putAll(value.toContentValues());
	}
}
