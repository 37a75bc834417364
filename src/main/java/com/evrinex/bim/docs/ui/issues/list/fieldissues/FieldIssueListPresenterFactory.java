/*
 * Builds FieldIssueListPresenter instances for dependency injection from sixteen providers. Each
 * get() call resolves every provider once and passes the values, in constructor order, to
 * newFieldIssueListPresenter. The static create method makes a factory without the constructor.
 * The static newFieldIssueListPresenter method builds a presenter from values already resolved.
 * Because the presenter constructor is positional, any change to its parameters must be mirrored
 * in the fields, constructor, get and both static methods.
 */
package com.evrinex.bim.docs.ui.issues.list.fieldissues;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;

import javax.inject.Provider;

/**
 * Implements javax.inject.Provider, so any holder of a Provider<FieldIssueListPresenter> can get a
 * fresh presenter from it.
 */
public final class FieldIssueListPresenterFactory implements Provider<FieldIssueListPresenter> {
  /**
   * Supplies the presenter's issueRepository, which serves the section query and the field issue
   * sync.
   */
  private final Provider<IssueSyncManager> issueSyncManagerProvider;
  /**
   * Fully qualified because its simple name clashes with the FieldIssueListPresenter in this
   * package. It fills the presenter's second, projectIssuePresenter argument.
   */
  private final Provider<com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter> fieldIssueListPresenterProvider;
  private final Provider<FileEntityCache> fileEntityCacheProvider;
  private final Provider<AssigneeManager> assigneeManagerProvider;
  private final Provider<AppSettingsStore> appSettingsStoreProvider;
  private final Provider<FilterViewModel> filterViewModelProvider;
  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;
  private final Provider<IssueFormState> issueFormStateProvider;
  private final Provider<ProjectManager> projectManagerProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  /**
   * Supplies the network monitor that the base presenter combines with project selection changes
   * to decide when to reload.
   */
  private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;
  /**
   * Supplies the one dependency the list presenter keeps for itself instead of passing it on to
   * BaseIssueListPresenter.
   */
  private final Provider<ChecklistPresenter> checklistPresenterProvider;
  /**
   * Supplies the subject on which the base presenter emits true to open the detail panel.
   */
  private final Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider;
  /**
   * Supplies the activity results the base presenter watches to clear the selection.
   * FieldIssueListPresenter never subscribes to them, because it overrides that subscription.
   */
  private final Provider<ActivityResultSubject> activityResultSubjectProvider;
  private final Provider<IssueTypeListCache> issueTypeListCacheProvider;
  private final Provider<IssueViewerState> issueViewerStateProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public FieldIssueListPresenterFactory(Provider<IssueSyncManager> issueSyncManagerProvider, Provider<com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter> fieldIssueListPresenterProvider, Provider<FileEntityCache> fileEntityCacheProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<FilterViewModel> filterViewModelProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider, Provider<IssueFormState> issueFormStateProvider, Provider<ProjectManager> projectManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AppNetworkMonitor> appNetworkMonitorProvider, Provider<ChecklistPresenter> checklistPresenterProvider, Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider, Provider<ActivityResultSubject> activityResultSubjectProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<IssueViewerState> issueViewerStateProvider) {
    this.issueSyncManagerProvider = issueSyncManagerProvider;
    this.fieldIssueListPresenterProvider = fieldIssueListPresenterProvider;
    this.fileEntityCacheProvider = fileEntityCacheProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
    this.issueFormStateProvider = issueFormStateProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.checklistPresenterProvider = checklistPresenterProvider;
    this.modalVisibilitySubjectProvider = modalVisibilitySubjectProvider;
    this.activityResultSubjectProvider = activityResultSubjectProvider;
    this.issueTypeListCacheProvider = issueTypeListCacheProvider;
    this.issueViewerStateProvider = issueViewerStateProvider;
  }

  /**
   * Every call asks each provider once and builds a new presenter, so this factory caches nothing.
   * Whether the dependencies themselves are shared depends on the providers passed in.
   */
  @Override
  public FieldIssueListPresenter get() {
    // The checklist provider is passed twelfth, matching the presenter constructor's
    // checklistPresenter slot.
    return newFieldIssueListPresenter(issueSyncManagerProvider.get(), fieldIssueListPresenterProvider.get(), fileEntityCacheProvider.get(), assigneeManagerProvider.get(), appSettingsStoreProvider.get(), filterViewModelProvider.get(), issueFilterRepositoryProvider.get(), issueFormStateProvider.get(), projectManagerProvider.get(), resourceProviderProvider.get(), appNetworkMonitorProvider.get(), checklistPresenterProvider.get(), modalVisibilitySubjectProvider.get(), activityResultSubjectProvider.get(), issueTypeListCacheProvider.get(), issueViewerStateProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same sixteen providers in the same order.
   */
  public static FieldIssueListPresenterFactory create(Provider<IssueSyncManager> issueSyncManagerProvider, Provider<com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter> fieldIssueListPresenterProvider, Provider<FileEntityCache> fileEntityCacheProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<FilterViewModel> filterViewModelProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider, Provider<IssueFormState> issueFormStateProvider, Provider<ProjectManager> projectManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AppNetworkMonitor> appNetworkMonitorProvider, Provider<ChecklistPresenter> checklistPresenterProvider, Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider, Provider<ActivityResultSubject> activityResultSubjectProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<IssueViewerState> issueViewerStateProvider) {
    return new FieldIssueListPresenterFactory(issueSyncManagerProvider, fieldIssueListPresenterProvider, fileEntityCacheProvider, assigneeManagerProvider, appSettingsStoreProvider, filterViewModelProvider, issueFilterRepositoryProvider, issueFormStateProvider, projectManagerProvider, resourceProviderProvider, appNetworkMonitorProvider, checklistPresenterProvider, modalVisibilitySubjectProvider, activityResultSubjectProvider, issueTypeListCacheProvider, issueViewerStateProvider);
  }

  /**
   * Builds one presenter from resolved dependencies; get() delegates here so the argument order is
   * written in a single place.
   */
  public static FieldIssueListPresenter newFieldIssueListPresenter(IssueSyncManager issueSyncManager, com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter fieldIssueListPresenter, FileEntityCache fileEntityCache, AssigneeManager assigneeManager, AppSettingsStore appSettingsStore, FilterViewModel filterViewModel, IssueFilterRepository issueFilterRepository, IssueFormState issueFormState, ProjectManager projectManager, ResourceProvider resourceProvider, AppNetworkMonitor appNetworkMonitor, ChecklistPresenter checklistPresenter, ModalVisibilitySubject modalVisibilitySubject, ActivityResultSubject activityResultSubject, IssueTypeListCache issueTypeListCache, IssueViewerState issueViewerState) {
    // Each parameter type of the presenter constructor is different, so a misordered argument
    // fails to compile instead of wiring the wrong dependency.
    return new FieldIssueListPresenter(issueSyncManager, fieldIssueListPresenter, fileEntityCache, assigneeManager, appSettingsStore, filterViewModel, issueFilterRepository, issueFormState, projectManager, resourceProvider, appNetworkMonitor, checklistPresenter, modalVisibilitySubject, activityResultSubject, issueTypeListCache, issueViewerState);
  }
}
