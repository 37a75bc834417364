package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.network.AnalyticsReporter;

import j.a.a;

/**
 * Provides new {@link CrashReporter} instances.
 */
public final class CrashReporterProvider implements a<CrashReporter> {

  private final a<AnalyticsReporter> reporterProvider;
  private final a<AppSettingsStore> preferencesProvider;

  public CrashReporterProvider(a<AnalyticsReporter> reporterProvider, a<AppSettingsStore> preferencesProvider) {
    this.reporterProvider = reporterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static CrashReporterProvider create(a<AnalyticsReporter> reporterProvider, a<AppSettingsStore> preferencesProvider) {
    return new CrashReporterProvider(reporterProvider, preferencesProvider);
  }

  public static CrashReporter newCrashReporter(AnalyticsReporter reporter, AppSettingsStore preferences) {
    return new CrashReporter(reporter, preferences);
  }

  @Override
  public CrashReporter get() {
    return newCrashReporter(reporterProvider.get(), preferencesProvider.get());
  }
}
