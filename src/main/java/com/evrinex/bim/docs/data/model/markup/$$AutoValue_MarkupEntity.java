/*
 * Turns a markup entity into ContentValues under four keys mirroring fromCursor. These are id,
 * attrs written through MarkupAttributesConverter, and the two optional extra strings, put as null
 * values when unset.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.markup.db.MarkupAttributesConverter;

abstract class $$AutoValue_MarkupEntity extends $$$AutoValue_MarkupEntity {

  $$AutoValue_MarkupEntity(
          String id,
          MarkupAttributes attrs,
          String tmpLocalId,
          String syncStatus) {
    super(id, attrs, tmpLocalId, syncStatus);
  }

  @Override
  public ContentValues toContentValues() {
    final MarkupAttributesConverter adapterMarkupAttributesAdapter = new MarkupAttributesConverter();

    final ContentValues values = new ContentValues(4);
    
    values.put("id", getId());
    // The attributes go through MarkupAttributesConverter under attrs, the same converter and key
    // fromCursor reads with.
    adapterMarkupAttributesAdapter.write(values, "attrs", getAttributes());
    values.put("extra_tmp_local_id", getExtraTmpLocalId());
    values.put("extra_sync_status", getExtraSyncStatus());
    return values;
  }

}
