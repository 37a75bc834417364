/*
 * Reads one labor line's attributes from the current cursor row, turning each optional column into
 * a nullable value.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_LaborWidgetItemAttributes extends $$$$AutoValue_LaborWidgetItemAttributes {

  $$$AutoValue_LaborWidgetItemAttributes(
      int index,
      @Nullable String companyName,
      @Nullable String companyOxygenId,
      @Nullable Integer workersCount,
      @Nullable Integer totalHours,
      @Nullable String comment) {
    super(index, companyName, companyOxygenId, workersCount, totalHours, comment);
  }


  /**
   * The idx column is required and read with getInt, then unboxed into the int index.
   */
  static AutoValue_LaborWidgetItemAttributes createFromCursor(Cursor c) {
    @Nullable
    Integer index = c.getInt(c.getColumnIndexOrThrow("idx"));
    //noinspection ConstantConditions
    @Nullable
    String companyName = null;
    // Each optional column is skipped when absent (index -1) or NULL, leaving that argument null,
    // so a row from a query with fewer columns still loads.
    int _companyNameColumnIndex = c.getColumnIndex("company_name");
    if (_companyNameColumnIndex != -1 && !c.isNull(_companyNameColumnIndex)) {
      companyName = c.getString(_companyNameColumnIndex);
    }
    //noinspection ConstantConditions
    @Nullable
    String companyOxygenId = null;
    int _companyOxygenIdColumnIndex = c.getColumnIndex("company_oxygen_id");
    if (_companyOxygenIdColumnIndex != -1 && !c.isNull(_companyOxygenIdColumnIndex)) {
      companyOxygenId = c.getString(_companyOxygenIdColumnIndex);
    }
    //noinspection ConstantConditions
    @Nullable
    Integer workersCount = null;
    // Worker count and total hours are read with getInt into an Integer, so a missing or NULL
    // value stays null rather than 0.
    int _workersCountColumnIndex = c.getColumnIndex("workers_count");
    if (_workersCountColumnIndex != -1 && !c.isNull(_workersCountColumnIndex)) {
      workersCount = c.getInt(_workersCountColumnIndex);
    }
    //noinspection ConstantConditions
    @Nullable
    Integer totalHours = null;
    int _totalHoursColumnIndex = c.getColumnIndex("total_hours");
    if (_totalHoursColumnIndex != -1 && !c.isNull(_totalHoursColumnIndex)) {
      totalHours = c.getInt(_totalHoursColumnIndex);
    }
    //noinspection ConstantConditions
    @Nullable
    String comment = null;
    // The comment column follows the same absent-or-NULL rule.
    int _commentColumnIndex = c.getColumnIndex("comment");
    if (_commentColumnIndex != -1 && !c.isNull(_commentColumnIndex)) {
      comment = c.getString(_commentColumnIndex);
    }
    // Arguments follow the constructor order: index, company name, company id, worker count, total
    // hours, comment.
    return new AutoValue_LaborWidgetItemAttributes(index, companyName, companyOxygenId, workersCount, totalHours, comment);
  }
}
