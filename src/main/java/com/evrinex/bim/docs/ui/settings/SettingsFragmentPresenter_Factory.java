package com.evrinex.bim.docs.ui.settings;

import com.evrinex.bim.docs.injection.ScreenListener;

import j.a.a;

/**
 * Builds a new presenter on every get() from the current tracker provider.
 */
public final class SettingsFragmentPresenter_Factory implements a<SettingsFragmentPresenter> {
  private final a<ScreenListener> trackerProvider;

  public SettingsFragmentPresenter_Factory(a<ScreenListener> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SettingsFragmentPresenter get() {
    return newInstance(trackerProvider.get());
  }

  public static SettingsFragmentPresenter newInstance(ScreenListener tracker) {
    return new SettingsFragmentPresenter(tracker);
  }
}
