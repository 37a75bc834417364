package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;

public final class ChecklistDetailsPresenterFactory implements j.a.a {
  private final j.a.a<ChecklistSyncRepository> apiProvider;

  private final j.a.a<ChecklistPresenter> actionCenterProvider;

  private final j.a.a<AppSettingsStore> navigatorProvider;

  private final j.a.a<LbsSelectionScope> repositoryProvider;

  private final j.a.a<AssigneeManager> dataManagerProvider;

  private final j.a.a<LbsEntityCache> localStoreProvider;

  private final j.a.a<AppNetworkMonitor> syncManagerProvider;

  public ChecklistDetailsPresenterFactory(j.a.a<ChecklistSyncRepository> apiProvider,
      j.a.a<ChecklistPresenter> actionCenterProvider,
      j.a.a<AppSettingsStore> navigatorProvider,
      j.a.a<LbsSelectionScope> repositoryProvider,
      j.a.a<AssigneeManager> dataManagerProvider,
      j.a.a<LbsEntityCache> localStoreProvider,
      j.a.a<AppNetworkMonitor> syncManagerProvider) {
    this.apiProvider = apiProvider;
    this.actionCenterProvider = actionCenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.localStoreProvider = localStoreProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public ChecklistDetailsPresenter get() {
    return createPresenter(apiProvider.get(), actionCenterProvider.get(), navigatorProvider.get(), repositoryProvider.get(), dataManagerProvider.get(), localStoreProvider.get(), syncManagerProvider.get());
  }

  public static ChecklistDetailsPresenterFactory create(
      j.a.a<ChecklistSyncRepository> apiProvider,
      j.a.a<ChecklistPresenter> actionCenterProvider,
      j.a.a<AppSettingsStore> navigatorProvider,
      j.a.a<LbsSelectionScope> repositoryProvider,
      j.a.a<AssigneeManager> dataManagerProvider,
      j.a.a<LbsEntityCache> localStoreProvider,
      j.a.a<AppNetworkMonitor> syncManagerProvider) {
    return new ChecklistDetailsPresenterFactory(apiProvider, actionCenterProvider, navigatorProvider, repositoryProvider, dataManagerProvider, localStoreProvider, syncManagerProvider);
  }

  public static ChecklistDetailsPresenter createPresenter(ChecklistSyncRepository api,
      ChecklistPresenter actionCenter, AppSettingsStore navigator,
      LbsSelectionScope repository, AssigneeManager dataManager, LbsEntityCache localStore,
      AppNetworkMonitor syncManager) {
    return new ChecklistDetailsPresenter(api, actionCenter, navigator, repository, dataManager, localStore, syncManager);
  }
}
