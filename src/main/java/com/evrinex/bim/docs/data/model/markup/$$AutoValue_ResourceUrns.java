/*
 * Writes the two required strings into ContentValues under svg and screencapture. fromCursor reads
 * these keys with getColumnIndexOrThrow, so renaming either breaks reading back.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;

abstract class $$AutoValue_ResourceUrns extends $$$AutoValue_ResourceUrns {

  $$AutoValue_ResourceUrns(
          String svg,
          String screenCapture) {
    super(svg, screenCapture);
  }

  @Override
  public ContentValues toContentValues() {
    final ContentValues values = new ContentValues(2);
    
    values.put("svg", getUrn());
    values.put("screencapture", getScreenCapture());
    return values;
  }

}
