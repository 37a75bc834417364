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
 * Builds a FieldIssuePresenter from its fourteen providers. A new presenter is created on every
 * get().
 */
public final class FieldIssuePresenter_Factory implements Provider {
	private final Provider<IssueViewerState> syncServiceProvider;
	private final Provider<IssueSyncManager> issueRepositoryProvider;
	private final Provider<FieldIssueListPresenter> fieldProvider;
	private final Provider<FileEntityCache> dataSourceProvider;
	private final Provider<AssigneeManager> cacheProvider;
	/**
	 * Fills the sixth constructor slot, which the presenter keeps as localStore.
	 */
	private final Provider<LbsEntityCache> lbsEntityCacheProvider;
	private final Provider<AppSettingsStore> filterProvider;
	private final Provider<ResourceProvider> accountProvider;
	private final Provider<FilterViewModel> projectProvider;
	private final Provider<IssueFilterRepository> userProvider;
	private final Provider<IssueFormState> connectionProvider;
	private final Provider<AppNetworkMonitor> metadataProvider;
	private final Provider<SheetDownloadUseCase> sheetProvider;
	/**
	 * Supplies the IssueTypeListCache, the last constructor argument, which is passed on to the
	 * base class.
	 */
	private final Provider<IssueTypeListCache> localStoreProvider;

	public FieldIssuePresenter_Factory(
			Provider<IssueViewerState> syncServiceProvider,
			Provider<IssueSyncManager> issueRepositoryProvider,
			Provider<FieldIssueListPresenter> fieldProvider,
			Provider<FileEntityCache> dataSourceProvider,
			Provider<AssigneeManager> cacheProvider,
			Provider<LbsEntityCache> lbsEntityCacheProvider,
			Provider<AppSettingsStore> filterProvider,
			Provider<ResourceProvider> accountProvider,
			Provider<FilterViewModel> projectProvider,
			Provider<IssueFilterRepository> userProvider,
			Provider<IssueFormState> connectionProvider,
			Provider<AppNetworkMonitor> metadataProvider,
			Provider<SheetDownloadUseCase> sheetProvider,
			Provider<IssueTypeListCache> localStoreProvider) {
		this.syncServiceProvider = syncServiceProvider;
		this.issueRepositoryProvider = issueRepositoryProvider;
		this.fieldProvider = fieldProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.cacheProvider = cacheProvider;
		this.lbsEntityCacheProvider = lbsEntityCacheProvider;
		this.filterProvider = filterProvider;
		this.accountProvider = accountProvider;
		this.projectProvider = projectProvider;
		this.userProvider = userProvider;
		this.connectionProvider = connectionProvider;
		this.metadataProvider = metadataProvider;
		this.sheetProvider = sheetProvider;
		this.localStoreProvider = localStoreProvider;
	}

	/**
	 * Static creator with the same parameter order as the constructor. Changing the order in
	 * either place has to be mirrored in the other.
	 */
	public static FieldIssuePresenter_Factory create(
			Provider<IssueViewerState> syncServiceProvider,
			Provider<IssueSyncManager> issueRepositoryProvider,
			Provider<FieldIssueListPresenter> fieldProvider,
			Provider<FileEntityCache> dataSourceProvider,
			Provider<AssigneeManager> cacheProvider,
			Provider<LbsEntityCache> lbsEntityCacheProvider,
			Provider<AppSettingsStore> filterProvider,
			Provider<ResourceProvider> accountProvider,
			Provider<FilterViewModel> projectProvider,
			Provider<IssueFilterRepository> userProvider,
			Provider<IssueFormState> connectionProvider,
			Provider<AppNetworkMonitor> metadataProvider,
			Provider<SheetDownloadUseCase> sheetProvider,
			Provider<IssueTypeListCache> localStoreProvider) {
		return new FieldIssuePresenter_Factory(syncServiceProvider, issueRepositoryProvider, fieldProvider,
				dataSourceProvider, cacheProvider, lbsEntityCacheProvider, filterProvider,
				accountProvider, projectProvider, userProvider, connectionProvider,
				metadataProvider, sheetProvider, localStoreProvider);
	}

	/**
	 * The argument order must match the FieldIssuePresenter constructor exactly. Several
	 * parameters share no type, so a wrong order fails to compile, but the parameter names here do
	 * not match the presenter's.
	 */
	public static FieldIssuePresenter newInstance(IssueViewerState syncService, IssueSyncManager issueRepository,
	                                              FieldIssueListPresenter fieldListPresenter,
	                                              FileEntityCache dataSource, AssigneeManager cache,
	                                              LbsEntityCache lbsEntityCache, AppSettingsStore filter,
	                                              ResourceProvider account, FilterViewModel project,
	                                              IssueFilterRepository user, IssueFormState connection,
	                                              AppNetworkMonitor metadataSync, SheetDownloadUseCase sheetDownloadUseCase,
	                                              IssueTypeListCache localStore) {
		return new FieldIssuePresenter(syncService, issueRepository, fieldListPresenter, dataSource, cache,
				lbsEntityCache, filter, account, project, user, connection, metadataSync, sheetDownloadUseCase,
				localStore);
	}

	@Override
	public FieldIssuePresenter get() {
		// Each provider is queried once per presenter, so scoping is decided by the providers
		// themselves.
		return newInstance(syncServiceProvider.get(), issueRepositoryProvider.get(), fieldProvider.get(),
				dataSourceProvider.get(), cacheProvider.get(), lbsEntityCacheProvider.get(), filterProvider.get(),
				accountProvider.get(), projectProvider.get(), userProvider.get(), connectionProvider.get(),
				metadataProvider.get(), sheetProvider.get(), localStoreProvider.get());
	}
}
