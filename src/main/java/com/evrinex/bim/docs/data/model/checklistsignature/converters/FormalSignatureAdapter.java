package com.evrinex.bim.docs.data.model.checklistsignature.converters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;

/**
 * columnPrefix is ignored; fields are read and written under the attributes' own column names.
 */
public class FormalSignatureAdapter {

    public ChecklistFormalSignatureAttributes read(Cursor cursor, String columnPrefix) {
        return ChecklistFormalSignatureAttributes.fromCursor(cursor);
    }

    /**
     * A signature that is not signed yet has no formal part (null) and writes no columns.
     */
    public void write(ContentValues cv, String columnPrefix, ChecklistFormalSignatureAttributes sig) {
        if (sig != null) {
            cv.putAll(sig.toContentValues());
        }
    }
}
