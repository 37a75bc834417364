/*
 * Writes the two optional tag strings into ContentValues under tags_resourceEmbed and
 * tags_starting_revision, the column names fromCursor reads; a null field is stored as a null
 * value.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;

abstract class $$AutoValue_MarkupTags extends $$$AutoValue_MarkupTags {

  $$AutoValue_MarkupTags(
          String resourceEmbed,
          String startingRevision) {
    super(resourceEmbed, startingRevision);
  }

  @Override
  public ContentValues toContentValues() {
    final ContentValues values = new ContentValues(2);
    
    values.put("tags_resourceEmbed", getResourceEmbed());
    values.put("tags_starting_revision", getStartingRevision());
    return values;
  }

}
