/*
 * Builds ChecklistDetailsPresenter instances from seven injected providers. get() asks each
 * provider for a value and passes them to createPresenter, which calls the presenter constructor.
 * The static create() wraps the providers in a new factory, and createPresenter can also be called
 * directly with ready instances, bypassing the providers.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;

/**
 * Implements the raw Provider type; get() narrows its return type to ChecklistDetailsPresenter
 * through a covariant override.
 */
public final class ChecklistDetailsPresenterFactory implements javax.inject.Provider {
  /**
   * Each provider is queried on every get() call, never cached here.
   */
  private final javax.inject.Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider;

  private final javax.inject.Provider<ChecklistPresenter> checklistPresenterProvider;

  private final javax.inject.Provider<AppSettingsStore> appSettingsStoreProvider;

  private final javax.inject.Provider<LbsSelectionScope> lbsSelectionScopeProvider;

  private final javax.inject.Provider<AssigneeManager> assigneeManagerProvider;

  private final javax.inject.Provider<LbsEntityCache> lbsEntityCacheProvider;

  private final javax.inject.Provider<AppNetworkMonitor> appNetworkMonitorProvider;

  /**
   * Stores the providers unchanged without checking them; a null provider only fails when get() is
   * called.
   */
  public ChecklistDetailsPresenterFactory(javax.inject.Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider,
      javax.inject.Provider<ChecklistPresenter> checklistPresenterProvider,
      javax.inject.Provider<AppSettingsStore> appSettingsStoreProvider,
      javax.inject.Provider<LbsSelectionScope> lbsSelectionScopeProvider,
      javax.inject.Provider<AssigneeManager> assigneeManagerProvider,
      javax.inject.Provider<LbsEntityCache> lbsEntityCacheProvider,
      javax.inject.Provider<AppNetworkMonitor> appNetworkMonitorProvider) {
    this.checklistSyncRepositoryProvider = checklistSyncRepositoryProvider;
    this.checklistPresenterProvider = checklistPresenterProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.lbsSelectionScopeProvider = lbsSelectionScopeProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.lbsEntityCacheProvider = lbsEntityCacheProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
  }

  @Override
  public ChecklistDetailsPresenter get() {
    // Every call returns a new presenter. Whether its dependencies are shared depends on how each
    // provider is scoped.
    return createPresenter(checklistSyncRepositoryProvider.get(), checklistPresenterProvider.get(), appSettingsStoreProvider.get(), lbsSelectionScopeProvider.get(), assigneeManagerProvider.get(), lbsEntityCacheProvider.get(), appNetworkMonitorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ChecklistDetailsPresenterFactory create(
      javax.inject.Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider,
      javax.inject.Provider<ChecklistPresenter> checklistPresenterProvider,
      javax.inject.Provider<AppSettingsStore> appSettingsStoreProvider,
      javax.inject.Provider<LbsSelectionScope> lbsSelectionScopeProvider,
      javax.inject.Provider<AssigneeManager> assigneeManagerProvider,
      javax.inject.Provider<LbsEntityCache> lbsEntityCacheProvider,
      javax.inject.Provider<AppNetworkMonitor> appNetworkMonitorProvider) {
    return new ChecklistDetailsPresenterFactory(checklistSyncRepositoryProvider, checklistPresenterProvider, appSettingsStoreProvider, lbsSelectionScopeProvider, assigneeManagerProvider, lbsEntityCacheProvider, appNetworkMonitorProvider);
  }

  /**
   * The arguments must reach the presenter constructor in its own order, which puts
   * LbsSelectionScope fourth, between the settings store and the assignee manager.
   */
  public static ChecklistDetailsPresenter createPresenter(ChecklistSyncRepository checklistSyncRepository,
      ChecklistPresenter checklistPresenter, AppSettingsStore appSettingsStore,
      LbsSelectionScope lbsSelectionScope, AssigneeManager assigneeManager, LbsEntityCache lbsEntityCache,
      AppNetworkMonitor appNetworkMonitor) {
    return new ChecklistDetailsPresenter(checklistSyncRepository, checklistPresenter, appSettingsStore, lbsSelectionScope, assigneeManager, lbsEntityCache, appNetworkMonitor);
  }
}
