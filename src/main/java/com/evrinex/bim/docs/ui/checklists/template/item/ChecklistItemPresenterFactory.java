package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.base.ModelDataSource;

import javax.inject.Provider;

/**
 * Provider that builds a new ChecklistAttachmentsPresenter on every get call; nothing is cached.
 */
public final class ChecklistItemPresenterFactory
    implements Provider<ChecklistAttachmentsPresenter> {

  private final Provider<SyncCoordinator> checklistRepositoryProvider;

  private final Provider<ResourceProvider> localStoreProvider;

  private final Provider<AppNetworkMonitor> attachmentRepositoryProvider;

  private final Provider<ModelDataSource> eventBusProvider;

  public ChecklistItemPresenterFactory(
      Provider<SyncCoordinator> checklistRepositoryProvider,
      Provider<ResourceProvider> localStoreProvider,
      Provider<AppNetworkMonitor> attachmentRepositoryProvider,
      Provider<ModelDataSource> eventBusProvider) {
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.localStoreProvider = localStoreProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static ChecklistItemPresenterFactory create(
      Provider<SyncCoordinator> checklistRepositoryProvider,
      Provider<ResourceProvider> localStoreProvider,
      Provider<AppNetworkMonitor> attachmentRepositoryProvider,
      Provider<ModelDataSource> eventBusProvider) {
    return new ChecklistItemPresenterFactory(
        checklistRepositoryProvider,
        localStoreProvider,
        attachmentRepositoryProvider,
        eventBusProvider);
  }

  /**
   * Arguments go to the presenter constructor in this order: the coordinator, the resource
   * provider, the network monitor, then the data source.
   */
  public static ChecklistAttachmentsPresenter provideInstance(
      SyncCoordinator checklistRepository,
      ResourceProvider localStore,
      AppNetworkMonitor attachmentRepository,
      ModelDataSource eventBus) {
    return new ChecklistAttachmentsPresenter(
        checklistRepository, localStore, attachmentRepository, eventBus);
  }

  @Override
  public ChecklistAttachmentsPresenter get() {
    // Each dependency provider is asked again on every call, so whether instances are shared
    // depends on how those providers are scoped.
    return provideInstance(
        checklistRepositoryProvider.get(),
        localStoreProvider.get(),
        attachmentRepositoryProvider.get(),
        eventBusProvider.get());
  }
}
