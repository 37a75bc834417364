package com.evrinex.bim.docs.data.model.callout;

import android.content.ContentValues;

abstract class $$AutoValue_CalloutEntity extends $$$AutoValue_CalloutEntity {

  $$AutoValue_CalloutEntity(
      String fileUrn,
      String calloutsData) {
    super(
        fileUrn,
        calloutsData);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 2 matches the two columns. The keys are the same ones createFromCursor reads
    // back.
    ContentValues values = new ContentValues(2);
    values.put("file_urn", getFileUrn());
    values.put("callouts_data", getCalloutsData());
    return values;
  }
}
