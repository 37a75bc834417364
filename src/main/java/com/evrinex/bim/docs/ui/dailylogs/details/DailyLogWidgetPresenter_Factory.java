/*
 * Provider that builds a DailyLogWidgetPresenter from a provider of DailyLogPresenter.
 */
package com.evrinex.bim.docs.ui.dailylogs.details;

import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;

import javax.inject.Provider;

public final class DailyLogWidgetPresenter_Factory implements Provider<DailyLogWidgetPresenter> {
  private final Provider<DailyLogPresenter> provider;

  public DailyLogWidgetPresenter_Factory(Provider<DailyLogPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public DailyLogWidgetPresenter get() {
    // Asks the provider for a DailyLogPresenter on every call and creates a new presenter with it.
    return newInstance(provider.get());
  }

  public static DailyLogWidgetPresenter_Factory create(Provider<DailyLogPresenter> provider) {
    return new DailyLogWidgetPresenter_Factory(provider);
  }

  /**
   * Builds a presenter directly from an instance, without going through a provider.
   */
  public static DailyLogWidgetPresenter newInstance(DailyLogPresenter widgetRepository) {
    return new DailyLogWidgetPresenter(widgetRepository);
  }
}
