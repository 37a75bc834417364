package com.evrinex.bim.docs.data.model.dailylog;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.base.DataTypeId;

/**
 * Adds conversion of daily log attributes into database values.
 */
abstract class $$AutoValue_DailyLogAttributes extends $$$AutoValue_DailyLogAttributes {

  $$AutoValue_DailyLogAttributes(
      String date,
      String statusRaw,
      DataTypeId createdFrom) {
    super(
        date,
        statusRaw,
        createdFrom);
  }

  /**
   * Converts this instance into a {@link ContentValues},
   * with all its fields represented as values in the {@link ContentValues}.
   *
   * @return Returns a representation of this class as a {@link ContentValues}
   */
  @Override
  public ContentValues toContentValues() {
    // The capacity of 3 matches the three fields written below.
    ContentValues cv = new ContentValues(3);
    final ColumnMapper typeId = new DailyLogAttributes.DataTypeIdToken();

    cv.put("date", getTitle());
    // A null status is stored as a null value under the "status" key.
    cv.put("status", getStatusValue());
    typeId.writeColumn(cv, "createdFrom", getTypeId());
    return cv;
  }

}
