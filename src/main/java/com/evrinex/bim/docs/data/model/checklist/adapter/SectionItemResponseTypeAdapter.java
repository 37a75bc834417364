package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;

/**
 * Moves a SectionItemResponseType between the current cursor row and ContentValues, treating a
 * missing type code as no response type.
 */
public class SectionItemResponseTypeAdapter {

    public SectionItemResponseType readResponseType(Cursor cursor, String prefix) {
        SectionItemResponseType responseType = SectionItemResponseType.fromCursor(cursor);
        // A row whose type code is null reads as null rather than as an object with empty fields.
        return responseType.getTypeCode() == null ? null : responseType;
    }

    public void writeResponseType(ContentValues values, String prefix, SectionItemResponseType type) {
        // Reads can return null, so a null type writes nothing.
        if (type != null) {
            values.putAll(type.getContentValues());
        }
    }
}
