/*
 * Creates IssuePresenter objects for an injector. Sixteen providers are captured at construction,
 * and each get() resolves them and passes the results through newPresenter to the IssuePresenter
 * constructor. create is a static wrapper around the constructor, and newPresenter can be used on
 * its own when the dependencies are already in hand. The providers are the only state; the factory
 * does not remember presenters it has built.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;

import javax.inject.Provider;

/**
 * Implements the raw Provider interface, so the narrower IssuePresenter result of get() is visible
 * only to callers that hold this class directly rather than a Provider reference.
 */
public final class IssuePresenterFactory implements Provider {
  private final Provider<IssueSyncManager> issueSyncManager;
  private final Provider<IssueListPresenter> issueListPresenter;
  private final Provider<FileEntityCache> fileEntityCache;
  private final Provider<AssigneeManager> assigneeManager;
  private final Provider<AppSettingsStore> appSettingsStore;
  /**
   * Unlike the factory for FieldIssueMetadataPresenter, this one also carries a FeatureVisibility
   * provider, which is resolved on every get() along with the rest.
   */
  private final Provider<FeatureVisibility> featureVisibility;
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
   * Only assigns the providers without resolving them, so constructing the factory cannot fail
   * because a dependency is unavailable.
   */
  public IssuePresenterFactory(
      Provider<IssueSyncManager> issueSyncManager, Provider<IssueListPresenter> issueListPresenter, Provider<FileEntityCache> fileEntityCache, Provider<AssigneeManager> assigneeManager, Provider<AppSettingsStore> appSettingsStore, Provider<FeatureVisibility> featureVisibility, Provider<FilterViewModel> filterViewModel, Provider<IssueFilterRepository> issueFilterRepository, Provider<IssueFormState> issueFormState, Provider<ProjectManager> projectManager, Provider<ResourceProvider> resourceProvider, Provider<AppNetworkMonitor> appNetworkMonitor, Provider<ModalVisibilitySubject> modalVisibilitySubject, Provider<ActivityResultSubject> activityResultSubject, Provider<IssueTypeListCache> issueTypeListCache, Provider<IssueViewerState> issueViewerState) {
    this.issueSyncManager = issueSyncManager;
    this.issueListPresenter = issueListPresenter;
    this.fileEntityCache = fileEntityCache;
    this.assigneeManager = assigneeManager;
    this.appSettingsStore = appSettingsStore;
    this.featureVisibility = featureVisibility;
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
   * Returns a fresh factory on every call, holding exactly the given providers. Nothing is
   * validated, so null providers are accepted here and fail only when get() uses them.
   */
  public static IssuePresenterFactory create(
      Provider<IssueSyncManager> issueSyncManager,
      Provider<IssueListPresenter> issueListPresenter,
      Provider<FileEntityCache> fileEntityCache,
      Provider<AssigneeManager> assigneeManager,
      Provider<AppSettingsStore> appSettingsStore,
      Provider<FeatureVisibility> featureVisibility,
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
    return new IssuePresenterFactory(issueSyncManager, issueListPresenter, fileEntityCache, assigneeManager, appSettingsStore, featureVisibility, filterViewModel, issueFilterRepository, issueFormState, projectManager, resourceProvider, appNetworkMonitor, modalVisibilitySubject, activityResultSubject, issueTypeListCache, issueViewerState);
  }

  /**
   * Static, so an IssuePresenter can be built from plain objects without a factory instance. The
   * argument list mirrors the IssuePresenter constructor one to one and must change along with it.
   */
  public static IssuePresenter newPresenter(
      IssueSyncManager issueSyncManager,
      IssueListPresenter issueListPresenter,
      FileEntityCache fileEntityCache,
      AssigneeManager assigneeManager,
      AppSettingsStore appSettingsStore,
      FeatureVisibility featureVisibility,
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
    return new IssuePresenter(issueSyncManager, issueListPresenter, fileEntityCache, assigneeManager, appSettingsStore, featureVisibility, filterViewModel, issueFilterRepository, issueFormState, projectManager, resourceProvider, appNetworkMonitor, modalVisibilitySubject, activityResultSubject, issueTypeListCache, issueViewerState);
  }

  @Override
  public IssuePresenter get() {
    // Calls all sixteen providers exactly once, left to right in field order, then constructs a
    // new IssuePresenter. An exception from any provider stops the sequence and leaves no
    // presenter. Whether presenters share dependencies is decided by the providers, not here.
    return newPresenter(issueSyncManager.get(), issueListPresenter.get(), fileEntityCache.get(), assigneeManager.get(), appSettingsStore.get(), featureVisibility.get(), filterViewModel.get(), issueFilterRepository.get(), issueFormState.get(), projectManager.get(), resourceProvider.get(), appNetworkMonitor.get(), modalVisibilitySubject.get(), activityResultSubject.get(), issueTypeListCache.get(), issueViewerState.get());
  }
}
