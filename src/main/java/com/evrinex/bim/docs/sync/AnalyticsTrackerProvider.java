/*
 * Supplies AnalyticsTracker objects for dependency injection. It holds two providers and resolves
 * both on every get(), then hands the results to the tracker constructor, so each call yields a
 * new tracker.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.network.ApplicationContextHolder;

import javax.inject.Provider;

/**
 * Provides new {@link AnalyticsTracker} instances.
 */
public final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {

  /**
   * Not resolved until get(); the constructor only stores it.
   */
  private final Provider<ApplicationContextHolder> contextHolderProvider;
  private final Provider<AppSettingsStore> settingsStoreProvider;

  public AnalyticsTrackerProvider(Provider<ApplicationContextHolder> contextHolderProvider, Provider<AppSettingsStore> settingsStoreProvider) {
    this.contextHolderProvider = contextHolderProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  public static AnalyticsTrackerProvider create(Provider<ApplicationContextHolder> contextHolderProvider, Provider<AppSettingsStore> settingsStoreProvider) {
    return new AnalyticsTrackerProvider(contextHolderProvider, settingsStoreProvider);
  }

  /**
   * Builds a tracker from ready instances and never touches the stored providers.
   */
  public static AnalyticsTracker newAnalyticsTracker(ApplicationContextHolder contextHolder, AppSettingsStore settingsStore) {
    return new AnalyticsTracker(contextHolder, settingsStore);
  }

  @Override
  public AnalyticsTracker get() {
    // Java evaluates arguments left to right, so the context holder is fetched before the settings
    // store.
    return newAnalyticsTracker(contextHolderProvider.get(), settingsStoreProvider.get());
  }
}
