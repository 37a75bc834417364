/*
 * Builds IssuePresenter instances for dependency injection. The constructor, or the static create,
 * stores one javax.inject Provider for each of the thirteen presenter constructor arguments. get
 * pulls one value from every provider and passes them through newInstance to the presenter
 * constructor. Every get call constructs a new presenter; whether its dependencies are shared
 * depends on the providers handed in. Unlike the field-issue factory, it carries a
 * FeatureVisibility provider and has no LbsEntityCache or AppNetworkMonitor provider.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, but get narrows its return type to IssuePresenter, so callers
 * typed on this factory get the concrete presenter without a cast.
 */
public final class IssuePresenter_Factory implements Provider {
	/**
	 * The fields follow the presenter constructor's parameter order, which get and newInstance
	 * keep as well.
	 */
	private final Provider<IssueViewerState> issueViewerStateProvider;
	private final Provider<IssueSyncManager> issueRepositoryProvider;
	/**
	 * Fully qualified because this is the IssueListPresenter from the issue.presenter package, not
	 * the ui.issues.list one that the fragments import.
	 */
	private final Provider<com.evrinex.bim.docs.issue.presenter.IssueListPresenter> issueListPresenterProvider;
	private final Provider<FileEntityCache> fileEntityCacheProvider;
	private final Provider<AssigneeManager> assigneeManagerProvider;
	private final Provider<AppSettingsStore> appSettingsStoreProvider;
	private final Provider<ResourceProvider> resourceProviderProvider;
	private final Provider<FilterViewModel> filterViewModelProvider;
	private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;
	private final Provider<IssueFormState> issueFormStateProvider;
	/**
	 * Despite its name, this holds the SheetDownloadUseCase provider, a separate field from the
	 * sheetProvider that the presenters read.
	 */
	private final Provider<SheetDownloadUseCase> sheetProvider;
	/**
	 * Supplies the FeatureVisibility that drives the list title.
	 */
	private final Provider<FeatureVisibility> featureVisibilityProvider;
	/**
	 * The last argument; the presenter passes it on as the base constructor's final argument.
	 */
	private final Provider<IssueTypeListCache> issueTypeListCacheProvider;

	/**
	 * Only stores the providers. Nothing is requested from them until get runs.
	 */
	public IssuePresenter_Factory(
			Provider<IssueViewerState> issueViewerStateProvider,
			Provider<IssueSyncManager> issueRepositoryProvider,
			Provider<com.evrinex.bim.docs.issue.presenter.IssueListPresenter> issueListPresenterProvider,
			Provider<FileEntityCache> fileEntityCacheProvider,
			Provider<AssigneeManager> assigneeManagerProvider,
			Provider<AppSettingsStore> appSettingsStoreProvider,
			Provider<ResourceProvider> resourceProviderProvider,
			Provider<FilterViewModel> filterViewModelProvider,
			Provider<IssueFilterRepository> issueFilterRepositoryProvider,
			Provider<IssueFormState> issueFormStateProvider,
			Provider<SheetDownloadUseCase> sheetProvider,
			Provider<FeatureVisibility> featureVisibilityProvider,
			Provider<IssueTypeListCache> issueTypeListCacheProvider) {
		this.issueViewerStateProvider = issueViewerStateProvider;
		this.issueRepositoryProvider = issueRepositoryProvider;
		this.issueListPresenterProvider = issueListPresenterProvider;
		this.fileEntityCacheProvider = fileEntityCacheProvider;
		this.assigneeManagerProvider = assigneeManagerProvider;
		this.appSettingsStoreProvider = appSettingsStoreProvider;
		this.resourceProviderProvider = resourceProviderProvider;
		this.filterViewModelProvider = filterViewModelProvider;
		this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
		this.issueFormStateProvider = issueFormStateProvider;
		this.sheetProvider = sheetProvider;
		this.featureVisibilityProvider = featureVisibilityProvider;
		this.issueTypeListCacheProvider = issueTypeListCacheProvider;
	}

	/**
	 * Static equivalent of the constructor, taking the same thirteen providers in the same order.
	 */
	public static IssuePresenter_Factory create(
			Provider<IssueViewerState> issueViewerStateProvider,
			Provider<IssueSyncManager> issueRepositoryProvider,
			Provider<com.evrinex.bim.docs.issue.presenter.IssueListPresenter> issueListPresenterProvider,
			Provider<FileEntityCache> fileEntityCacheProvider,
			Provider<AssigneeManager> assigneeManagerProvider,
			Provider<AppSettingsStore> appSettingsStoreProvider,
			Provider<ResourceProvider> resourceProviderProvider,
			Provider<FilterViewModel> filterViewModelProvider,
			Provider<IssueFilterRepository> issueFilterRepositoryProvider,
			Provider<IssueFormState> issueFormStateProvider,
			Provider<SheetDownloadUseCase> sheetProvider,
			Provider<FeatureVisibility> featureVisibilityProvider,
			Provider<IssueTypeListCache> issueTypeListCacheProvider) {
		return new IssuePresenter_Factory(issueViewerStateProvider, issueRepositoryProvider, issueListPresenterProvider,
				fileEntityCacheProvider, assigneeManagerProvider, appSettingsStoreProvider, resourceProviderProvider,
				filterViewModelProvider, issueFilterRepositoryProvider, issueFormStateProvider, sheetProvider,
				featureVisibilityProvider, issueTypeListCacheProvider);
	}

	/**
	 * FeatureVisibility is the twelfth argument and IssueTypeListCache the thirteenth, as the
	 * IssuePresenter constructor expects. All thirteen parameter types are distinct, so a
	 * reordering fails to compile.
	 */
	public static IssuePresenter newInstance(IssueViewerState issueViewerState, IssueSyncManager issueRepository,
	                                         com.evrinex.bim.docs.issue.presenter.IssueListPresenter issueListPresenter, FileEntityCache fileEntityCache,
	                                         AssigneeManager assigneeManager, AppSettingsStore appSettingsStore,
	                                         ResourceProvider resourceProvider, FilterViewModel filterViewModel,
	                                         IssueFilterRepository issueFilterRepository, IssueFormState issueFormState,
	                                         SheetDownloadUseCase sheetDownloadUseCase,
	                                         FeatureVisibility featureVisibility,
	                                         IssueTypeListCache issueTypeListCache) {
		return new IssuePresenter(issueViewerState, issueRepository, issueListPresenter, fileEntityCache, assigneeManager,
				appSettingsStore, resourceProvider, filterViewModel, issueFilterRepository, issueFormState, sheetDownloadUseCase, featureVisibility, issueTypeListCache);
	}

	@Override
	public IssuePresenter get() {
		// Arguments are evaluated left to right, so each provider is asked exactly once per call,
		// in field order. An exception from one provider stops construction before the later
		// providers are asked.
		return newInstance(issueViewerStateProvider.get(), issueRepositoryProvider.get(), issueListPresenterProvider.get(),
				fileEntityCacheProvider.get(), assigneeManagerProvider.get(), appSettingsStoreProvider.get(), resourceProviderProvider.get(),
				filterViewModelProvider.get(), issueFilterRepositoryProvider.get(), issueFormStateProvider.get(), sheetProvider.get(),
				featureVisibilityProvider.get(), issueTypeListCacheProvider.get());
	}
}
