/*
 * Writes a two-value metadata entry to ContentValues, storing the primary value under "key" and
 * the secondary value under "title".
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

abstract class $$AutoValue_FieldIssueMetadataAttributes extends $$$AutoValue_FieldIssueMetadataAttributes {

  $$AutoValue_FieldIssueMetadataAttributes(String primaryValue, String secondaryValue) {
    super(primaryValue, secondaryValue);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 2 matches the two puts below.
    ContentValues ret = new ContentValues(2);
    ret.put("key", getPrimaryValue());
    ret.put("title", getSecondaryValue());
    return ret;
  }
}
