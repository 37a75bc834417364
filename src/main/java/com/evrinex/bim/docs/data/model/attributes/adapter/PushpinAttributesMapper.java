/*
 * Moves PushpinAttributes between a database row and ContentValues: read builds from the cursor's
 * current row and write merges the object's values, ignoring column.
 */
package com.evrinex.bim.docs.data.model.attributes.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;

public class PushpinAttributesMapper {

	public PushpinAttributes read(Cursor cursor, String column) {
		return PushpinAttributes.fromCursor(cursor);
	}

	public void write(ContentValues cv, String column, PushpinAttributes value) {
		// A null value adds nothing, so cv keeps only what the caller already put in.
		if (value != null) {
			cv.putAll(value.toContentValues());
		}
	}
}
