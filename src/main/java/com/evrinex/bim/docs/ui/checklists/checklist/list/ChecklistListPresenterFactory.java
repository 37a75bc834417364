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

import javax.inject.Provider;

/**
 * Provider that builds a new ChecklistListPresenter from injected providers on each get call.
 */
public final class ChecklistListPresenterFactory implements Provider<ChecklistListPresenter> {
  private final Provider<ChecklistSyncRepository> checklistServiceProvider;

  private final Provider<ChecklistPresenter> navigatorProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<AppNetworkMonitor> permissionRepositoryProvider;

  private final Provider<FilterViewModel> filterManagerProvider;

  private final Provider<IssueFilterRepository> filterRepositoryProvider;

  private final Provider<AssigneeManager> userPreferencesProvider;

  private final Provider<LbsEntityCache> sessionStoreProvider;

  private final Provider<ResourceProvider> configProviderProvider;

  private final Provider<AppSettingsStore> projectStoreProvider;

  private final Provider<ActionEventBus> actionProviderProvider;

  private final Provider<ModalVisibilitySubject> twoPanelControllerProvider;

  public ChecklistListPresenterFactory(
      Provider<ChecklistSyncRepository> checklistServiceProvider,
      Provider<ChecklistPresenter> navigatorProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<AppNetworkMonitor> permissionRepositoryProvider,
      Provider<FilterViewModel> filterManagerProvider,
      Provider<IssueFilterRepository> filterRepositoryProvider,
      Provider<AssigneeManager> userPreferencesProvider,
      Provider<LbsEntityCache> sessionStoreProvider,
      Provider<ResourceProvider> configProviderProvider,
      Provider<AppSettingsStore> projectStoreProvider,
      Provider<ActionEventBus> actionProviderProvider,
      Provider<ModalVisibilitySubject> twoPanelControllerProvider) {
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
      Provider<ChecklistSyncRepository> checklistServiceProvider,
      Provider<ChecklistPresenter> navigatorProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<AppNetworkMonitor> permissionRepositoryProvider,
      Provider<FilterViewModel> filterManagerProvider,
      Provider<IssueFilterRepository> filterRepositoryProvider,
      Provider<AssigneeManager> userPreferencesProvider,
      Provider<LbsEntityCache> sessionStoreProvider,
      Provider<ResourceProvider> configProviderProvider,
      Provider<AppSettingsStore> projectStoreProvider,
      Provider<ActionEventBus> actionProviderProvider,
      Provider<ModalVisibilitySubject> twoPanelControllerProvider) {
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
