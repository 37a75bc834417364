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

/**
 * Provider factory: each get() pulls fresh dependencies and builds a new presenter.
 */
public final class ChecklistTwoPanelPresenterFactory implements Provider<ChecklistTwoPanelPresenter> {
	private final Provider<ChecklistPresenter> platformProvider;
	private final Provider<IssueSyncManager> syncerProvider;
	private final Provider<AppNetworkMonitor> settingsProvider;
	private final Provider<ResourceProvider> localProvider;
	private final Provider<AppSettingsStore> localStoreProvider;
	private final Provider<ProjectManager> permissionsProvider;
	private final Provider<ChecklistFormStore> stateProvider;
	private final Provider<IssueFormState> eventsProvider;
	private final Provider<ActionEventBus> runnerProvider;
	private final Provider<FilterViewModel> filterEventsProvider;
	private final Provider<IssueFilterRepository> filtersProvider;
	private final Provider<ChecklistSyncRepository> templateProvider;
	private final Provider<FalseBooleanSetting> userProvider;
	private final Provider<ChecklistSignatureFlowStateManager> signatureEventsProvider;

	/**
	 * Keeps every provider, so dependencies are resolved on each get() call and not at
	 * construction.
	 */
	public ChecklistTwoPanelPresenterFactory(
			Provider<ChecklistPresenter> platformProvider,
			Provider<IssueSyncManager> syncerProvider,
			Provider<AppNetworkMonitor> settingsProvider,
			Provider<ResourceProvider> localProvider,
			Provider<AppSettingsStore> localStoreProvider,
			Provider<ProjectManager> permissionsProvider,
			Provider<ChecklistFormStore> stateProvider,
			Provider<IssueFormState> eventsProvider,
			Provider<ActionEventBus> runnerProvider,
			Provider<FilterViewModel> filterEventsProvider,
			Provider<IssueFilterRepository> filtersProvider,
			Provider<ChecklistSyncRepository> templateProvider,
			Provider<FalseBooleanSetting> userProvider,
			Provider<ChecklistSignatureFlowStateManager> signatureEventsProvider) {
		this.platformProvider = platformProvider;
		this.syncerProvider = syncerProvider;
		this.settingsProvider = settingsProvider;
		this.localProvider = localProvider;
		this.localStoreProvider = localStoreProvider;
		this.permissionsProvider = permissionsProvider;
		this.stateProvider = stateProvider;
		this.eventsProvider = eventsProvider;
		this.runnerProvider = runnerProvider;
		this.filterEventsProvider = filterEventsProvider;
		this.filtersProvider = filtersProvider;
		this.templateProvider = templateProvider;
		this.userProvider = userProvider;
		this.signatureEventsProvider = signatureEventsProvider;
	}

	/**
	 * Static creation entry point; it matches the constructor argument for argument.
	 */
	public static ChecklistTwoPanelPresenterFactory create(
			Provider<ChecklistPresenter> platformProvider,
			Provider<IssueSyncManager> syncerProvider,
			Provider<AppNetworkMonitor> settingsProvider,
			Provider<ResourceProvider> localProvider,
			Provider<AppSettingsStore> localStoreProvider,
			Provider<ProjectManager> permissionsProvider,
			Provider<ChecklistFormStore> stateProvider,
			Provider<IssueFormState> eventsProvider,
			Provider<ActionEventBus> runnerProvider,
			Provider<FilterViewModel> filterEventsProvider,
			Provider<IssueFilterRepository> filtersProvider,
			Provider<ChecklistSyncRepository> templateProvider,
			Provider<FalseBooleanSetting> userProvider,
			Provider<ChecklistSignatureFlowStateManager> signatureEventsProvider) {
		return new ChecklistTwoPanelPresenterFactory(platformProvider, syncerProvider, settingsProvider, localProvider,
				localStoreProvider, permissionsProvider, stateProvider, eventsProvider, runnerProvider,
				filterEventsProvider, filtersProvider, templateProvider, userProvider, signatureEventsProvider);
	}

	/**
	 * Positional wiring: the argument order must match the presenter constructor exactly, because
	 * several neighbouring types could be swapped unnoticed if a signature changes.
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
		// settingsProvider's AppNetworkMonitor goes in as typeStore, and userProvider's
		// FalseBooleanSetting becomes the empty-state setting.
		return new ChecklistTwoPanelPresenter(platform, syncer, typeStore, resources, localCache, featureFlags,
				formStore, issueEvents, actionRunner, filterEvents, checklistQueries, templateStore, emptyStateSetting,
				signatureEvents);
	}

	@Override
	public ChecklistTwoPanelPresenter get() {
		// The provider order here must track newPresenter's parameter list one for one.
		return newPresenter(platformProvider.get(), syncerProvider.get(), settingsProvider.get(), localProvider.get(),
				localStoreProvider.get(), permissionsProvider.get(), stateProvider.get(), eventsProvider.get(),
				runnerProvider.get(), filterEventsProvider.get(), filtersProvider.get(), templateProvider.get(),
				userProvider.get(), signatureEventsProvider.get());
	}
}
