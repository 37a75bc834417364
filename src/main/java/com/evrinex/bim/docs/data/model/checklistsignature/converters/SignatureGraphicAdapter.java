/*
 * Reads and writes a signature graphic's database columns by delegating to SignatureGraphic's
 * cursor reader and content values.
 */
package com.evrinex.bim.docs.data.model.checklistsignature.converters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;

public class SignatureGraphicAdapter {

    public SignatureGraphic read(Cursor cursor, String columnPrefix) {
        return SignatureGraphic.fromCursor(cursor);
    }

    public void write(ContentValues cv, String columnPrefix, SignatureGraphic sig) {
        // A null graphic writes no columns.
        if(sig != null) {
            cv.putAll(sig.getContentValues());
        }
    }
}
