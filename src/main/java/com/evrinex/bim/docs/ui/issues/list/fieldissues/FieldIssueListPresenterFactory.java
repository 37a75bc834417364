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
 * Builds a new FieldIssueListPresenter on every get(), reading each dependency from its provider
 * at that moment.
 */
public final class FieldIssueListPresenterFactory implements Provider<FieldIssueListPresenter> {
  /**
   * The field names do not match the types they hold; the types decide what each one provides.
   */
  private final Provider<IssueSyncManager> dataStoreProvider;
  private final Provider<com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter> projectProvider;
  private final Provider<FileEntityCache> sessionProvider;
  private final Provider<AssigneeManager> settingsProvider;
  private final Provider<AppSettingsStore> localStoreProvider;
  private final Provider<FilterViewModel> syncProvider;
  private final Provider<IssueFilterRepository> contextProvider;
  private final Provider<IssueFormState> networkProvider;
  private final Provider<ProjectManager> issueCacheProvider;
  private final Provider<ResourceProvider> localIssueProvider;
  private final Provider<AppNetworkMonitor> issueSyncProvider;
  private final Provider<ChecklistPresenter> selectionProvider;
  private final Provider<ModalVisibilitySubject> panelProvider;
  private final Provider<ActivityResultSubject> filterProvider;
  private final Provider<IssueTypeListCache> presenterBaseProvider;
  private final Provider<IssueViewerState> filterRepositoryProvider;

  /**
   * Parameter order must match the order newFieldIssueListPresenter expects, since several types
   * are passed by position.
   */
  public FieldIssueListPresenterFactory(Provider<IssueSyncManager> dataStoreProvider, Provider<com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter> projectProvider, Provider<FileEntityCache> sessionProvider, Provider<AssigneeManager> settingsProvider, Provider<AppSettingsStore> localStoreProvider, Provider<FilterViewModel> syncProvider, Provider<IssueFilterRepository> contextProvider, Provider<IssueFormState> networkProvider, Provider<ProjectManager> issueCacheProvider, Provider<ResourceProvider> localIssueProvider, Provider<AppNetworkMonitor> issueSyncProvider, Provider<ChecklistPresenter> selectionProvider, Provider<ModalVisibilitySubject> panelProvider, Provider<ActivityResultSubject> filterProvider, Provider<IssueTypeListCache> presenterBaseProvider, Provider<IssueViewerState> filterRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.projectProvider = projectProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.localStoreProvider = localStoreProvider;
    this.syncProvider = syncProvider;
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.issueCacheProvider = issueCacheProvider;
    this.localIssueProvider = localIssueProvider;
    this.issueSyncProvider = issueSyncProvider;
    this.selectionProvider = selectionProvider;
    this.panelProvider = panelProvider;
    this.filterProvider = filterProvider;
    this.presenterBaseProvider = presenterBaseProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  /**
   * Each call creates a separate presenter; callers that need one shared instance must scope it
   * themselves.
   */
  @Override
  public FieldIssueListPresenter get() {
    // The checklist provider is passed twelfth, matching the presenter constructor's
    // selectionRepository slot.
    return newFieldIssueListPresenter(dataStoreProvider.get(), projectProvider.get(), sessionProvider.get(), settingsProvider.get(), localStoreProvider.get(), syncProvider.get(), contextProvider.get(), networkProvider.get(), issueCacheProvider.get(), localIssueProvider.get(), issueSyncProvider.get(), selectionProvider.get(), panelProvider.get(), filterProvider.get(), presenterBaseProvider.get(), filterRepositoryProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static FieldIssueListPresenterFactory create(Provider<IssueSyncManager> dataStoreProvider, Provider<com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter> projectProvider, Provider<FileEntityCache> sessionProvider, Provider<AssigneeManager> settingsProvider, Provider<AppSettingsStore> localStoreProvider, Provider<FilterViewModel> syncProvider, Provider<IssueFilterRepository> contextProvider, Provider<IssueFormState> networkProvider, Provider<ProjectManager> issueCacheProvider, Provider<ResourceProvider> localIssueProvider, Provider<AppNetworkMonitor> issueSyncProvider, Provider<ChecklistPresenter> selectionProvider, Provider<ModalVisibilitySubject> panelProvider, Provider<ActivityResultSubject> filterProvider, Provider<IssueTypeListCache> presenterBaseProvider, Provider<IssueViewerState> filterRepositoryProvider) {
    return new FieldIssueListPresenterFactory(dataStoreProvider, projectProvider, sessionProvider, settingsProvider, localStoreProvider, syncProvider, contextProvider, networkProvider, issueCacheProvider, localIssueProvider, issueSyncProvider, selectionProvider, panelProvider, filterProvider, presenterBaseProvider, filterRepositoryProvider);
  }

  /**
   * Argument order follows the presenter constructor, which puts ChecklistPresenter after
   * AppNetworkMonitor.
   */
  public static FieldIssueListPresenter newFieldIssueListPresenter(IssueSyncManager dataStore, com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter projectIssuePresenter, FileEntityCache session, AssigneeManager settings, AppSettingsStore localStore, FilterViewModel filterViewModel, IssueFilterRepository issueMetadataRepository, IssueFormState createSubject, ProjectManager projectStore, ResourceProvider context, AppNetworkMonitor userSession, ChecklistPresenter selectionRepository, ModalVisibilitySubject panelController, ActivityResultSubject navigationEvents, IssueTypeListCache issueTypeListCache, IssueViewerState fileSelector) {
    return new FieldIssueListPresenter(dataStore, projectIssuePresenter, session, settings, localStore, filterViewModel, issueMetadataRepository, createSubject, projectStore, context, userSession, selectionRepository, panelController, navigationEvents, issueTypeListCache, fileSelector);
  }
}
