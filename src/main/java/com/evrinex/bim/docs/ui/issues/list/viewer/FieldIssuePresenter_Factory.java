/*
 * Builds FieldIssuePresenter instances for dependency injection. The constructor, or the static
 * create, stores one javax.inject Provider for each presenter constructor argument. get then pulls
 * one value from every provider and passes them through newInstance to the presenter constructor,
 * in the same order. Every get call constructs a new presenter; whether its dependencies are
 * shared between calls depends on the providers handed in. newInstance can also be called directly
 * with values already in hand, skipping the providers.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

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
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, but get narrows its return type to FieldIssuePresenter, so
 * callers typed on this factory get the concrete presenter without a cast.
 */
public final class FieldIssuePresenter_Factory implements Provider {
	/**
	 * The fields are declared in the constructor's parameter order, which is also the order in
	 * which get reads them and newInstance passes them on.
	 */
	private final Provider<IssueViewerState> issueViewerStateProvider;
	private final Provider<IssueSyncManager> issueRepositoryProvider;
	private final Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider;
	private final Provider<FileEntityCache> fileEntityCacheProvider;
	private final Provider<AssigneeManager> assigneeManagerProvider;
	/**
	 * Fills the sixth constructor slot, which the presenter keeps as localStore.
	 */
	private final Provider<LbsEntityCache> lbsEntityCacheProvider;
	private final Provider<AppSettingsStore> appSettingsStoreProvider;
	private final Provider<ResourceProvider> resourceProviderProvider;
	private final Provider<FilterViewModel> filterViewModelProvider;
	private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;
	private final Provider<IssueFormState> issueFormStateProvider;
	/**
	 * The twelfth argument; the presenter uses it only when refreshIssues builds the metadata
	 * sync.
	 */
	private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;
	/**
	 * Despite its name, this holds the SheetDownloadUseCase provider; it is a separate field from
	 * the sheetProvider that the presenters read.
	 */
	private final Provider<SheetDownloadUseCase> sheetProvider;
	private final Provider<IssueTypeListCache> issueTypeListCacheProvider;

	/**
	 * Only stores the providers. No provider is asked for a value until get runs, so creating the
	 * factory creates none of the presenter's dependencies.
	 */
	public FieldIssuePresenter_Factory(
			Provider<IssueViewerState> issueViewerStateProvider,
			Provider<IssueSyncManager> issueRepositoryProvider,
			Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider,
			Provider<FileEntityCache> fileEntityCacheProvider,
			Provider<AssigneeManager> assigneeManagerProvider,
			Provider<LbsEntityCache> lbsEntityCacheProvider,
			Provider<AppSettingsStore> appSettingsStoreProvider,
			Provider<ResourceProvider> resourceProviderProvider,
			Provider<FilterViewModel> filterViewModelProvider,
			Provider<IssueFilterRepository> issueFilterRepositoryProvider,
			Provider<IssueFormState> issueFormStateProvider,
			Provider<AppNetworkMonitor> appNetworkMonitorProvider,
			Provider<SheetDownloadUseCase> sheetProvider,
			Provider<IssueTypeListCache> issueTypeListCacheProvider) {
		this.issueViewerStateProvider = issueViewerStateProvider;
		this.issueRepositoryProvider = issueRepositoryProvider;
		this.fieldIssueListPresenterProvider = fieldIssueListPresenterProvider;
		this.fileEntityCacheProvider = fileEntityCacheProvider;
		this.assigneeManagerProvider = assigneeManagerProvider;
		this.lbsEntityCacheProvider = lbsEntityCacheProvider;
		this.appSettingsStoreProvider = appSettingsStoreProvider;
		this.resourceProviderProvider = resourceProviderProvider;
		this.filterViewModelProvider = filterViewModelProvider;
		this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
		this.issueFormStateProvider = issueFormStateProvider;
		this.appNetworkMonitorProvider = appNetworkMonitorProvider;
		this.sheetProvider = sheetProvider;
		this.issueTypeListCacheProvider = issueTypeListCacheProvider;
	}

	/**
	 * Static equivalent of the constructor, taking the same fourteen providers in the same order.
	 */
	public static FieldIssuePresenter_Factory create(
			Provider<IssueViewerState> issueViewerStateProvider,
			Provider<IssueSyncManager> issueRepositoryProvider,
			Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider,
			Provider<FileEntityCache> fileEntityCacheProvider,
			Provider<AssigneeManager> assigneeManagerProvider,
			Provider<LbsEntityCache> lbsEntityCacheProvider,
			Provider<AppSettingsStore> appSettingsStoreProvider,
			Provider<ResourceProvider> resourceProviderProvider,
			Provider<FilterViewModel> filterViewModelProvider,
			Provider<IssueFilterRepository> issueFilterRepositoryProvider,
			Provider<IssueFormState> issueFormStateProvider,
			Provider<AppNetworkMonitor> appNetworkMonitorProvider,
			Provider<SheetDownloadUseCase> sheetProvider,
			Provider<IssueTypeListCache> issueTypeListCacheProvider) {
		return new FieldIssuePresenter_Factory(issueViewerStateProvider, issueRepositoryProvider, fieldIssueListPresenterProvider,
				fileEntityCacheProvider, assigneeManagerProvider, lbsEntityCacheProvider, appSettingsStoreProvider,
				resourceProviderProvider, filterViewModelProvider, issueFilterRepositoryProvider, issueFormStateProvider,
				appNetworkMonitorProvider, sheetProvider, issueTypeListCacheProvider);
	}

	/**
	 * The parameter named metadataSync carries the AppNetworkMonitor and goes into the presenter's
	 * twelfth slot. Because all fourteen parameter types are distinct, passing arguments out of
	 * order here is a compile error rather than a wrong value.
	 */
	public static FieldIssuePresenter newInstance(IssueViewerState issueViewerState, IssueSyncManager issueRepository,
	                                              FieldIssueListPresenter fieldListPresenter,
	                                              FileEntityCache fileEntityCache, AssigneeManager assigneeManager,
	                                              LbsEntityCache lbsEntityCache, AppSettingsStore appSettingsStore,
	                                              ResourceProvider resourceProvider, FilterViewModel filterViewModel,
	                                              IssueFilterRepository issueFilterRepository, IssueFormState issueFormState,
	                                              AppNetworkMonitor metadataSync, SheetDownloadUseCase sheetDownloadUseCase,
	                                              IssueTypeListCache issueTypeListCache) {
		return new FieldIssuePresenter(issueViewerState, issueRepository, fieldListPresenter, fileEntityCache, assigneeManager,
				lbsEntityCache, appSettingsStore, resourceProvider, filterViewModel, issueFilterRepository, issueFormState, metadataSync, sheetDownloadUseCase,
				issueTypeListCache);
	}

	@Override
	public FieldIssuePresenter get() {
		// Java evaluates the arguments left to right, so each provider is asked exactly once per
		// call, in declaration order. A provider that throws stops construction before the later
		// providers are asked.
		return newInstance(issueViewerStateProvider.get(), issueRepositoryProvider.get(), fieldIssueListPresenterProvider.get(),
				fileEntityCacheProvider.get(), assigneeManagerProvider.get(), lbsEntityCacheProvider.get(), appSettingsStoreProvider.get(),
				resourceProviderProvider.get(), filterViewModelProvider.get(), issueFilterRepositoryProvider.get(), issueFormStateProvider.get(),
				appNetworkMonitorProvider.get(), sheetProvider.get(), issueTypeListCacheProvider.get());
	}
}
