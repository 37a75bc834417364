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
 * Builds a new RfiPresenter on every get(); unlike the field issue factory it has no checklist
 * dependency.
 */
public final class ProjectIssuePresenterFactory implements Provider<RfiPresenter> {
  /**
   * The field names do not match the types they hold; the types decide what each one provides.
   */
  private final Provider<IssueSyncManager> dataStoreProvider;
  private final Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> projectRepositoryProvider;
  private final Provider<FileEntityCache> sessionProvider;
  private final Provider<AssigneeManager> settingsProvider;
  private final Provider<AppSettingsStore> localStoreProvider;
  private final Provider<FilterViewModel> syncProvider;
  private final Provider<IssueFilterRepository> contextProvider;
  private final Provider<IssueFormState> networkProvider;
  private final Provider<ProjectManager> issueCacheProvider;
  private final Provider<ResourceProvider> localIssueProvider;
  private final Provider<AppNetworkMonitor> issueSyncProvider;
  private final Provider<ModalVisibilitySubject> panelProvider;
  private final Provider<ActivityResultSubject> filterProvider;
  private final Provider<IssueTypeListCache> selectionProvider;
  private final Provider<IssueViewerState> filterRepositoryProvider;

  /**
   * Takes fifteen providers, one for each RfiPresenter constructor argument.
   */
  public ProjectIssuePresenterFactory(Provider<IssueSyncManager> dataStoreProvider, Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> projectRepositoryProvider, Provider<FileEntityCache> sessionProvider, Provider<AssigneeManager> settingsProvider, Provider<AppSettingsStore> localStoreProvider, Provider<FilterViewModel> syncProvider, Provider<IssueFilterRepository> contextProvider, Provider<IssueFormState> networkProvider, Provider<ProjectManager> issueCacheProvider, Provider<ResourceProvider> localIssueProvider, Provider<AppNetworkMonitor> issueSyncProvider, Provider<ModalVisibilitySubject> panelProvider, Provider<ActivityResultSubject> filterProvider, Provider<IssueTypeListCache> selectionProvider, Provider<IssueViewerState> filterRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.localStoreProvider = localStoreProvider;
    this.syncProvider = syncProvider;
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.issueCacheProvider = issueCacheProvider;
    this.localIssueProvider = localIssueProvider;
    this.issueSyncProvider = issueSyncProvider;
    this.panelProvider = panelProvider;
    this.filterProvider = filterProvider;
    this.selectionProvider = selectionProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  /**
   * Each call creates a fresh presenter from the providers' current values.
   */
  @Override
  public RfiPresenter get() {
    // Argument order must follow newProjectIssuePresenter exactly.
    return newProjectIssuePresenter(dataStoreProvider.get(), projectRepositoryProvider.get(), sessionProvider.get(), settingsProvider.get(), localStoreProvider.get(), syncProvider.get(), contextProvider.get(), networkProvider.get(), issueCacheProvider.get(), localIssueProvider.get(), issueSyncProvider.get(), panelProvider.get(), filterProvider.get(), selectionProvider.get(), filterRepositoryProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static ProjectIssuePresenterFactory create(Provider<IssueSyncManager> dataStoreProvider, Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> projectRepositoryProvider, Provider<FileEntityCache> sessionProvider, Provider<AssigneeManager> settingsProvider, Provider<AppSettingsStore> localStoreProvider, Provider<FilterViewModel> syncProvider, Provider<IssueFilterRepository> contextProvider, Provider<IssueFormState> networkProvider, Provider<ProjectManager> issueCacheProvider, Provider<ResourceProvider> localIssueProvider, Provider<AppNetworkMonitor> issueSyncProvider, Provider<ModalVisibilitySubject> panelProvider, Provider<ActivityResultSubject> filterProvider, Provider<IssueTypeListCache> selectionProvider, Provider<IssueViewerState> filterRepositoryProvider) {
    return new ProjectIssuePresenterFactory(dataStoreProvider, projectRepositoryProvider, sessionProvider, settingsProvider, localStoreProvider, syncProvider, contextProvider, networkProvider, issueCacheProvider, localIssueProvider, issueSyncProvider, panelProvider, filterProvider, selectionProvider, filterRepositoryProvider);
  }

  /**
   * Passes its arguments through to RfiPresenter in the same order.
   */
  public static RfiPresenter newProjectIssuePresenter(IssueSyncManager dataStore, com.evrinex.bim.docs.issue.presenter.RfiPresenter projectRepository, FileEntityCache session, AssigneeManager settings, AppSettingsStore localStore, FilterViewModel filterViewModel, IssueFilterRepository issueMetadataRepository, IssueFormState createSubject, ProjectManager projectStore, ResourceProvider context, AppNetworkMonitor userSession, ModalVisibilitySubject panelController, ActivityResultSubject navigationEvents, IssueTypeListCache issueTypeListCache, IssueViewerState fileSelector) {
    return new RfiPresenter(dataStore, projectRepository, session, settings, localStore, filterViewModel, issueMetadataRepository, createSubject, projectStore, context, userSession, panelController, navigationEvents, issueTypeListCache, fileSelector);
  }
}
