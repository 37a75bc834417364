package com.evrinex.bim.docs.ui.checklists.checklist.list;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;

import j.a.a;

/**
 * Provider that builds a new ChecklistListPresenter from injected providers on each get call.
 */
public final class ChecklistListPresenterFactory implements a<ChecklistListPresenter> {
  private final a<ChecklistSyncRepository> checklistServiceProvider;

  private final a<ChecklistPresenter> navigatorProvider;

  private final a<ProjectManager> projectManagerProvider;

  private final a<AppNetworkMonitor> permissionRepositoryProvider;

  private final a<FilterViewModel> filterManagerProvider;

  private final a<IssueFilterRepository> filterRepositoryProvider;

  private final a<AssigneeManager> userPreferencesProvider;

  private final a<LbsEntityCache> sessionStoreProvider;

  private final a<ResourceProvider> configProviderProvider;

  private final a<AppSettingsStore> projectStoreProvider;

  private final a<ActionEventBus> actionProviderProvider;

  private final a<ModalVisibilitySubject> twoPanelControllerProvider;

  public ChecklistListPresenterFactory(
      a<ChecklistSyncRepository> checklistServiceProvider,
      a<ChecklistPresenter> navigatorProvider,
      a<ProjectManager> projectManagerProvider,
      a<AppNetworkMonitor> permissionRepositoryProvider,
      a<FilterViewModel> filterManagerProvider,
      a<IssueFilterRepository> filterRepositoryProvider,
      a<AssigneeManager> userPreferencesProvider,
      a<LbsEntityCache> sessionStoreProvider,
      a<ResourceProvider> configProviderProvider,
      a<AppSettingsStore> projectStoreProvider,
      a<ActionEventBus> actionProviderProvider,
      a<ModalVisibilitySubject> twoPanelControllerProvider) {
    this.checklistServiceProvider = checklistServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProviderProvider = configProviderProvider;
    this.projectStoreProvider = projectStoreProvider;
    this.actionProviderProvider = actionProviderProvider;
    this.twoPanelControllerProvider = twoPanelControllerProvider;
  }

  @Override
  public ChecklistListPresenter get() {
    // The arguments follow the presenter constructor's order, including userPreferences before
    // sessionStore; adding a dependency means updating the fields, both constructors, create and
    // newInstance together.
    return newInstance(
        checklistServiceProvider.get(),
        navigatorProvider.get(),
        projectManagerProvider.get(),
        permissionRepositoryProvider.get(),
        filterManagerProvider.get(),
        filterRepositoryProvider.get(),
        userPreferencesProvider.get(),
        sessionStoreProvider.get(),
        configProviderProvider.get(),
        projectStoreProvider.get(),
        actionProviderProvider.get(),
        twoPanelControllerProvider.get());
  }

  /**
   * Static entry point that only wraps the twelve providers; nothing is resolved until get is
   * called.
   */
  public static ChecklistListPresenterFactory create(
      a<ChecklistSyncRepository> checklistServiceProvider,
      a<ChecklistPresenter> navigatorProvider,
      a<ProjectManager> projectManagerProvider,
      a<AppNetworkMonitor> permissionRepositoryProvider,
      a<FilterViewModel> filterManagerProvider,
      a<IssueFilterRepository> filterRepositoryProvider,
      a<AssigneeManager> userPreferencesProvider,
      a<LbsEntityCache> sessionStoreProvider,
      a<ResourceProvider> configProviderProvider,
      a<AppSettingsStore> projectStoreProvider,
      a<ActionEventBus> actionProviderProvider,
      a<ModalVisibilitySubject> twoPanelControllerProvider) {
    return new ChecklistListPresenterFactory(
        checklistServiceProvider,
        navigatorProvider,
        projectManagerProvider,
        permissionRepositoryProvider,
        filterManagerProvider,
        filterRepositoryProvider,
        userPreferencesProvider,
        sessionStoreProvider,
        configProviderProvider,
        projectStoreProvider,
        actionProviderProvider,
        twoPanelControllerProvider);
  }

  /**
   * Builds a presenter straight from resolved dependencies, without any providers.
   */
  public static ChecklistListPresenter newInstance(
      ChecklistSyncRepository checklistService,
      ChecklistPresenter navigator,
      ProjectManager projectManager,
      AppNetworkMonitor permissionRepository,
      FilterViewModel filterManager,
      IssueFilterRepository filterRepository,
      AssigneeManager userPreferences,
      LbsEntityCache sessionStore,
      ResourceProvider configProvider,
      AppSettingsStore projectStore,
      ActionEventBus actionProvider,
      ModalVisibilitySubject twoPanelController) {
    return new ChecklistListPresenter(
        checklistService,
        navigator,
        projectManager,
        permissionRepository,
        filterManager,
        filterRepository,
        userPreferences,
        sessionStore,
        configProvider,
        projectStore,
        actionProvider,
        twoPanelController);
  }
}
