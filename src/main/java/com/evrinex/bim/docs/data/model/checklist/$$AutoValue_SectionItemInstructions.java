/*
 * Writes section item instructions as a two-column row. The instructions_id column is filled from
 * getBody(), and the instructions column is filled from getTitle().
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_SectionItemInstructions extends $$$AutoValue_SectionItemInstructions {

  $$AutoValue_SectionItemInstructions(String instructionsId, String instructions) {
    super(instructionsId, instructions);
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues(2);
    values.put("instructions_id", getBody());
    values.put("instructions", getTitle());
    return values;
  }
}
