/*
 * Builds RfiPresenter instances for dependency injection from fifteen providers. Each get() call
 * resolves every provider once and passes the values, in constructor order, to
 * newProjectIssuePresenter. The static create method makes a factory without the constructor. The
 * static newProjectIssuePresenter method builds a presenter from values already resolved. The
 * dependency set matches the field issue presenter factory without the checklist provider. Any
 * change to the RfiPresenter constructor's parameters must be mirrored in the fields, constructor,
 * get and both static methods.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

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
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;

import javax.inject.Provider;

/**
 * Provides RfiPresenter, despite the factory's name.
 */
public final class ProjectIssuePresenterFactory implements Provider<RfiPresenter> {
  /**
   * Supplies the presenter's issue repository, as its first argument.
   */
  private final Provider<IssueSyncManager> issueSyncManagerProvider;
  /**
   * Fully qualified because its simple name matches the RfiPresenter this factory returns. It
   * fills the second constructor slot.
   */
  private final Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> rfiPresenterProvider;
  private final Provider<FileEntityCache> fileEntityCacheProvider;
  private final Provider<AssigneeManager> assigneeManagerProvider;
  private final Provider<AppSettingsStore> appSettingsStoreProvider;
  private final Provider<FilterViewModel> filterViewModelProvider;
  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;
  private final Provider<IssueFormState> issueFormStateProvider;
  private final Provider<ProjectManager> projectManagerProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  /**
   * Supplies the connectivity source the base presenter combines with project selection changes.
   */
  private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;
  /**
   * Supplies the subject used to open the detail panel.
   */
  private final Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider;
  /**
   * Supplies the activity results the base presenter watches to clear the selection.
   */
  private final Provider<ActivityResultSubject> activityResultSubjectProvider;
  private final Provider<IssueTypeListCache> issueTypeListCacheProvider;
  private final Provider<IssueViewerState> issueViewerStateProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public ProjectIssuePresenterFactory(Provider<IssueSyncManager> issueSyncManagerProvider, Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> rfiPresenterProvider, Provider<FileEntityCache> fileEntityCacheProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<FilterViewModel> filterViewModelProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider, Provider<IssueFormState> issueFormStateProvider, Provider<ProjectManager> projectManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AppNetworkMonitor> appNetworkMonitorProvider, Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider, Provider<ActivityResultSubject> activityResultSubjectProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<IssueViewerState> issueViewerStateProvider) {
    this.issueSyncManagerProvider = issueSyncManagerProvider;
    this.rfiPresenterProvider = rfiPresenterProvider;
    this.fileEntityCacheProvider = fileEntityCacheProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
    this.issueFormStateProvider = issueFormStateProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.modalVisibilitySubjectProvider = modalVisibilitySubjectProvider;
    this.activityResultSubjectProvider = activityResultSubjectProvider;
    this.issueTypeListCacheProvider = issueTypeListCacheProvider;
    this.issueViewerStateProvider = issueViewerStateProvider;
  }

  /**
   * Every call asks each provider once and creates a new RfiPresenter. Any caching belongs to the
   * providers, not to this factory.
   */
  @Override
  public RfiPresenter get() {
    return newProjectIssuePresenter(issueSyncManagerProvider.get(), rfiPresenterProvider.get(), fileEntityCacheProvider.get(), assigneeManagerProvider.get(), appSettingsStoreProvider.get(), filterViewModelProvider.get(), issueFilterRepositoryProvider.get(), issueFormStateProvider.get(), projectManagerProvider.get(), resourceProviderProvider.get(), appNetworkMonitorProvider.get(), modalVisibilitySubjectProvider.get(), activityResultSubjectProvider.get(), issueTypeListCacheProvider.get(), issueViewerStateProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same fifteen providers in the same order.
   */
  public static ProjectIssuePresenterFactory create(Provider<IssueSyncManager> issueSyncManagerProvider, Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> rfiPresenterProvider, Provider<FileEntityCache> fileEntityCacheProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<FilterViewModel> filterViewModelProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider, Provider<IssueFormState> issueFormStateProvider, Provider<ProjectManager> projectManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AppNetworkMonitor> appNetworkMonitorProvider, Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider, Provider<ActivityResultSubject> activityResultSubjectProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<IssueViewerState> issueViewerStateProvider) {
    return new ProjectIssuePresenterFactory(issueSyncManagerProvider, rfiPresenterProvider, fileEntityCacheProvider, assigneeManagerProvider, appSettingsStoreProvider, filterViewModelProvider, issueFilterRepositoryProvider, issueFormStateProvider, projectManagerProvider, resourceProviderProvider, appNetworkMonitorProvider, modalVisibilitySubjectProvider, activityResultSubjectProvider, issueTypeListCacheProvider, issueViewerStateProvider);
  }

  /**
   * Builds one presenter from resolved dependencies; get() delegates here so the argument order is
   * written once.
   */
  public static RfiPresenter newProjectIssuePresenter(IssueSyncManager issueSyncManager, com.evrinex.bim.docs.issue.presenter.RfiPresenter rfiPresenter, FileEntityCache fileEntityCache, AssigneeManager assigneeManager, AppSettingsStore appSettingsStore, FilterViewModel filterViewModel, IssueFilterRepository issueFilterRepository, IssueFormState issueFormState, ProjectManager projectManager, ResourceProvider resourceProvider, AppNetworkMonitor appNetworkMonitor, ModalVisibilitySubject modalVisibilitySubject, ActivityResultSubject activityResultSubject, IssueTypeListCache issueTypeListCache, IssueViewerState issueViewerState) {
    return new RfiPresenter(issueSyncManager, rfiPresenter, fileEntityCache, assigneeManager, appSettingsStore, filterViewModel, issueFilterRepository, issueFormState, projectManager, resourceProvider, appNetworkMonitor, modalVisibilitySubject, activityResultSubject, issueTypeListCache, issueViewerState);
  }
}
