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

import j.a.a;

/**
 * Provider factory: each get() pulls fresh dependencies and builds a new presenter.
 */
public final class ChecklistTwoPanelPresenterFactory implements a<ChecklistTwoPanelPresenter> {
	private final a<ChecklistPresenter> platformProvider;
	private final a<IssueSyncManager> syncerProvider;
	private final a<AppNetworkMonitor> settingsProvider;
	private final a<ResourceProvider> localProvider;
	private final a<AppSettingsStore> localStoreProvider;
	private final a<ProjectManager> permissionsProvider;
	private final a<ChecklistFormStore> stateProvider;
	private final a<IssueFormState> eventsProvider;
	private final a<ActionEventBus> runnerProvider;
	private final a<FilterViewModel> filterEventsProvider;
	private final a<IssueFilterRepository> filtersProvider;
	private final a<ChecklistSyncRepository> templateProvider;
	private final a<FalseBooleanSetting> userProvider;
	private final a<ChecklistSignatureFlowStateManager> signatureEventsProvider;

	/**
	 * Keeps every provider, so dependencies are resolved on each get() call and not at
	 * construction.
	 */
	public ChecklistTwoPanelPresenterFactory(
			a<ChecklistPresenter> platformProvider,
			a<IssueSyncManager> syncerProvider,
			a<AppNetworkMonitor> settingsProvider,
			a<ResourceProvider> localProvider,
			a<AppSettingsStore> localStoreProvider,
			a<ProjectManager> permissionsProvider,
			a<ChecklistFormStore> stateProvider,
			a<IssueFormState> eventsProvider,
			a<ActionEventBus> runnerProvider,
			a<FilterViewModel> filterEventsProvider,
			a<IssueFilterRepository> filtersProvider,
			a<ChecklistSyncRepository> templateProvider,
			a<FalseBooleanSetting> userProvider,
			a<ChecklistSignatureFlowStateManager> signatureEventsProvider) {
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
			a<ChecklistPresenter> platformProvider,
			a<IssueSyncManager> syncerProvider,
			a<AppNetworkMonitor> settingsProvider,
			a<ResourceProvider> localProvider,
			a<AppSettingsStore> localStoreProvider,
			a<ProjectManager> permissionsProvider,
			a<ChecklistFormStore> stateProvider,
			a<IssueFormState> eventsProvider,
			a<ActionEventBus> runnerProvider,
			a<FilterViewModel> filterEventsProvider,
			a<IssueFilterRepository> filtersProvider,
			a<ChecklistSyncRepository> templateProvider,
			a<FalseBooleanSetting> userProvider,
			a<ChecklistSignatureFlowStateManager> signatureEventsProvider) {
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
