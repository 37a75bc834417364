package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.Collections;
import java.util.List;

/**
 * Converts between a row's instruction columns and a list holding at most one
 * SectionItemInstructions.
 */
public class SectionItemInstructionsAdapter {

    public List<SectionItemInstructions> readSectionItemInstructions(Cursor cursor, String prefix) {
        // The row is parsed once to test the body and again for the element returned; a null or
        // empty body yields the shared immutable empty list.
        return !AppUtils.isNullOrEmpty(SectionItemInstructions.fromCursor(cursor).getBody())
                ? Collections.singletonList(SectionItemInstructions.fromCursor(cursor)) :
                Collections.EMPTY_LIST;
    }

    public void writeSectionItemInstructions(ContentValues values, String prefix,
                                             List<SectionItemInstructions>
                                                     sectionItemInstructions) {
        // Only the first entry's columns are written; a null or empty list adds nothing, and later
        // entries are dropped.
        if (sectionItemInstructions != null && !sectionItemInstructions.isEmpty()) {
            values.putAll(sectionItemInstructions.get(0).getContentValues());
        }
    }
}
