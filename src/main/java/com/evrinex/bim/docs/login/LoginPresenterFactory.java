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

/**
 * Builds LoginPresenter from providers, asking each provider for a fresh value on every get().
 */
public final class LoginPresenterFactory implements Provider<LoginPresenter> {
  private final Provider<LoginManager> authService;

  private final Provider<AppNetworkMonitor> loginRepository;

  private final Provider<ScreenListener> analyticsProvider;

  private final Provider<AppSettingsStore> configProvider;

  private final Provider<ResourceProvider> userStoreProvider;

  private final Provider<CrashReporter> networkProvider;

  private final Provider<GeoRegionStore> localStoreProvider;

  private final Provider<DateFormatter> utilitiesProvider;

  /**
   * Parameter order must match the LoginPresenter constructor; names follow the provider fields,
   * not their types.
   */
  public LoginPresenterFactory(
      Provider<LoginManager> authService,
      Provider<AppNetworkMonitor> loginRepository,
      Provider<ScreenListener> analyticsProvider,
      Provider<AppSettingsStore> configProvider,
      Provider<ResourceProvider> userStoreProvider,
      Provider<CrashReporter> networkProvider,
      Provider<GeoRegionStore> localStoreProvider,
      Provider<DateFormatter> utilitiesProvider) {  
    this.authService = authService;
    this.loginRepository = loginRepository;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.userStoreProvider = userStoreProvider;
    this.networkProvider = networkProvider;
    this.localStoreProvider = localStoreProvider;
    this.utilitiesProvider = utilitiesProvider;
  }

  @Override
  public LoginPresenter get() {  
    // Providers are resolved at call time, so each presenter gets whatever instance its provider
    // hands out right then.
    return newPresenter(
        authService.get(),
        loginRepository.get(),
        analyticsProvider.get(),
        configProvider.get(),
        userStoreProvider.get(),
        networkProvider.get(),
        localStoreProvider.get(),
        utilitiesProvider.get());
  }

  public static LoginPresenterFactory create(
      Provider<LoginManager> authService,
      Provider<AppNetworkMonitor> loginRepository,
      Provider<ScreenListener> analyticsProvider,
      Provider<AppSettingsStore> configProvider,
      Provider<ResourceProvider> userStoreProvider,
      Provider<CrashReporter> networkProvider,
      Provider<GeoRegionStore> localStoreProvider,
      Provider<DateFormatter> utilitiesProvider) {  
    return new LoginPresenterFactory(
        authService,
        loginRepository,
        analyticsProvider,
        configProvider,
        userStoreProvider,
        networkProvider,
        localStoreProvider,
        utilitiesProvider);
  }

  /**
   * Builds the presenter directly from dependencies that have already been resolved; argument
   * order is passed through unchanged.
   */
  public static LoginPresenter newPresenter(
      LoginManager authService,
      AppNetworkMonitor loginRepository,
      ScreenListener analyticsProvider,
      AppSettingsStore configProvider,
      ResourceProvider userStoreProvider,
      CrashReporter networkProvider,
      GeoRegionStore localStoreProvider,
      DateFormatter utilitiesProvider) {  
    return new LoginPresenter(
        authService,
        loginRepository,
        analyticsProvider,
        configProvider,
        userStoreProvider,
        networkProvider,
        localStoreProvider,
        utilitiesProvider);
  }
}
