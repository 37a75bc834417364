/*
 * Builds labor widget attributes from the current row of a database cursor.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_LaborWidgetAttributes extends $$$$AutoValue_LaborWidgetAttributes {

  $$$AutoValue_LaborWidgetAttributes(
      int index,
      @Nullable String title) {
    super(index, title);
  }


  /**
   * The idx column must exist, or getColumnIndexOrThrow throws. The title column may be absent or
   * null, and either case leaves the title null.
   */
  static AutoValue_LaborWidgetAttributes createFromCursor(Cursor c) {
    @Nullable
    Integer index = c.getInt(c.getColumnIndexOrThrow("idx"));
    //noinspection ConstantConditions
    @Nullable
    String title = null;
    int _titleColumnIndex = c.getColumnIndex("title");
    if (_titleColumnIndex != -1 && !c.isNull(_titleColumnIndex)) {
      title = c.getString(_titleColumnIndex);
    }
    return new AutoValue_LaborWidgetAttributes(index, title);
  }
}
