/*
 * Supplies FieldIssueMetadataPresenter instances to a javax.inject consumer. It holds one Provider
 * per constructor dependency and resolves all of them each time get() is called. The static create
 * method and the public constructor only store the providers. newPresenter is the single place
 * that calls the presenter constructor, and get() funnels into it after unwrapping each Provider.
 * Apart from the stored providers, nothing is kept between calls, so whether two presenters see
 * the same manager or cache depends on what each Provider hands back.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;

import javax.inject.Provider;

/**
 * Builds a FieldIssueMetadataPresenter from sixteen injected providers.
 */
public final class IssueListPresenterFactory implements Provider {
  /**
   * Providers are kept rather than resolved objects, so nothing is built when the factory is
   * constructed and each dependency is fetched only when get() runs. Field order matches the
   * parameter order of newPresenter and of the presenter constructor. Every one of the sixteen
   * types differs, so a misordered argument fails to compile instead of passing the wrong object.
   */
  private final Provider<IssueSyncManager> issueSyncManager;
  private final Provider<FieldIssueListPresenter> fieldIssueListPresenter;
  private final Provider<FileEntityCache> fileEntityCache;
  private final Provider<AssigneeManager> assigneeManager;
  private final Provider<AppSettingsStore> appSettingsStore;
  private final Provider<LbsEntityCache> lbsEntityCache;
  private final Provider<FilterViewModel> filterViewModel;
  private final Provider<IssueFilterRepository> issueFilterRepository;
  private final Provider<IssueFormState> issueFormState;
  private final Provider<ProjectManager> projectManager;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<AppNetworkMonitor> appNetworkMonitor;
  private final Provider<ModalVisibilitySubject> modalVisibilitySubject;
  private final Provider<ActivityResultSubject> activityResultSubject;
  private final Provider<IssueTypeListCache> issueTypeListCache;
  private final Provider<IssueViewerState> issueViewerState;

  /**
   * Stores each Provider as given, without calling it or checking for null. A null Provider
   * surfaces only later, as a NullPointerException when get() dereferences it.
   */
  public IssueListPresenterFactory(
      Provider<IssueSyncManager> issueSyncManager, Provider<FieldIssueListPresenter> fieldIssueListPresenter, Provider<FileEntityCache> fileEntityCache, Provider<AssigneeManager> assigneeManager, Provider<AppSettingsStore> appSettingsStore, Provider<LbsEntityCache> lbsEntityCache, Provider<FilterViewModel> filterViewModel, Provider<IssueFilterRepository> issueFilterRepository, Provider<IssueFormState> issueFormState, Provider<ProjectManager> projectManager, Provider<ResourceProvider> resourceProvider, Provider<AppNetworkMonitor> appNetworkMonitor, Provider<ModalVisibilitySubject> modalVisibilitySubject, Provider<ActivityResultSubject> activityResultSubject, Provider<IssueTypeListCache> issueTypeListCache, Provider<IssueViewerState> issueViewerState) {
    this.issueSyncManager = issueSyncManager;
    this.fieldIssueListPresenter = fieldIssueListPresenter;
    this.fileEntityCache = fileEntityCache;
    this.assigneeManager = assigneeManager;
    this.appSettingsStore = appSettingsStore;
    this.lbsEntityCache = lbsEntityCache;
    this.filterViewModel = filterViewModel;
    this.issueFilterRepository = issueFilterRepository;
    this.issueFormState = issueFormState;
    this.projectManager = projectManager;
    this.resourceProvider = resourceProvider;
    this.appNetworkMonitor = appNetworkMonitor;
    this.modalVisibilitySubject = modalVisibilitySubject;
    this.activityResultSubject = activityResultSubject;
    this.issueTypeListCache = issueTypeListCache;
    this.issueViewerState = issueViewerState;
  }

  /**
   * Static entry point equivalent to the constructor. It adds no caching, so two create calls with
   * the same providers give two independent factories.
   */
  public static IssueListPresenterFactory create(
      Provider<IssueSyncManager> issueSyncManager,
      Provider<FieldIssueListPresenter> fieldIssueListPresenter,
      Provider<FileEntityCache> fileEntityCache,
      Provider<AssigneeManager> assigneeManager,
      Provider<AppSettingsStore> appSettingsStore,
      Provider<LbsEntityCache> lbsEntityCache,
      Provider<FilterViewModel> filterViewModel,
      Provider<IssueFilterRepository> issueFilterRepository,
      Provider<IssueFormState> issueFormState,
      Provider<ProjectManager> projectManager,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppNetworkMonitor> appNetworkMonitor,
      Provider<ModalVisibilitySubject> modalVisibilitySubject,
      Provider<ActivityResultSubject> activityResultSubject,
      Provider<IssueTypeListCache> issueTypeListCache,
      Provider<IssueViewerState> issueViewerState) {
    return new IssueListPresenterFactory(issueSyncManager, fieldIssueListPresenter, fileEntityCache, assigneeManager, appSettingsStore, lbsEntityCache, filterViewModel, issueFilterRepository, issueFormState, projectManager, resourceProvider, appNetworkMonitor, modalVisibilitySubject, activityResultSubject, issueTypeListCache, issueViewerState);
  }

  /**
   * Builds a presenter directly from already-resolved dependencies, bypassing the providers, so
   * code holding concrete instances can construct one without wrapping them. Every call performs a
   * fresh constructor call and never returns a cached presenter.
   */
  public static FieldIssueMetadataPresenter newPresenter(
      IssueSyncManager issueSyncManager,
      FieldIssueListPresenter fieldIssueListPresenter,
      FileEntityCache fileEntityCache,
      AssigneeManager assigneeManager,
      AppSettingsStore appSettingsStore,
      LbsEntityCache lbsEntityCache,
      FilterViewModel filterViewModel,
      IssueFilterRepository issueFilterRepository,
      IssueFormState issueFormState,
      ProjectManager projectManager,
      ResourceProvider resourceProvider,
      AppNetworkMonitor appNetworkMonitor,
      ModalVisibilitySubject modalVisibilitySubject,
      ActivityResultSubject activityResultSubject,
      IssueTypeListCache issueTypeListCache,
      IssueViewerState issueViewerState) {
    return new FieldIssueMetadataPresenter(issueSyncManager, fieldIssueListPresenter, fileEntityCache, assigneeManager, appSettingsStore, lbsEntityCache, filterViewModel, issueFilterRepository, issueFormState, projectManager, resourceProvider, appNetworkMonitor, modalVisibilitySubject, activityResultSubject, issueTypeListCache, issueViewerState);
  }

  /**
   * The class implements the raw Provider type, so this override narrows the return type to
   * FieldIssueMetadataPresenter through a covariant return. Callers holding a raw Provider
   * reference still receive Object and must cast.
   */
  @Override
  public FieldIssueMetadataPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in field order, once
    // each per get(). If any Provider throws, the later ones are not called and no presenter is
    // built. Repeated get() calls each yield a new presenter object.
    return newPresenter(issueSyncManager.get(), fieldIssueListPresenter.get(), fileEntityCache.get(), assigneeManager.get(), appSettingsStore.get(), lbsEntityCache.get(), filterViewModel.get(), issueFilterRepository.get(), issueFormState.get(), projectManager.get(), resourceProvider.get(), appNetworkMonitor.get(), modalVisibilitySubject.get(), activityResultSubject.get(), issueTypeListCache.get(), issueViewerState.get());
  }
}
