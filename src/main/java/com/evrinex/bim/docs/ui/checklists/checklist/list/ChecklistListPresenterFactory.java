/*
 * Builds ChecklistListPresenter instances from twelve javax.inject providers. The constructor only
 * stores the providers. Each get call asks every provider for a value and passes the values to
 * newInstance, which calls the presenter constructor, so every get builds a new presenter. create
 * is a static wrapper around the constructor.
 */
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

public final class ChecklistListPresenterFactory implements Provider<ChecklistListPresenter> {
  /**
   * Every provider field is read on each get call, so a provider that returns new objects yields
   * fresh dependencies per presenter.
   */
  private final Provider<ChecklistSyncRepository> checklistServiceProvider;

  private final Provider<ChecklistPresenter> checklistPresenterProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;

  private final Provider<FilterViewModel> filterManagerProvider;

  private final Provider<IssueFilterRepository> filterRepositoryProvider;

  /**
   * Supplies the value stored as the presenter's userPreferences field.
   */
  private final Provider<AssigneeManager> assigneeManagerProvider;

  /**
   * Supplies the value stored as the presenter's sessionStore field.
   */
  private final Provider<LbsEntityCache> lbsEntityCacheProvider;

  /**
   * Supplies the presenter's configProvider, which the presenter reads for two-panel mode and for
   * filter counting.
   */
  private final Provider<ResourceProvider> configProviderProvider;

  /**
   * Supplies the presenter's projectStore, which the presenter reads for the filters-enabled flag.
   */
  private final Provider<AppSettingsStore> projectStoreProvider;

  private final Provider<ActionEventBus> actionProviderProvider;

  private final Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get.
   */
  public ChecklistListPresenterFactory(
      Provider<ChecklistSyncRepository> checklistServiceProvider,
      Provider<ChecklistPresenter> checklistPresenterProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<FilterViewModel> filterManagerProvider,
      Provider<IssueFilterRepository> filterRepositoryProvider,
      Provider<AssigneeManager> assigneeManagerProvider,
      Provider<LbsEntityCache> lbsEntityCacheProvider,
      Provider<ResourceProvider> configProviderProvider,
      Provider<AppSettingsStore> projectStoreProvider,
      Provider<ActionEventBus> actionProviderProvider,
      Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider) {
    this.checklistServiceProvider = checklistServiceProvider;
    this.checklistPresenterProvider = checklistPresenterProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.lbsEntityCacheProvider = lbsEntityCacheProvider;
    this.configProviderProvider = configProviderProvider;
    this.projectStoreProvider = projectStoreProvider;
    this.actionProviderProvider = actionProviderProvider;
    this.modalVisibilitySubjectProvider = modalVisibilitySubjectProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in the listed order
   * and any side effects they have follow that order.
   */
  @Override
  public ChecklistListPresenter get() {
    // The arguments follow the presenter constructor's order, including assigneeManager before
    // lbsEntityCache; adding a dependency means updating the fields, both constructors, create and
    // newInstance together.
    return newInstance(
        checklistServiceProvider.get(),
        checklistPresenterProvider.get(),
        projectManagerProvider.get(),
        appNetworkMonitorProvider.get(),
        filterManagerProvider.get(),
        filterRepositoryProvider.get(),
        assigneeManagerProvider.get(),
        lbsEntityCacheProvider.get(),
        configProviderProvider.get(),
        projectStoreProvider.get(),
        actionProviderProvider.get(),
        modalVisibilitySubjectProvider.get());
  }

  /**
   * Takes the same provider list in the same order as the constructor and offers it as a static
   * entry point.
   */
  public static ChecklistListPresenterFactory create(
      Provider<ChecklistSyncRepository> checklistServiceProvider,
      Provider<ChecklistPresenter> checklistPresenterProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<FilterViewModel> filterManagerProvider,
      Provider<IssueFilterRepository> filterRepositoryProvider,
      Provider<AssigneeManager> assigneeManagerProvider,
      Provider<LbsEntityCache> lbsEntityCacheProvider,
      Provider<ResourceProvider> configProviderProvider,
      Provider<AppSettingsStore> projectStoreProvider,
      Provider<ActionEventBus> actionProviderProvider,
      Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider) {
    return new ChecklistListPresenterFactory(
        checklistServiceProvider,
        checklistPresenterProvider,
        projectManagerProvider,
        appNetworkMonitorProvider,
        filterManagerProvider,
        filterRepositoryProvider,
        assigneeManagerProvider,
        lbsEntityCacheProvider,
        configProviderProvider,
        projectStoreProvider,
        actionProviderProvider,
        modalVisibilitySubjectProvider);
  }

  /**
   * Builds a presenter from ready values without providers; all twelve parameter types differ, so
   * a misordered argument fails to compile rather than wiring the wrong dependency.
   */
  public static ChecklistListPresenter newInstance(
      ChecklistSyncRepository checklistService,
      ChecklistPresenter checklistPresenter,
      ProjectManager projectManager,
      AppNetworkMonitor appNetworkMonitor,
      FilterViewModel filterManager,
      IssueFilterRepository filterRepository,
      AssigneeManager assigneeManager,
      LbsEntityCache lbsEntityCache,
      ResourceProvider configProvider,
      AppSettingsStore projectStore,
      ActionEventBus actionProvider,
      ModalVisibilitySubject modalVisibilitySubject) {
    // The presenter constructor only stores its arguments, so building one starts no streams until
    // a view is attached through attachChecklistView.
    return new ChecklistListPresenter(
        checklistService,
        checklistPresenter,
        projectManager,
        appNetworkMonitor,
        filterManager,
        filterRepository,
        assigneeManager,
        lbsEntityCache,
        configProvider,
        projectStore,
        actionProvider,
        modalVisibilitySubject);
  }
}
