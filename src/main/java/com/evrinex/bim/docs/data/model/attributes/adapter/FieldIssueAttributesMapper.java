/*
 * Moves FieldIssueAttributes between a database row and ContentValues: read builds from the
 * cursor's current row and write merges the object's values, ignoring column.
 */
package com.evrinex.bim.docs.data.model.attributes.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;

public class FieldIssueAttributesMapper {

	public FieldIssueAttributes read(Cursor cursor, String column) {
		return FieldIssueAttributes.fromCursor(cursor);
	}

	public void write(ContentValues cv, String column, FieldIssueAttributes value) {
		// A null value throws here; putAll overwrites keys already present in cv.
		cv.putAll(value.toContentValues());
	}
}
