package com.evrinex.bim.docs.ui.sheet;

import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import j.a.a;

/**
 * Provider-based factory: each get builds a new use case from the providers' current values.
 */
public final class SheetDownloadUseCaseFactory implements a {
  private final a<IssueViewerState> viewerStateProvider;

  private final a<AppNetworkMonitor> offlineAvailabilityProvider;

  private final a<ModelPartCache> cacheManagerProvider;

  public SheetDownloadUseCaseFactory(a<IssueViewerState> viewerStateProvider,
      a<AppNetworkMonitor> offlineAvailabilityProvider,
      a<ModelPartCache> cacheManagerProvider) {
    this.viewerStateProvider = viewerStateProvider;
    this.offlineAvailabilityProvider = offlineAvailabilityProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SheetDownloadUseCase get() {
    return newInstance(
        viewerStateProvider.get(), offlineAvailabilityProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Static helpers let generated wiring create the factory or the instance directly.
   */
  public static SheetDownloadUseCaseFactory create(a<IssueViewerState> viewerStateProvider,
      a<AppNetworkMonitor> offlineAvailabilityProvider,
      a<ModelPartCache> cacheManagerProvider) {
    return new SheetDownloadUseCaseFactory(viewerStateProvider, offlineAvailabilityProvider, cacheManagerProvider);
  }

  public static SheetDownloadUseCase newInstance(IssueViewerState viewerState,
      AppNetworkMonitor offlineAvailability, ModelPartCache cacheManager) {
    return new SheetDownloadUseCase(viewerState, offlineAvailability, cacheManager);
  }
}
