/*
 * Cursor-to-model adapter whose read returns null for any cursor and column, and whose write
 * leaves the given ContentValues unchanged.
 */
package com.evrinex.bim.docs.data.model.attributes.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;

public class BaseIssueRelationshipsMapper {

	public BaseIssueRelationships read(Cursor cursor, String column) {
		return null;
	}

	public void write(ContentValues cv, String column, BaseIssueRelationships value) {
	}
}
