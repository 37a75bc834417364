/*
 * Builds ChecklistAttachmentsPresenter objects for injection code. Four Providers are held, one
 * per constructor argument. get asks each provider for its value and hands the values, in
 * constructor order, to provideInstance, which calls the presenter constructor. create serves
 * callers that hold Providers, and provideInstance serves callers that already hold the values.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.base.ModelDataSource;

import javax.inject.Provider;

public final class ChecklistItemPresenterFactory
    implements Provider<ChecklistAttachmentsPresenter> {

  /**
   * Each provider is read only in get, not at construction, so a dependency is resolved only when
   * a presenter is built.
   */
  private final Provider<SyncCoordinator> syncCoordinatorProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;

  private final Provider<ModelDataSource> modelDataSourceProvider;

  public ChecklistItemPresenterFactory(
      Provider<SyncCoordinator> syncCoordinatorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<ModelDataSource> modelDataSourceProvider) {
    this.syncCoordinatorProvider = syncCoordinatorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.modelDataSourceProvider = modelDataSourceProvider;
  }

  public static ChecklistItemPresenterFactory create(
      Provider<SyncCoordinator> syncCoordinatorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<ModelDataSource> modelDataSourceProvider) {
    return new ChecklistItemPresenterFactory(
        syncCoordinatorProvider,
        resourceProviderProvider,
        appNetworkMonitorProvider,
        modelDataSourceProvider);
  }

  /**
   * Argument order must match the ChecklistAttachmentsPresenter constructor: coordinator, resource
   * provider, network monitor, model data source.
   */
  public static ChecklistAttachmentsPresenter provideInstance(
      SyncCoordinator syncCoordinator,
      ResourceProvider resourceProvider,
      AppNetworkMonitor appNetworkMonitor,
      ModelDataSource modelDataSource) {
    return new ChecklistAttachmentsPresenter(
        syncCoordinator, resourceProvider, appNetworkMonitor, modelDataSource);
  }

  @Override
  public ChecklistAttachmentsPresenter get() {
    // A new presenter is constructed on every call; nothing is cached here.
    return provideInstance(
        syncCoordinatorProvider.get(),
        resourceProviderProvider.get(),
        appNetworkMonitorProvider.get(),
        modelDataSourceProvider.get());
  }
}
