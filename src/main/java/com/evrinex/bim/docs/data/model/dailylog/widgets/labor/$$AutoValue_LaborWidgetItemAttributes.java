/*
 * Writes a labor item's six attributes into ContentValues columns for a database row. Nullable
 * values are put as nulls, so every row carries all six keys.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;

abstract class $$AutoValue_LaborWidgetItemAttributes extends $$$AutoValue_LaborWidgetItemAttributes {

  $$AutoValue_LaborWidgetItemAttributes(
      int index,
      String companyName,
      String companyOxygenId,
      Integer workersCount,
      Integer totalHours,
      String comment) {
    super(index, companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(6);
    // The "idx" column is filled from getSortOrder(), while the constructor's matching parameter
    // is named index.
    values.put("idx", getSortOrder());
    values.put("company_name", getCompanyName());
    values.put("company_oxygen_id", getCompanyOxygenId());
    // workersCount and totalHours are Integers, so an absent count is stored as a null column, not
    // as 0.
    values.put("workers_count", getWorkersCount());
    values.put("total_hours", getTotalHours());
    values.put("comment", getComment());
    return values;
  }

}
