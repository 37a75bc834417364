/*
 * Stores a signature graphic as a two-column row: getType() goes under graphic_type and
 * getContent() goes under graphic_content.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_SignatureGraphic extends $$$AutoValue_SignatureGraphic {

  $$AutoValue_SignatureGraphic(String graphicType, String graphicContent) {
    super(graphicType, graphicContent);
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues(2);
    values.put("graphic_type", getType());
    values.put("graphic_content", getContent());
    return values;
  }
}
