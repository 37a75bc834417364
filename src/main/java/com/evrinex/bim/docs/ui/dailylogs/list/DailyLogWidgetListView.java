package com.evrinex.bim.docs.ui.dailylogs.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogFilter;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.ui.base.RefreshView;

import java.util.List;

public interface DailyLogWidgetListView extends RefreshView {

  /**
   * Set the date shown on the screen
   * @param dateText The date to display
   */
  void setDate(@NonNull String dateText);

  /**
   * Show the widgets to be displayed
   *
   * @param widgets The list of widgets to display
   */
  void showWidgetList(List<WidgetComparable> widgets, boolean viewOnly, boolean isLoading);

  void setUpToolbar();

  /**
   * Set the visibility of the refresh view
   *
   * @param visible The visibility state
   */
  void setRefreshVisible(boolean visible);

  /**
   * Show the alert that tells users this is view-only
   */
  void showViewOnlyAlert();

  /**
   * Show an empty state on the list of widgets
   */
  void showEmptyState(
      final boolean isEnableCreateDailyLog,
      final boolean isViewOnly,
      final DailyLogFilter filter
  );

  /**
   * Refresh the RecyclerView adapter
   */
  void refreshAdapter();

  void showSyncFailedAlert();

  /**
   * The fragment reads the second argument as "offline" when choosing the not-synced banner.
   */
  void updateSyncStatus(final SyncStatus syncStatus, boolean isServerMode);

  void showDailyLogStatus(@Nullable final DailyLogStatus dailyLogStatus);

  void setViewOnlyVisible(boolean visible);

  /**
   * The string is handed to the adapter as its selected item.
   */
  void setAdapterFilter(final String filters);

  void setSubmitVisible(boolean visible);
}
