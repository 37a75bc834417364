package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.core.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.util.DateFormatter;

import j.a.a;

public final class DailyLogPresenterFactory implements a {
  private final a<ProjectManager> dataProvider;

  private final a<LoginSessionStore> networkProvider;

  private final a<DailyLogWidgetManager> trackerProvider;

  private final a<DateFormatter> dateProvider;

  public DailyLogPresenterFactory(a<ProjectManager> dataProvider,
      a<LoginSessionStore> networkProvider, a<DailyLogWidgetManager> trackerProvider,
          a<DateFormatter> dateProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.trackerProvider = trackerProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public DailyLogPresenter get() {
    // Each call builds a new presenter; argument order must match the DailyLogPresenter
    // constructor.
    return newInstance(dataProvider.get(), networkProvider.get(), trackerProvider.get(), dateProvider.get());
  }

  public static DailyLogPresenterFactory create(a<ProjectManager> dataProvider,
      a<LoginSessionStore> networkProvider, a<DailyLogWidgetManager> trackerProvider,
          a<DateFormatter> dateProvider) {
    return new DailyLogPresenterFactory(dataProvider, networkProvider, trackerProvider, dateProvider);
  }

  /**
   * Creates the presenter from its dependencies.
   */
  public static DailyLogPresenter newInstance(ProjectManager data, LoginSessionStore network,
      DailyLogWidgetManager tracker, DateFormatter dateFormatter) {
    return new DailyLogPresenter(data, network, tracker, dateFormatter);
  }
}
