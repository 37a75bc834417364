package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.sync.IssueEditor;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;

import j.a.a;

/**
 * Builds a new FieldIssuePresenter on every get, with each dependency resolved at that moment. The
 * constructor takes filterSelectionStore ninth, not in the order the base class uses.
 */
public final class FieldIssuePresenterFactory implements a<FieldIssuePresenter> {
  private final a<FieldIssueListPresenter> scopeProvider;
  private final a<ResourceProvider> resourceProvider;
  private final a<IssueFormState> sessionProvider;
  private final a<IssueEditor> repositoryProvider;
  private final a<FalseBooleanSetting> userProvider;
  private final a<IssueSyncManager> issueTypeProvider;
  private final a<AppNetworkMonitor> rootCauseProvider;
  private final a<AppSettingsStore> bridgeProvider;
  private final a<FilterViewModel> presenterScopeProvider;
  private final a<ProjectManager> permissionProvider;

  /**
   * Only the providers are stored here. Nothing is resolved until get is called.
   */
  public FieldIssuePresenterFactory(a<FieldIssueListPresenter> scopeProvider,
      a<ResourceProvider> resourceProvider, a<IssueFormState> sessionProvider,
      a<IssueEditor> repositoryProvider, a<FalseBooleanSetting> userProvider,
      a<IssueSyncManager> issueTypeProvider, a<AppNetworkMonitor> rootCauseProvider,
      a<AppSettingsStore> bridgeProvider, a<FilterViewModel> presenterScopeProvider,
      a<ProjectManager> permissionProvider) {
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

  public static FieldIssuePresenterFactory create(a<FieldIssueListPresenter> scopeProvider,
      a<ResourceProvider> resourceProvider, a<IssueFormState> sessionProvider,
      a<IssueEditor> repositoryProvider, a<FalseBooleanSetting> userProvider,
      a<IssueSyncManager> issueTypeProvider, a<AppNetworkMonitor> rootCauseProvider,
      a<AppSettingsStore> bridgeProvider, a<FilterViewModel> presenterScopeProvider,
      a<ProjectManager> permissionProvider) {
    return new FieldIssuePresenterFactory(scopeProvider, resourceProvider, sessionProvider,
        repositoryProvider, userProvider, issueTypeProvider, rootCauseProvider, bridgeProvider,
        presenterScopeProvider, permissionProvider);
  }

  /**
   * The parameter order must match the FieldIssuePresenter constructor. Several parameters have
   * distinct types, but reordering them still has to be mirrored in get.
   */
  public static FieldIssuePresenter newInstance(FieldIssueListPresenter masterPresenter,
      ResourceProvider resourceManager, IssueFormState issueStateStore, IssueEditor entityBuilder,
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
