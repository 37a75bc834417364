/*
 * Supplies CrashReporter objects for dependency injection. Each get() resolves the reporter and
 * settings providers and passes the results to the CrashReporter constructor.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.network.AnalyticsReporter;

import javax.inject.Provider;

/**
 * Provides new {@link CrashReporter} instances.
 */
public final class CrashReporterProvider implements Provider<CrashReporter> {

  private final Provider<AnalyticsReporter> reporterProvider;
  private final Provider<AppSettingsStore> preferencesProvider;

  public CrashReporterProvider(Provider<AnalyticsReporter> reporterProvider, Provider<AppSettingsStore> preferencesProvider) {
    this.reporterProvider = reporterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static CrashReporterProvider create(Provider<AnalyticsReporter> reporterProvider, Provider<AppSettingsStore> preferencesProvider) {
    return new CrashReporterProvider(reporterProvider, preferencesProvider);
  }

  /**
   * Nothing is cached, so each call builds a new CrashReporter. Its constructor subscribes to the
   * handled-error stream and the install-id error stream, so every instance adds its own two
   * subscriptions.
   */
  public static CrashReporter newCrashReporter(AnalyticsReporter reporter, AppSettingsStore preferences) {
    return new CrashReporter(reporter, preferences);
  }

  @Override
  public CrashReporter get() {
    return newCrashReporter(reporterProvider.get(), preferencesProvider.get());
  }
}
