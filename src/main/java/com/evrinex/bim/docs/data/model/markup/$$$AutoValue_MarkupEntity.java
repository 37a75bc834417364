/*
 * Rebuilds a markup entity from the current Cursor row. The id is read from its own column, and
 * the attributes are read through MarkupAttributesConverter under the key attrs. The two optional
 * extra strings are then read, and all four values go to AutoValue_MarkupEntity.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.markup.db.MarkupAttributesConverter;

abstract class $$$AutoValue_MarkupEntity extends $$$$AutoValue_MarkupEntity {

  /**
   * Forwards the four values unchanged to the parent constructor, which rejects a null id or
   * attrs.
   */
  $$$AutoValue_MarkupEntity(
          String id,
          MarkupAttributes attrs,
          String tmpLocalId,
          String syncStatus) {
    super(id, attrs, tmpLocalId, syncStatus);
  }

  public static AutoValue_MarkupEntity fromCursor(Cursor cursor) {
    final MarkupAttributesConverter adapterMarkupAttributesAdapter = new MarkupAttributesConverter();

    // id is required: getColumnIndexOrThrow throws IllegalArgumentException when the column is
    // absent, unlike the optional columns below that fall back to null.
    final String fieldId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    final MarkupAttributes adapterResultMarkupAttributesAdapter = adapterMarkupAttributesAdapter.read(cursor, "attrs");
    final MarkupAttributes fieldAttrs = adapterResultMarkupAttributesAdapter;
    final int columnIndexTmpLocalId = cursor.getColumnIndex("extra_tmp_local_id");
    final String fieldTmpLocalId = (columnIndexTmpLocalId == -1 || cursor.isNull(columnIndexTmpLocalId)) ? null : cursor.getString(columnIndexTmpLocalId);
    final int columnIndexSyncStatus = cursor.getColumnIndex("extra_sync_status");
    final String fieldSyncStatus = (columnIndexSyncStatus == -1 || cursor.isNull(columnIndexSyncStatus)) ? null : cursor.getString(columnIndexSyncStatus);

    return new AutoValue_MarkupEntity(fieldId, fieldAttrs, fieldTmpLocalId, fieldSyncStatus);
  }

}
