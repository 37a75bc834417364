/*
 * Enumerates the daily log widget kinds, each pairing an int view type with a title string
 * resource, and maps view types back to constants.
 */
package com.evrinex.bim.docs.data.model.dailylog.type;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

import app.logging.Logger;

/**
 * Daily log widget types
 */
public enum DailyLogWidgetType {

  WEATHER(10, R.string.weather_title),
  LABOR(20, R.string.labor_title),
  NOTE(30, R.string.note_title);

  final int viewType;
  @StringRes
  final int titleResId;

  DailyLogWidgetType(int viewType, @StringRes int titleResId) {
    this.viewType = viewType;
    this.titleResId = titleResId;
  }

  /**
   * Linear lookup by view type: 20 returns LABOR, while an unmatched value such as 15 is logged
   * and yields null, so callers must handle null.
   */
  public static DailyLogWidgetType fromViewType(int viewType) {
    for (DailyLogWidgetType type: values()) {
      if (type.viewType == viewType) {
        return type;
      }
    }
    Logger.e("Unsupported DailyLogsWidgetType viewType: %s", viewType);
    return null;
  }

  public int getViewType() {
    return viewType;
  }

  public int getTitleResId() {
    return titleResId;
  }
}
