/*
 * Builds DailyLogPresenter objects for a javax.inject injector. It holds one Provider per
 * constructor argument and queries each one on every get. create wraps the given providers, and
 * newInstance builds a presenter straight from dependencies that are already resolved.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Raw Provider, so get returning DailyLogPresenter overrides Object get covariantly.
 */
public final class DailyLogPresenterFactory implements Provider {
  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<LoginSessionStore> loginSessionStoreProvider;

  private final Provider<DailyLogWidgetManager> dailyLogWidgetManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Only stores the providers; nothing is fetched until get.
   */
  public DailyLogPresenterFactory(Provider<ProjectManager> projectManagerProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider, Provider<DailyLogWidgetManager> dailyLogWidgetManagerProvider,
          Provider<DateFormatter> dateFormatterProvider) {
    this.projectManagerProvider = projectManagerProvider;
    this.loginSessionStoreProvider = loginSessionStoreProvider;
    this.dailyLogWidgetManagerProvider = dailyLogWidgetManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public DailyLogPresenter get() {
    // Each call makes a new presenter; whether dependencies are shared depends on the providers.
    return newInstance(projectManagerProvider.get(), loginSessionStoreProvider.get(), dailyLogWidgetManagerProvider.get(), dateFormatterProvider.get());
  }

  public static DailyLogPresenterFactory create(Provider<ProjectManager> projectManagerProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider, Provider<DailyLogWidgetManager> dailyLogWidgetManagerProvider,
          Provider<DateFormatter> dateFormatterProvider) {
    return new DailyLogPresenterFactory(projectManagerProvider, loginSessionStoreProvider, dailyLogWidgetManagerProvider, dateFormatterProvider);
  }

  /**
   * Creates the presenter from its dependencies.
   */
  public static DailyLogPresenter newInstance(ProjectManager data, LoginSessionStore network,
      DailyLogWidgetManager tracker, DateFormatter dateFormatter) {
    // Passed by position: data is the ProjectManager and network the LoginSessionStore, matching
    // the constructor's network and local.
    return new DailyLogPresenter(data, network, tracker, dateFormatter);
  }
}
