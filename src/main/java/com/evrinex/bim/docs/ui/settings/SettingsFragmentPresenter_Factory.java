/*
 * Builds SettingsFragmentPresenter from a ScreenListener provider. get() fetches a listener and
 * constructs a new presenter on every call.
 */
package com.evrinex.bim.docs.ui.settings;

import com.evrinex.bim.docs.injection.ScreenListener;

import javax.inject.Provider;

public final class SettingsFragmentPresenter_Factory implements Provider<SettingsFragmentPresenter> {
  private final Provider<ScreenListener> trackerProvider;

  public SettingsFragmentPresenter_Factory(Provider<ScreenListener> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SettingsFragmentPresenter get() {
    // A listener is requested from the provider on each call, so the result depends on how that
    // provider is scoped.
    return newInstance(trackerProvider.get());
  }

  /**
   * Lives in the same package as the presenter, which lets it call the package-private
   * constructor.
   */
  public static SettingsFragmentPresenter newInstance(ScreenListener tracker) {
    return new SettingsFragmentPresenter(tracker);
  }
}
