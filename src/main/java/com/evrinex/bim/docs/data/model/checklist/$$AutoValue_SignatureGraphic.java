package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

/**
 * Signature graphic stored as type and content columns.
 */
abstract class $$AutoValue_SignatureGraphic extends $$$AutoValue_SignatureGraphic {

  $$AutoValue_SignatureGraphic(String graphicType, String graphicContent) {
    super(graphicType, graphicContent);
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues(2);
    // "graphic_type" takes getThumbnailUrl and "graphic_content" takes getUrl; keep these
    // pairings.
    values.put("graphic_type", getThumbnailUrl());
    values.put("graphic_content", getUrl());
    return values;
  }
}
