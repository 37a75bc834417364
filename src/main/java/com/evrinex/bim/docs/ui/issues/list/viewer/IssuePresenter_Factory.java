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
 * Builds an IssuePresenter from thirteen providers, creating a new instance on every get().
 */
public final class IssuePresenter_Factory implements Provider {
	private final Provider<IssueViewerState> syncServiceProvider;
	private final Provider<IssueSyncManager> issueRepositoryProvider;
	private final Provider<com.evrinex.bim.docs.issue.presenter.IssueListPresenter> issueSettingsProvider;
	private final Provider<FileEntityCache> dataSourceProvider;
	private final Provider<AssigneeManager> cacheProvider;
	private final Provider<AppSettingsStore> filterProvider;
	private final Provider<ResourceProvider> accountProvider;
	private final Provider<FilterViewModel> projectProvider;
	private final Provider<IssueFilterRepository> userProvider;
	private final Provider<IssueFormState> connectionProvider;
	private final Provider<SheetDownloadUseCase> sheetProvider;
	/**
	 * Supplies the FeatureVisibility that drives the list title.
	 */
	private final Provider<FeatureVisibility> featureVisibilityProvider;
	private final Provider<IssueTypeListCache> localStoreProvider;

	public IssuePresenter_Factory(
			Provider<IssueViewerState> syncServiceProvider,
			Provider<IssueSyncManager> issueRepositoryProvider,
			Provider<com.evrinex.bim.docs.issue.presenter.IssueListPresenter> issueSettingsProvider,
			Provider<FileEntityCache> dataSourceProvider,
			Provider<AssigneeManager> cacheProvider,
			Provider<AppSettingsStore> filterProvider,
			Provider<ResourceProvider> accountProvider,
			Provider<FilterViewModel> projectProvider,
			Provider<IssueFilterRepository> userProvider,
			Provider<IssueFormState> connectionProvider,
			Provider<SheetDownloadUseCase> sheetProvider,
			Provider<FeatureVisibility> featureVisibilityProvider,
			Provider<IssueTypeListCache> localStoreProvider) {
		this.syncServiceProvider = syncServiceProvider;
		this.issueRepositoryProvider = issueRepositoryProvider;
		this.issueSettingsProvider = issueSettingsProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.cacheProvider = cacheProvider;
		this.filterProvider = filterProvider;
		this.accountProvider = accountProvider;
		this.projectProvider = projectProvider;
		this.userProvider = userProvider;
		this.connectionProvider = connectionProvider;
		this.sheetProvider = sheetProvider;
		this.featureVisibilityProvider = featureVisibilityProvider;
		this.localStoreProvider = localStoreProvider;
	}

	public static IssuePresenter_Factory create(
			Provider<IssueViewerState> syncServiceProvider,
			Provider<IssueSyncManager> issueRepositoryProvider,
			Provider<com.evrinex.bim.docs.issue.presenter.IssueListPresenter> issueSettingsProvider,
			Provider<FileEntityCache> dataSourceProvider,
			Provider<AssigneeManager> cacheProvider,
			Provider<AppSettingsStore> filterProvider,
			Provider<ResourceProvider> accountProvider,
			Provider<FilterViewModel> projectProvider,
			Provider<IssueFilterRepository> userProvider,
			Provider<IssueFormState> connectionProvider,
			Provider<SheetDownloadUseCase> sheetProvider,
			Provider<FeatureVisibility> featureVisibilityProvider,
			Provider<IssueTypeListCache> localStoreProvider) {
		return new IssuePresenter_Factory(syncServiceProvider, issueRepositoryProvider, issueSettingsProvider,
				dataSourceProvider, cacheProvider, filterProvider, accountProvider,
				projectProvider, userProvider, connectionProvider, sheetProvider,
				featureVisibilityProvider, localStoreProvider);
	}

	/**
	 * The argument order must match the IssuePresenter constructor, where settings comes just
	 * before localStore.
	 */
	public static IssuePresenter newInstance(IssueViewerState syncService, IssueSyncManager issueRepository,
	                                         com.evrinex.bim.docs.issue.presenter.IssueListPresenter issueListPresenter, FileEntityCache dataSource,
	                                         AssigneeManager cache, AppSettingsStore filter,
	                                         ResourceProvider account, FilterViewModel project,
	                                         IssueFilterRepository user, IssueFormState connection,
	                                         SheetDownloadUseCase sheetDownloadUseCase,
	                                         FeatureVisibility featureVisibility,
	                                         IssueTypeListCache localStore) {
		return new IssuePresenter(syncService, issueRepository, issueListPresenter, dataSource, cache,
				filter, account, project, user, connection, sheetDownloadUseCase, featureVisibility, localStore);
	}

	@Override
	public IssuePresenter get() {
		// Each provider is queried once per get(), in constructor order.
		return newInstance(syncServiceProvider.get(), issueRepositoryProvider.get(), issueSettingsProvider.get(),
				dataSourceProvider.get(), cacheProvider.get(), filterProvider.get(), accountProvider.get(),
				projectProvider.get(), userProvider.get(), connectionProvider.get(), sheetProvider.get(),
				featureVisibilityProvider.get(), localStoreProvider.get());
	}
}
