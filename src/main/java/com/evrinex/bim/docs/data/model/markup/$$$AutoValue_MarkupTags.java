/*
 * Reads a MarkupTags value from the tags_resourceEmbed and tags_starting_revision columns of the
 * current Cursor row. If either column is absent or NULL, that field is left null.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.database.Cursor;

abstract class $$$AutoValue_MarkupTags extends $$$$AutoValue_MarkupTags {

  $$$AutoValue_MarkupTags(
          String resourceEmbed,
          String startingRevision) {
    super(resourceEmbed, startingRevision);
  }

  public static AutoValue_MarkupTags fromCursor(Cursor cursor) {
    // The tags_ prefix matches the keys toContentValues writes in the subclass.
    final int columnIndexResourceEmbed = cursor.getColumnIndex("tags_resourceEmbed");
    final String fieldResourceEmbed = (columnIndexResourceEmbed == -1 || cursor.isNull(columnIndexResourceEmbed)) ? null : cursor.getString(columnIndexResourceEmbed);
    final int columnIndexStartingRevision = cursor.getColumnIndex("tags_starting_revision");
    final String fieldStartingRevision = (columnIndexStartingRevision == -1 || cursor.isNull(columnIndexStartingRevision)) ? null : cursor.getString(columnIndexStartingRevision);

    return new AutoValue_MarkupTags(fieldResourceEmbed, fieldStartingRevision);
  }

}
