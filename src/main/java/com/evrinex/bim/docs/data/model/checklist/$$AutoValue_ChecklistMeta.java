/*
 * Writes a checklist's signature counts as a three-column row. The constructor passes the
 * required, signed and unsigned totals up to the superclass, and getContentValues copies each one
 * back out under its own column. A null Integer is stored as a SQL NULL, not as zero.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistMeta extends $$$AutoValue_ChecklistMeta {

  $$AutoValue_ChecklistMeta(Integer totalRequiredSignatures, Integer totalSignedSignatures, Integer totalUnsignedSignatures) {
    super(totalRequiredSignatures, totalSignedSignatures, totalUnsignedSignatures);
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues(3);
    values.put("total_required_signatures", getTotalRequiredSignatures());
    values.put("total_signed_signatures", getTotalSignedSignatures());
    values.put("total_unsigned_signatures", getTotalUnsignedSignatures());
    return values;
  }
}
