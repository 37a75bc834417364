/*
 * Moves IssueAttributes between a database row and ContentValues: read builds from the cursor's
 * current row and write merges the object's values, ignoring column.
 */
package com.evrinex.bim.docs.data.model.attributes.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;

public class IssueAttributesMapper {

	public IssueAttributes read(Cursor cursor, String column) {
		return IssueAttributes.fromCursor(cursor);
	}

	public void write(ContentValues cv, String column, IssueAttributes value) {
		// Value must be non-null; putAll replaces matching keys in cv.
		cv.putAll(value.toContentValues());
	}
}
