package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;

/**
 * Provides a ChecklistDetailsPresenter built from seven injected providers.
 */
public final class ChecklistDetailsPresenterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ChecklistSyncRepository> apiProvider;

  private final javax.inject.Provider<ChecklistPresenter> actionCenterProvider;

  private final javax.inject.Provider<AppSettingsStore> navigatorProvider;

  private final javax.inject.Provider<LbsSelectionScope> repositoryProvider;

  private final javax.inject.Provider<AssigneeManager> dataManagerProvider;

  private final javax.inject.Provider<LbsEntityCache> localStoreProvider;

  private final javax.inject.Provider<AppNetworkMonitor> syncManagerProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get() is called.
   */
  public ChecklistDetailsPresenterFactory(javax.inject.Provider<ChecklistSyncRepository> apiProvider,
      javax.inject.Provider<ChecklistPresenter> actionCenterProvider,
      javax.inject.Provider<AppSettingsStore> navigatorProvider,
      javax.inject.Provider<LbsSelectionScope> repositoryProvider,
      javax.inject.Provider<AssigneeManager> dataManagerProvider,
      javax.inject.Provider<LbsEntityCache> localStoreProvider,
      javax.inject.Provider<AppNetworkMonitor> syncManagerProvider) {
    this.apiProvider = apiProvider;
    this.actionCenterProvider = actionCenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.localStoreProvider = localStoreProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  /**
   * Each call resolves every provider again and builds a new presenter; no instance is cached
   * here.
   */
  @Override
  public ChecklistDetailsPresenter get() {
    return createPresenter(apiProvider.get(), actionCenterProvider.get(), navigatorProvider.get(), repositoryProvider.get(), dataManagerProvider.get(), localStoreProvider.get(), syncManagerProvider.get());
  }

  public static ChecklistDetailsPresenterFactory create(
      javax.inject.Provider<ChecklistSyncRepository> apiProvider,
      javax.inject.Provider<ChecklistPresenter> actionCenterProvider,
      javax.inject.Provider<AppSettingsStore> navigatorProvider,
      javax.inject.Provider<LbsSelectionScope> repositoryProvider,
      javax.inject.Provider<AssigneeManager> dataManagerProvider,
      javax.inject.Provider<LbsEntityCache> localStoreProvider,
      javax.inject.Provider<AppNetworkMonitor> syncManagerProvider) {
    return new ChecklistDetailsPresenterFactory(apiProvider, actionCenterProvider, navigatorProvider, repositoryProvider, dataManagerProvider, localStoreProvider, syncManagerProvider);
  }

  /**
   * Argument order here differs from the presenter constructor, which takes the LbsSelectionScope
   * fourth and the AssigneeManager fifth; keep the mapping when adding a dependency.
   */
  public static ChecklistDetailsPresenter createPresenter(ChecklistSyncRepository api,
      ChecklistPresenter actionCenter, AppSettingsStore navigator,
      LbsSelectionScope repository, AssigneeManager dataManager, LbsEntityCache localStore,
      AppNetworkMonitor syncManager) {
    return new ChecklistDetailsPresenter(api, actionCenter, navigator, repository, dataManager, localStore, syncManager);
  }
}
