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
     * A null sig throws, unlike SignatureGraphicAdapter.
     */
    public void write(ContentValues cv, String columnPrefix, ChecklistFormalSignatureAttributes sig) {
        cv.putAll(sig.toContentValues());
    }
}
