/*
 * Builds SheetDownloadUseCase instances from three javax.inject providers. The instance get holds
 * the providers and resolves them on each call, and the static newInstance takes ready
 * dependencies directly. create is a static shortcut for the constructor.
 */
package com.evrinex.bim.docs.ui.sheet;

import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import javax.inject.Provider;

/**
 * Implements the raw Provider type; get still returns SheetDownloadUseCase through a covariant
 * return.
 */
public final class SheetDownloadUseCaseFactory implements Provider {
  private final Provider<IssueViewerState> viewerStateProvider;

  private final Provider<AppNetworkMonitor> offlineAvailabilityProvider;

  private final Provider<ModelPartCache> cacheManagerProvider;

  public SheetDownloadUseCaseFactory(Provider<IssueViewerState> viewerStateProvider,
      Provider<AppNetworkMonitor> offlineAvailabilityProvider,
      Provider<ModelPartCache> cacheManagerProvider) {
    this.viewerStateProvider = viewerStateProvider;
    this.offlineAvailabilityProvider = offlineAvailabilityProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SheetDownloadUseCase get() {
    return newInstance(
        viewerStateProvider.get(), offlineAvailabilityProvider.get(), cacheManagerProvider.get());
  }

  public static SheetDownloadUseCaseFactory create(Provider<IssueViewerState> viewerStateProvider,
      Provider<AppNetworkMonitor> offlineAvailabilityProvider,
      Provider<ModelPartCache> cacheManagerProvider) {
    return new SheetDownloadUseCaseFactory(viewerStateProvider, offlineAvailabilityProvider, cacheManagerProvider);
  }

  /**
   * Used by get, and callable directly when the three dependencies are already at hand without
   * providers.
   */
  public static SheetDownloadUseCase newInstance(IssueViewerState viewerState,
      AppNetworkMonitor offlineAvailability, ModelPartCache cacheManager) {
    return new SheetDownloadUseCase(viewerState, offlineAvailability, cacheManager);
  }
}
