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
 * Builds a FieldIssueMetadataPresenter from sixteen injected providers. Field names do not match
 * their types, so always go by the type when rewiring.
 */
public final class IssueListPresenterFactory implements Provider {
  /**
   * Each field is a Provider, not an instance, so nothing is resolved until get() runs. Every call
   * may yield fresh dependencies.
   */
  private final Provider<IssueSyncManager> issueRepository;
  private final Provider<FieldIssueListPresenter> issueFilterRepository;
  private final Provider<FileEntityCache> projectRepository;
  private final Provider<AssigneeManager> userRepository;
  private final Provider<AppSettingsStore> localStorage;
  private final Provider<LbsEntityCache> issueStore;
  private final Provider<FilterViewModel> issueCache;
  private final Provider<IssueFilterRepository> issueSyncer;
  private final Provider<IssueFormState> issueUpdater;
  private final Provider<ProjectManager> issueFilter;
  private final Provider<ResourceProvider> issueLocalStore;
  private final Provider<AppNetworkMonitor> issueRemoteRepository;
  private final Provider<ModalVisibilitySubject> twoPanelState;
  private final Provider<ActivityResultSubject> baseView;
  private final Provider<IssueTypeListCache> issueSearchStore;
  private final Provider<IssueViewerState> issueSettings;

  /**
   * Argument order must match the field order exactly. All sixteen parameters are Providers, and
   * several are assignable to one another only by type, so a swapped pair of same-typed arguments
   * would compile silently.
   */
  public IssueListPresenterFactory(
      Provider<IssueSyncManager> issueRepository, Provider<FieldIssueListPresenter> issueFilterRepository, Provider<FileEntityCache> projectRepository, Provider<AssigneeManager> userRepository, Provider<AppSettingsStore> localStorage, Provider<LbsEntityCache> issueStore, Provider<FilterViewModel> issueCache, Provider<IssueFilterRepository> issueSyncer, Provider<IssueFormState> issueUpdater, Provider<ProjectManager> issueFilter, Provider<ResourceProvider> issueLocalStore, Provider<AppNetworkMonitor> issueRemoteRepository, Provider<ModalVisibilitySubject> twoPanelState, Provider<ActivityResultSubject> baseView, Provider<IssueTypeListCache> issueSearchStore, Provider<IssueViewerState> issueSettings) {
    this.issueRepository = issueRepository;
    this.issueFilterRepository = issueFilterRepository;
    this.projectRepository = projectRepository;
    this.userRepository = userRepository;
    this.localStorage = localStorage;
    this.issueStore = issueStore;
    this.issueCache = issueCache;
    this.issueSyncer = issueSyncer;
    this.issueUpdater = issueUpdater;
    this.issueFilter = issueFilter;
    this.issueLocalStore = issueLocalStore;
    this.issueRemoteRepository = issueRemoteRepository;
    this.twoPanelState = twoPanelState;
    this.baseView = baseView;
    this.issueSearchStore = issueSearchStore;
    this.issueSettings = issueSettings;
  }

  /**
   * Static factory that only forwards to the constructor, in the same order, with no null checks
   * on any provider.
   */
  public static IssueListPresenterFactory create(
      Provider<IssueSyncManager> issueRepository,
      Provider<FieldIssueListPresenter> issueFilterRepository,
      Provider<FileEntityCache> projectRepository,
      Provider<AssigneeManager> userRepository,
      Provider<AppSettingsStore> localStorage,
      Provider<LbsEntityCache> issueStore,
      Provider<FilterViewModel> issueCache,
      Provider<IssueFilterRepository> issueSyncer,
      Provider<IssueFormState> issueUpdater,
      Provider<ProjectManager> issueFilter,
      Provider<ResourceProvider> issueLocalStore,
      Provider<AppNetworkMonitor> issueRemoteRepository,
      Provider<ModalVisibilitySubject> twoPanelState,
      Provider<ActivityResultSubject> baseView,
      Provider<IssueTypeListCache> issueSearchStore,
      Provider<IssueViewerState> issueSettings) {
    return new IssueListPresenterFactory(issueRepository, issueFilterRepository, projectRepository, userRepository, localStorage, issueStore, issueCache, issueSyncer, issueUpdater, issueFilter, issueLocalStore, issueRemoteRepository, twoPanelState, baseView, issueSearchStore, issueSettings);
  }

  /**
   * Creates the presenter directly from already resolved instances, bypassing providers. Parameter
   * order here must match the FieldIssueMetadataPresenter constructor position by position.
   */
  public static FieldIssueMetadataPresenter newPresenter(
      IssueSyncManager issueRepository,
      FieldIssueListPresenter issueFilterRepository,
      FileEntityCache projectRepository,
      AssigneeManager userRepository,
      AppSettingsStore localStorage,
      LbsEntityCache issueStore,
      FilterViewModel issueCache,
      IssueFilterRepository issueSyncer,
      IssueFormState issueUpdater,
      ProjectManager issueFilter,
      ResourceProvider issueLocalStore,
      AppNetworkMonitor issueRemoteRepository,
      ModalVisibilitySubject twoPanelState,
      ActivityResultSubject baseView,
      IssueTypeListCache issueSearchStore,
      IssueViewerState issueSettings) {
    return new FieldIssueMetadataPresenter(issueRepository, issueFilterRepository, projectRepository, userRepository, localStorage, issueStore, issueCache, issueSyncer, issueUpdater, issueFilter, issueLocalStore, issueRemoteRepository, twoPanelState, baseView, issueSearchStore, issueSettings);
  }

  /**
   * Resolves every provider once, in declaration order, then builds a new presenter on each call.
   * Nothing is cached, so two calls give two separate presenters.
   */
  @Override
  public FieldIssueMetadataPresenter get() {
    return newPresenter(issueRepository.get(), issueFilterRepository.get(), projectRepository.get(), userRepository.get(), localStorage.get(), issueStore.get(), issueCache.get(), issueSyncer.get(), issueUpdater.get(), issueFilter.get(), issueLocalStore.get(), issueRemoteRepository.get(), twoPanelState.get(), baseView.get(), issueSearchStore.get(), issueSettings.get());
  }
}
