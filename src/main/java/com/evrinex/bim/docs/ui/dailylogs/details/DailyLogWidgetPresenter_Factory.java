package com.evrinex.bim.docs.ui.dailylogs.details;

import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;

import j.a.a;

/**
 * Dependency-injection factory; every get() builds a new presenter from the current provider
 * value.
 */
public final class DailyLogWidgetPresenter_Factory implements a<DailyLogWidgetPresenter> {
  private final a<DailyLogPresenter> provider;

  public DailyLogWidgetPresenter_Factory(a<DailyLogPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public DailyLogWidgetPresenter get() {
    return newInstance(provider.get());
  }

  public static DailyLogWidgetPresenter_Factory create(a<DailyLogPresenter> provider) {
    return new DailyLogWidgetPresenter_Factory(provider);
  }

  public static DailyLogWidgetPresenter newInstance(DailyLogPresenter widgetRepository) {
    return new DailyLogWidgetPresenter(widgetRepository);
  }
}
