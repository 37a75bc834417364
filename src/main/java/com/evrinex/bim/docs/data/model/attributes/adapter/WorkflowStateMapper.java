/*
 * Moves WorkflowState between a database row and ContentValues: read builds from the cursor's
 * current row, write merges its values, and column is unused.
 */
package com.evrinex.bim.docs.data.model.attributes.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.common.WorkflowState;

public class WorkflowStateMapper {

	public WorkflowState read(Cursor cursor, String column) {
		return WorkflowState.fromCursor(cursor);
	}

	public void write(ContentValues cv, String column, WorkflowState value) {
		// Value must be non-null; putAll replaces matching keys in cv.
		cv.putAll(value.toContentValues());
	}
}
