package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;

import javax.inject.Provider;

/**
 * Builds a new FieldIssuePresenter on every get, with each dependency resolved at that moment. The
 * constructor takes filterSelectionStore ninth, not in the order the base class uses.
 */
public final class FieldIssuePresenterFactory implements Provider<FieldIssuePresenter> {
  private final Provider<FieldIssueListPresenter> scopeProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<IssueFormState> sessionProvider;
  private final Provider<IssueRequestBuilder> repositoryProvider;
  private final Provider<FalseBooleanSetting> userProvider;
  private final Provider<IssueSyncManager> issueTypeProvider;
  private final Provider<AppNetworkMonitor> rootCauseProvider;
  private final Provider<AppSettingsStore> bridgeProvider;
  private final Provider<FilterViewModel> presenterScopeProvider;
  private final Provider<ProjectManager> permissionProvider;

  /**
   * Only the providers are stored here. Nothing is resolved until get is called.
   */
  public FieldIssuePresenterFactory(Provider<FieldIssueListPresenter> scopeProvider,
      Provider<ResourceProvider> resourceProvider, Provider<IssueFormState> sessionProvider,
      Provider<IssueRequestBuilder> repositoryProvider, Provider<FalseBooleanSetting> userProvider,
      Provider<IssueSyncManager> issueTypeProvider, Provider<AppNetworkMonitor> rootCauseProvider,
      Provider<AppSettingsStore> bridgeProvider, Provider<FilterViewModel> presenterScopeProvider,
      Provider<ProjectManager> permissionProvider) {
    this.scopeProvider = scopeProvider;
    this.resourceProvider = resourceProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
    this.issueTypeProvider = issueTypeProvider;
    this.rootCauseProvider = rootCauseProvider;
    this.bridgeProvider = bridgeProvider;
    this.presenterScopeProvider = presenterScopeProvider;
    this.permissionProvider = permissionProvider;
  }

  public static FieldIssuePresenterFactory create(Provider<FieldIssueListPresenter> scopeProvider,
      Provider<ResourceProvider> resourceProvider, Provider<IssueFormState> sessionProvider,
      Provider<IssueRequestBuilder> repositoryProvider, Provider<FalseBooleanSetting> userProvider,
      Provider<IssueSyncManager> issueTypeProvider, Provider<AppNetworkMonitor> rootCauseProvider,
      Provider<AppSettingsStore> bridgeProvider, Provider<FilterViewModel> presenterScopeProvider,
      Provider<ProjectManager> permissionProvider) {
    return new FieldIssuePresenterFactory(scopeProvider, resourceProvider, sessionProvider,
        repositoryProvider, userProvider, issueTypeProvider, rootCauseProvider, bridgeProvider,
        presenterScopeProvider, permissionProvider);
  }

  /**
   * The parameter order must match the FieldIssuePresenter constructor. Several parameters have
   * distinct types, but reordering them still has to be mirrored in get.
   */
  public static FieldIssuePresenter newInstance(FieldIssueListPresenter masterPresenter,
      ResourceProvider resourceManager, IssueFormState issueStateStore, IssueRequestBuilder entityBuilder,
      FalseBooleanSetting settingCheckCache, IssueSyncManager issueTypeSyncer,
      AppNetworkMonitor rootCauseStore, AppSettingsStore localDataBridge,
      FilterViewModel filterSelectionStore, ProjectManager editPermissions) {
    return new FieldIssuePresenter(masterPresenter, resourceManager, issueStateStore, entityBuilder,
        settingCheckCache, issueTypeSyncer, rootCauseStore, localDataBridge, filterSelectionStore,
        editPermissions);
  }

  @Override
  public FieldIssuePresenter get() {
    // The arguments follow the order of newInstance, where the filter model comes second to last.
    return newInstance(scopeProvider.get(), resourceProvider.get(), sessionProvider.get(),
        repositoryProvider.get(), userProvider.get(), issueTypeProvider.get(), rootCauseProvider.get(),
        bridgeProvider.get(), presenterScopeProvider.get(), permissionProvider.get());
  }
}
