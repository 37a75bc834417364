/*
 * Pairs a daily log with its widget list and finds a widget entity by type. The list is held by
 * reference as passed, and getWidgets returns that same list.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;

import java.util.List;

/**
 * Daily logs with configured widgets.
 */
public class DailyLogWithWidgets {

  private final DailyLogEntity mDailyLog;
  private final List<WidgetComparable> mWidgets;

  public DailyLogWithWidgets(DailyLogEntity dailyLog,
                             List<WidgetComparable> widgets) {
    mDailyLog = dailyLog;
    mWidgets = widgets;
  }

  public DailyLogEntity getDailyLog() {
    return mDailyLog;
  }

  /**
   * Scans in list order and returns the first entity whose type equals widgetType. With no match
   * it returns the first widget's entity, and an empty list makes get(0) throw
   * IndexOutOfBoundsException.
   */
  public BaseDailyLogWidgetEntity findWidget(DailyLogWidgetType widgetType) {
    for (WidgetComparable widget : mWidgets) {
      BaseDailyLogWidgetEntity entity = widget.getEntity();
      if (entity.getWidgetType().equals(widgetType)) {
        return entity;
      }
    }
    // Return default widget as the back up one
    return mWidgets.get(0).getEntity();
  }

  public List<WidgetComparable> getWidgets() {
    return mWidgets;
  }
}
