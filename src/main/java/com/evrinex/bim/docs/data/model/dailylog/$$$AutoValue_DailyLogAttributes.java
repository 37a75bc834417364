package com.evrinex.bim.docs.data.model.dailylog;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.base.DataTypeId;

/**
 * Adds construction of daily log attributes from a database row.
 */
abstract class $$$AutoValue_DailyLogAttributes extends $$$$AutoValue_DailyLogAttributes {

  $$$AutoValue_DailyLogAttributes(
      String date,
      String statusRaw,
      DataTypeId createdFrom) {
    super(
        date,
        statusRaw,
        createdFrom);
  }

  /**
   * Instantiates an instance of {@link AutoValue_DailyLogAttributes} with the
   * data from the row a {@link Cursor} points to.
   * <p>
   * A missing or null "status" column is read as {@code null}.
   *
   * @param cursor A cursor which points to a database row
   * @return A new instance of {@link AutoValue_DailyLogAttributes} with the data from
   * the {@link Cursor}
   */
  static AutoValue_DailyLogAttributes createFromCursor(Cursor cursor) {
    final ColumnMapper typeId = new DailyLogAttributes.DataTypeIdToken();
    int idx;

    // The date column is required: getColumnIndexOrThrow throws if the cursor has no "date"
    // column.
    final String _date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
    final String _statusRaw;
    idx = cursor.getColumnIndex("status");
    // Checks the column index first because getColumnIndex returns -1 when the column is absent.
    if (((idx != -1) && !cursor.isNull(idx))) {
      _statusRaw = cursor.getString(idx);
    } else {
      _statusRaw = null;
    }
    // The token decides how createdFrom is stored and read; its result is cast to DataTypeId.
    final DataTypeId _createdFrom = (DataTypeId) typeId.readColumn(cursor, "createdFrom");
    return new AutoValue_DailyLogAttributes(
        _date,
        _statusRaw,
        _createdFrom);
  }

}
