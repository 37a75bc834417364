/*
 * Builds LoginPresenter instances through the javax.inject Provider interface. The constructor,
 * and the static create, keep one Provider for each LoginPresenter constructor argument. get()
 * asks every Provider for a value on each call and passes the values positionally to newPresenter.
 * newPresenter constructs a new LoginPresenter every time, so two get() calls never share a
 * presenter. Whether the dependencies themselves are shared depends on the Providers that were
 * passed in.
 */
package com.evrinex.bim.docs.login;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Provider<LoginPresenter> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;

  private final Provider<ScreenListener> analyticsProvider;

  private final Provider<AppSettingsStore> appSettingsStoreProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<GeoRegionStore> geoRegionStoreProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Parameter order must match the LoginPresenter constructor.
   */
  public LoginPresenterFactory(
      Provider<LoginManager> loginManagerProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<ScreenListener> analyticsProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<GeoRegionStore> geoRegionStoreProvider,
      Provider<DateFormatter> dateFormatterProvider) {  
    this.loginManagerProvider = loginManagerProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.geoRegionStoreProvider = geoRegionStoreProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public LoginPresenter get() {  
    // Resolves all eight providers in constructor order on every call. Whatever each Provider
    // returns is passed on without any check.
    return newPresenter(
        loginManagerProvider.get(),
        appNetworkMonitorProvider.get(),
        analyticsProvider.get(),
        appSettingsStoreProvider.get(),
        resourceProviderProvider.get(),
        crashReporterProvider.get(),
        geoRegionStoreProvider.get(),
        dateFormatterProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point. The result keeps the given
   * providers and resolves nothing until get() is called.
   */
  public static LoginPresenterFactory create(
      Provider<LoginManager> loginManagerProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<ScreenListener> analyticsProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<GeoRegionStore> geoRegionStoreProvider,
      Provider<DateFormatter> dateFormatterProvider) {  
    return new LoginPresenterFactory(
        loginManagerProvider,
        appNetworkMonitorProvider,
        analyticsProvider,
        appSettingsStoreProvider,
        resourceProviderProvider,
        crashReporterProvider,
        geoRegionStoreProvider,
        dateFormatterProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, skipping the providers. The
   * arguments go to the LoginPresenter constructor in the same order.
   */
  public static LoginPresenter newPresenter(
      LoginManager loginManager,
      AppNetworkMonitor appNetworkMonitor,
      ScreenListener analyticsProvider,
      AppSettingsStore appSettingsStore,
      ResourceProvider resourceProvider,
      CrashReporter crashReporter,
      GeoRegionStore geoRegionStore,
      DateFormatter dateFormatter) {  
    return new LoginPresenter(
        loginManager,
        appNetworkMonitor,
        analyticsProvider,
        appSettingsStore,
        resourceProvider,
        crashReporter,
        geoRegionStore,
        dateFormatter);
  }
}
