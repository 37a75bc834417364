/*
 * Moves RfiAttributes between a database row and ContentValues: read builds from the cursor's
 * current row and write merges the object's values, ignoring column.
 */
package com.evrinex.bim.docs.data.model.attributes.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;

public class RfiAttributesMapper {

	public RfiAttributes read(Cursor cursor, String column) {
		return RfiAttributes.fromCursor(cursor);
	}

	public void write(ContentValues cv, String column, RfiAttributes value) {
		// Value must be non-null; matching keys in cv are overwritten.
		cv.putAll(value.toContentValues());
	}
}
