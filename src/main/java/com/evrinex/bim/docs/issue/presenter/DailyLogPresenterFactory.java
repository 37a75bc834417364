package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class DailyLogPresenterFactory implements Provider {
  private final Provider<ProjectManager> dataProvider;

  private final Provider<LoginSessionStore> networkProvider;

  private final Provider<DailyLogWidgetManager> trackerProvider;

  private final Provider<DateFormatter> dateProvider;

  public DailyLogPresenterFactory(Provider<ProjectManager> dataProvider,
      Provider<LoginSessionStore> networkProvider, Provider<DailyLogWidgetManager> trackerProvider,
          Provider<DateFormatter> dateProvider) {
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

  public static DailyLogPresenterFactory create(Provider<ProjectManager> dataProvider,
      Provider<LoginSessionStore> networkProvider, Provider<DailyLogWidgetManager> trackerProvider,
          Provider<DateFormatter> dateProvider) {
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
