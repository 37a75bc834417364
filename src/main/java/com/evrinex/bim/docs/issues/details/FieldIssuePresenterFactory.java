/*
 * Provides FieldIssuePresenter instances. It keeps one Provider for each constructor argument, and
 * on each get it asks every provider for a value and builds a new presenter. Whether those values
 * are shared between presenters depends on the providers passed in, not on this class. The static
 * create builds a factory from providers. The static newInstance builds a presenter straight from
 * ready values.
 */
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

public final class FieldIssuePresenterFactory implements Provider<FieldIssuePresenter> {
  /**
   * There is one provider per FieldIssuePresenter constructor argument, in that constructor's
   * order. IssueFormState comes before FilterViewModel.
   */
  private final Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<IssueFormState> issueFormStateProvider;
  private final Provider<IssueRequestBuilder> issueRequestBuilderProvider;
  private final Provider<FalseBooleanSetting> falseBooleanSettingProvider;
  private final Provider<IssueSyncManager> issueSyncManagerProvider;
  private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;
  private final Provider<AppSettingsStore> appSettingsStoreProvider;
  private final Provider<FilterViewModel> filterViewModelProvider;
  private final Provider<ProjectManager> projectManagerProvider;

  public FieldIssuePresenterFactory(Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<IssueFormState> issueFormStateProvider,
      Provider<IssueRequestBuilder> issueRequestBuilderProvider, Provider<FalseBooleanSetting> falseBooleanSettingProvider,
      Provider<IssueSyncManager> issueSyncManagerProvider, Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider, Provider<FilterViewModel> filterViewModelProvider,
      Provider<ProjectManager> projectManagerProvider) {
    // Providers are only stored here. No dependency is created until get is called.
    this.fieldIssueListPresenterProvider = fieldIssueListPresenterProvider;
    this.resourceProvider = resourceProvider;
    this.issueFormStateProvider = issueFormStateProvider;
    this.issueRequestBuilderProvider = issueRequestBuilderProvider;
    this.falseBooleanSettingProvider = falseBooleanSettingProvider;
    this.issueSyncManagerProvider = issueSyncManagerProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.projectManagerProvider = projectManagerProvider;
  }

  /**
   * Static entry point that returns a new factory over the given providers. Nothing is resolved at
   * this point.
   */
  public static FieldIssuePresenterFactory create(Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<IssueFormState> issueFormStateProvider,
      Provider<IssueRequestBuilder> issueRequestBuilderProvider, Provider<FalseBooleanSetting> falseBooleanSettingProvider,
      Provider<IssueSyncManager> issueSyncManagerProvider, Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider, Provider<FilterViewModel> filterViewModelProvider,
      Provider<ProjectManager> projectManagerProvider) {
    return new FieldIssuePresenterFactory(fieldIssueListPresenterProvider, resourceProvider, issueFormStateProvider,
        issueRequestBuilderProvider, falseBooleanSettingProvider, issueSyncManagerProvider, appNetworkMonitorProvider, appSettingsStoreProvider,
        filterViewModelProvider, projectManagerProvider);
  }

  /**
   * Builds a presenter directly from ready values, without using the providers. get calls it once
   * the values are resolved.
   */
  public static FieldIssuePresenter newInstance(FieldIssueListPresenter masterPresenter,
      ResourceProvider resourceManager, IssueFormState issueStateStore, IssueRequestBuilder entityBuilder,
      FalseBooleanSetting settingCheckCache, IssueSyncManager issueTypeSyncer,
      AppNetworkMonitor rootCauseStore, AppSettingsStore localDataBridge,
      FilterViewModel filterSelectionStore, ProjectManager editPermissions) {
    // Forwards each argument by position, in FieldIssuePresenter's constructor order.
    return new FieldIssuePresenter(masterPresenter, resourceManager, issueStateStore, entityBuilder,
        settingCheckCache, issueTypeSyncer, rootCauseStore, localDataBridge, filterSelectionStore,
        editPermissions);
  }

  @Override
  public FieldIssuePresenter get() {
    // Each call asks all ten providers for a value and returns a new presenter. Two calls
    // therefore give two presenters, and each starts its own metadata sync when a view is
    // attached.
    return newInstance(fieldIssueListPresenterProvider.get(), resourceProvider.get(), issueFormStateProvider.get(),
        issueRequestBuilderProvider.get(), falseBooleanSettingProvider.get(), issueSyncManagerProvider.get(), appNetworkMonitorProvider.get(),
        appSettingsStoreProvider.get(), filterViewModelProvider.get(), projectManagerProvider.get());
  }
}
