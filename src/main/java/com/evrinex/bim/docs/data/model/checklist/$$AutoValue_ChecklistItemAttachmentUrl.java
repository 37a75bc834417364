/*
 * Stores a checklist item attachment URL as a single-column row, with getUrl() stored under
 * extra_url. The constructor only forwards extraUrl to the superclass.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistItemAttachmentUrl extends $$$AutoValue_ChecklistItemAttachmentUrl {

  $$AutoValue_ChecklistItemAttachmentUrl(String extraUrl) {
    super(extraUrl);
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues(1);
    values.put("extra_url", getUrl());
    return values;
  }
}
