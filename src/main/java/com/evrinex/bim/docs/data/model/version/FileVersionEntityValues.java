/*
 * Adds the write side for the database: toContentValues turns the entity into a row keyed by the
 * column names that createFromCursor reads.
 */
package com.evrinex.bim.docs.data.model.version;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class FileVersionEntityValues extends FileVersionEntityCursorBase {

  FileVersionEntityValues(
      String urn, Integer versionNumber, @Nullable Integer revisionNumber,
      String lineageUrn) {
    super(urn, versionNumber, revisionNumber, lineageUrn);
  }

  @Override
  @SuppressWarnings("deprecation")
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(4);
    values.put("urn", getUrn());
    values.put("version_number", getVersionNumber());
    // A null revision is put as a null value, so the column is stored as NULL and reads back as
    // null.
    values.put("revision_number", getRevisionNumber());
    values.put("lineage_urn", getLineageUrn());
    return values;
  }
}
