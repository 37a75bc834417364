package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

/**
 * DB converter for the signature error column. The checklist_signature table keeps no error, so
 * like the other unstored columns reads give null and writes are ignored; the error lives only in
 * the server response.
 */
public class SignatureErrorReader {

    /**
     * Always null, so an entity loaded from the database never carries a signature error.
     */
    @Nullable
    public SignatureError read(Cursor cursor, String columnName) {
        return null;
    }

    /**
     * The error is dropped and nothing is stored.
     */
    public void write(ContentValues values, String columnName, @Nullable SignatureError error) {
    }
}
