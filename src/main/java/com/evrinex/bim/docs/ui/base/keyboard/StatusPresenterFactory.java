/*
 * Provider that returns a new StatusPresenter on every get. The factory itself is a single
 * instance, created lazily when InstanceHolder is first used, and class initialization runs only
 * once even across threads.
 */
package com.evrinex.bim.docs.ui.base.keyboard;

import javax.inject.Provider;

public final class StatusPresenterFactory implements Provider<StatusPresenter> {

  @Override
  public StatusPresenter get() {
    return createPresenter();
  }

  public static StatusPresenterFactory getInstance() {
    return StatusPresenterFactory.InstanceHolder.instance;
  }

  public static StatusPresenter createPresenter() {
    return new StatusPresenter();
  }

  private static final class InstanceHolder {

    private static final StatusPresenterFactory instance = new StatusPresenterFactory();
  }
}
