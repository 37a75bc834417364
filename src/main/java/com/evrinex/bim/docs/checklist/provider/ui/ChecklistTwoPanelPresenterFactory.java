/*
 * Builds ChecklistTwoPanelPresenter instances for dependency injection. The factory holds one
 * Provider per presenter constructor argument. Each get call asks every provider for a value and
 * passes the values in fixed order to newPresenter, which calls the constructor, so each get
 * returns a new presenter. create is a static shorthand for the constructor, and newPresenter can
 * be used on its own when the dependencies are already at hand.
 */
package com.evrinex.bim.docs.checklist.provider.ui;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;

import javax.inject.Provider;

public final class ChecklistTwoPanelPresenterFactory implements Provider<ChecklistTwoPanelPresenter> {
	/**
	 * The providers are held unresolved: nothing is fetched from them until get runs, so building
	 * the factory creates no dependencies.
	 */
	private final Provider<ChecklistPresenter> checklistPresenterProvider;
	private final Provider<IssueSyncManager> issueSyncManagerProvider;
	private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;
	private final Provider<ResourceProvider> resourceProviderProvider;
	private final Provider<AppSettingsStore> appSettingsStoreProvider;
	private final Provider<ProjectManager> projectManagerProvider;
	private final Provider<ChecklistFormStore> checklistFormStoreProvider;
	private final Provider<IssueFormState> issueFormStateProvider;
	private final Provider<ActionEventBus> actionEventBusProvider;
	private final Provider<FilterViewModel> filterViewModelProvider;
	private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;
	private final Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider;
	private final Provider<FalseBooleanSetting> falseBooleanSettingProvider;
	private final Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider;

	/**
	 * Only stores the providers; a null provider is accepted here and fails with
	 * NullPointerException only when get calls it.
	 */
	public ChecklistTwoPanelPresenterFactory(
			Provider<ChecklistPresenter> checklistPresenterProvider,
			Provider<IssueSyncManager> issueSyncManagerProvider,
			Provider<AppNetworkMonitor> appNetworkMonitorProvider,
			Provider<ResourceProvider> resourceProviderProvider,
			Provider<AppSettingsStore> appSettingsStoreProvider,
			Provider<ProjectManager> projectManagerProvider,
			Provider<ChecklistFormStore> checklistFormStoreProvider,
			Provider<IssueFormState> issueFormStateProvider,
			Provider<ActionEventBus> actionEventBusProvider,
			Provider<FilterViewModel> filterViewModelProvider,
			Provider<IssueFilterRepository> issueFilterRepositoryProvider,
			Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider,
			Provider<FalseBooleanSetting> falseBooleanSettingProvider,
			Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider) {
		this.checklistPresenterProvider = checklistPresenterProvider;
		this.issueSyncManagerProvider = issueSyncManagerProvider;
		this.appNetworkMonitorProvider = appNetworkMonitorProvider;
		this.resourceProviderProvider = resourceProviderProvider;
		this.appSettingsStoreProvider = appSettingsStoreProvider;
		this.projectManagerProvider = projectManagerProvider;
		this.checklistFormStoreProvider = checklistFormStoreProvider;
		this.issueFormStateProvider = issueFormStateProvider;
		this.actionEventBusProvider = actionEventBusProvider;
		this.filterViewModelProvider = filterViewModelProvider;
		this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
		this.checklistSyncRepositoryProvider = checklistSyncRepositoryProvider;
		this.falseBooleanSettingProvider = falseBooleanSettingProvider;
		this.checklistSignatureFlowStateManagerProvider = checklistSignatureFlowStateManagerProvider;
	}

	/**
	 * Same as the constructor, taking the same fourteen providers in the same order.
	 */
	public static ChecklistTwoPanelPresenterFactory create(
			Provider<ChecklistPresenter> checklistPresenterProvider,
			Provider<IssueSyncManager> issueSyncManagerProvider,
			Provider<AppNetworkMonitor> appNetworkMonitorProvider,
			Provider<ResourceProvider> resourceProviderProvider,
			Provider<AppSettingsStore> appSettingsStoreProvider,
			Provider<ProjectManager> projectManagerProvider,
			Provider<ChecklistFormStore> checklistFormStoreProvider,
			Provider<IssueFormState> issueFormStateProvider,
			Provider<ActionEventBus> actionEventBusProvider,
			Provider<FilterViewModel> filterViewModelProvider,
			Provider<IssueFilterRepository> issueFilterRepositoryProvider,
			Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider,
			Provider<FalseBooleanSetting> falseBooleanSettingProvider,
			Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider) {
		return new ChecklistTwoPanelPresenterFactory(checklistPresenterProvider, issueSyncManagerProvider, appNetworkMonitorProvider, resourceProviderProvider,
				appSettingsStoreProvider, projectManagerProvider, checklistFormStoreProvider, issueFormStateProvider, actionEventBusProvider,
				filterViewModelProvider, issueFilterRepositoryProvider, checklistSyncRepositoryProvider, falseBooleanSettingProvider, checklistSignatureFlowStateManagerProvider);
	}

	/**
	 * The parameter order mirrors the ChecklistTwoPanelPresenter constructor one to one, and this
	 * method adds no logic. Any reordering of that constructor's parameters must be repeated in
	 * this call.
	 */
	public static ChecklistTwoPanelPresenter newPresenter(
			ChecklistPresenter platform,
			IssueSyncManager syncer,
			AppNetworkMonitor typeStore,
			ResourceProvider resources,
			AppSettingsStore localCache,
			ProjectManager featureFlags,
			ChecklistFormStore formStore,
			IssueFormState issueEvents,
			ActionEventBus actionRunner,
			FilterViewModel filterEvents,
			IssueFilterRepository checklistQueries,
			ChecklistSyncRepository templateStore,
			FalseBooleanSetting emptyStateSetting,
			ChecklistSignatureFlowStateManager signatureEvents) {
		// The AppNetworkMonitor goes in as typeStore, and the
		// FalseBooleanSetting becomes the empty-state setting.
		return new ChecklistTwoPanelPresenter(platform, syncer, typeStore, resources, localCache, featureFlags,
				formStore, issueEvents, actionRunner, filterEvents, checklistQueries, templateStore, emptyStateSetting,
				signatureEvents);
	}

	@Override
	public ChecklistTwoPanelPresenter get() {
		// Java evaluates these arguments left to right, so each provider's get runs once per
		// presenter, in constructor order. Whether two presenters share a dependency depends on
		// each provider: one that caches its value gives both presenters the same object.
		return newPresenter(checklistPresenterProvider.get(), issueSyncManagerProvider.get(), appNetworkMonitorProvider.get(), resourceProviderProvider.get(),
				appSettingsStoreProvider.get(), projectManagerProvider.get(), checklistFormStoreProvider.get(), issueFormStateProvider.get(),
				actionEventBusProvider.get(), filterViewModelProvider.get(), issueFilterRepositoryProvider.get(), checklistSyncRepositoryProvider.get(),
				falseBooleanSettingProvider.get(), checklistSignatureFlowStateManagerProvider.get());
	}
}
