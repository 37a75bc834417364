/*
 * Converts checklist signature attributes to and from database rows by delegating to the
 * attributes class's own cursor reader and content-values writer.
 */
package com.evrinex.bim.docs.data.model.checklistsignature.converters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;

public class ChecklistSignatureAdapter {

    public ChecklistSignatureAttributes read(Cursor cursor, String caca) {
        return ChecklistSignatureAttributes.fromCursor(cursor);
    }

    public void write(ContentValues cv, String columnPrefix, ChecklistSignatureAttributes sig) {
        // sig must be non-null here.
        cv.putAll(sig.toContentValues());
    }
}
