/*
 * Builds a file-version entity from the current row of a database cursor, reading the same column
 * names that toContentValues writes.
 */
package com.evrinex.bim.docs.data.model.version;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract class FileVersionEntityCursorBase extends FileVersionEntityBase {

  FileVersionEntityCursorBase(
      String urn, Integer versionNumber, @Nullable Integer revisionNumber,
      String lineageUrn) {
    super(urn, versionNumber, revisionNumber, lineageUrn);
  }

  static AutoValue_FileVersionEntity createFromCursor(@NonNull Cursor cursor) {
    // getColumnIndexOrThrow makes a missing urn, version_number or lineage_urn column throw
    // IllegalArgumentException.
    String urn = cursor.getString(cursor.getColumnIndexOrThrow("urn"));
    Integer versionNumber = cursor.getInt(cursor.getColumnIndexOrThrow("version_number"));
    Integer revisionNumber;

    // The revision column may be absent or null.
    final int revisionColumnIndex = cursor.getColumnIndex("revision_number");

    // Without the isNull check, getInt on a NULL cell would return a number instead of null.
    if (revisionColumnIndex != -1 && !cursor.isNull(revisionColumnIndex)) {
      revisionNumber = cursor.getInt(revisionColumnIndex);
    } else {
      revisionNumber = null;
    }
    String lineageUrn = cursor.getString(cursor.getColumnIndexOrThrow("lineage_urn"));

    return new AutoValue_FileVersionEntity(urn,
        versionNumber,
        revisionNumber,
        lineageUrn);
  }
}
