package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistItemAttachmentUrlGsonAdapter;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Value type holding a single attachment URL.
 */
@AutoValue
abstract public class ChecklistItemAttachmentUrl implements Parcelable {

	public static ChecklistItemAttachmentUrl of(String url) {
		return new AutoValue_ChecklistItemAttachmentUrl(url);
	}

	/**
	 * Returns a ChecklistItemAttachmentUrl instance initialized from the provided
	 * database cursor.
	 *
	 * @param cursor Cursor from which to initialize the ChecklistItemAttachmentUrl instance.
	 * @return A ChecklistItemAttachmentUrl instance initialized from the database.
	 */
	public static ChecklistItemAttachmentUrl fromCursor(Cursor cursor) {
		return $$$AutoValue_ChecklistItemAttachmentUrl.createFromCursor(cursor);
	}

	public abstract ContentValues getContentValues();

	/**
	 * JSON goes through a custom adapter instead of the generated one, so the JSON shape is
	 * defined by ChecklistItemAttachmentUrlGsonAdapter.
	 */
	public static TypeAdapter<ChecklistItemAttachmentUrl> typeAdapter(Gson gson) {
		return new ChecklistItemAttachmentUrlGsonAdapter(gson);
	}

	public abstract String getUrl();

}
