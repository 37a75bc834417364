/*
 * Static setters that write a DailyLogListPresenter and an IssueTextHelper into
 * DailyLogWidgetListFragment's package-visible presenter and dataSource fields.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;

public final class DailyLogWidgetListFragmentInjector {
  public static void setFragmentPresenter(DailyLogWidgetListFragment fragment, DailyLogListPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void setFragmentDataSource(DailyLogWidgetListFragment fragment, IssueTextHelper dataSource) {
    fragment.dataSource = dataSource;
  }
}
