/*
 * Static setters that write an AssigneeManager into a DailyLogWidgetListAdapter's dataSource field
 * and an AppSettingsStore into its preferences field, reaching them from the same package.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

public final class DailyLogWidgetListAdapterBinder {

  public static void setAdapterPresenter(DailyLogWidgetListAdapter target, AssigneeManager source) {
    target.dataSource = source;
  }

  public static void setAdapterDataSource(DailyLogWidgetListAdapter target, AppSettingsStore source) {
    target.preferences = source;
  }
}
