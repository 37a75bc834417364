/*
 * Stores a checklist section item note as a single note_content column taken from getContent().
 * The constructor only forwards noteContent.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistSectionItemNote extends $$$AutoValue_ChecklistSectionItemNote {

  $$AutoValue_ChecklistSectionItemNote(String noteContent) {
    super(noteContent);
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues(1);
    values.put("note_content", getContent());
    return values;
  }
}
