/*
 * Dependency-injection provider for StoragePresenter. It holds one Provider per presenter
 * dependency, and on each get() it asks every provider for a value and builds a fresh
 * StoragePresenter from them. Nothing is cached here, so scoping is left to the providers.
 * newInstance wraps the constructor, and createPresenter builds a presenter from ready values
 * without going through providers. The class implements the raw Provider type, and get() narrows
 * its return type to StoragePresenter.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.feature.viewer.FileOpener;

import javax.inject.Provider;

public final class StoragePresenterFactory implements Provider {
	/**
	 * The twelve provider fields are set once by the constructor and read only in get(). Each one
	 * matches one StoragePresenter constructor parameter, in the same order.
	 */
	private final Provider<FileViewerManager> fileViewerManagerProvider;

	private final Provider<IssueSyncManager> issueSyncManagerProvider;

	private final Provider<OfflineFileStore> offlineFileStoreProvider;

	private final Provider<IssueViewerState> issueViewerStateProvider;

	private final Provider<FilterViewModel> filterViewModelProvider;

	private final Provider<BooleanStateHolder> booleanStateHolderProvider;

	private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;

	/**
	 * Supplies the ScreenListener that StoragePresenter receives as its navigator argument.
	 */
	private final Provider<ScreenListener> screenListenerProvider;

	private final Provider<AppSettingsStore> appSettingsStoreProvider;

	private final Provider<OfflineDownloadManager> offlineDownloadManagerProvider;

	private final Provider<PreferenceAccessor> preferenceAccessorProvider;

	private final Provider<FileOpener> fileOpenerProvider;

	/**
	 * Plain constructor; newInstance offers the same thing as a static method.
	 */
	public StoragePresenterFactory(Provider<FileViewerManager> fileViewerManagerProvider,
	                               Provider<IssueSyncManager> issueSyncManagerProvider,
	                               Provider<OfflineFileStore> offlineFileStoreProvider,
	                               Provider<IssueViewerState> issueViewerStateProvider,
	                               Provider<FilterViewModel> filterViewModelProvider,
	                               Provider<BooleanStateHolder> booleanStateHolderProvider,
	                               Provider<AppNetworkMonitor> appNetworkMonitorProvider,
	                               Provider<ScreenListener> screenListenerProvider,
	                               Provider<AppSettingsStore> appSettingsStoreProvider,
	                               Provider<OfflineDownloadManager> offlineDownloadManagerProvider,
	                               Provider<PreferenceAccessor> preferenceAccessorProvider,
	                               Provider<FileOpener> fileOpenerProvider) {
		// Each assignment pairs a parameter with the field of the same name. None is checked for
		// null, so a null provider only fails later, inside get().
		this.fileViewerManagerProvider = fileViewerManagerProvider;
		this.issueSyncManagerProvider = issueSyncManagerProvider;
		this.offlineFileStoreProvider = offlineFileStoreProvider;
		this.issueViewerStateProvider = issueViewerStateProvider;
		this.filterViewModelProvider = filterViewModelProvider;
		this.booleanStateHolderProvider = booleanStateHolderProvider;
		this.appNetworkMonitorProvider = appNetworkMonitorProvider;
		this.screenListenerProvider = screenListenerProvider;
		this.appSettingsStoreProvider = appSettingsStoreProvider;
		this.offlineDownloadManagerProvider = offlineDownloadManagerProvider;
		this.preferenceAccessorProvider = preferenceAccessorProvider;
		this.fileOpenerProvider = fileOpenerProvider;
	}

	/**
	 * Static entry point that forwards all twelve providers to the constructor in unchanged order.
	 */
	public static StoragePresenterFactory newInstance(Provider<FileViewerManager> fileViewerManagerProvider,
	                                                  Provider<IssueSyncManager> issueSyncManagerProvider,
	                                                  Provider<OfflineFileStore> offlineFileStoreProvider,
	                                                  Provider<IssueViewerState> issueViewerStateProvider,
	                                                  Provider<FilterViewModel> filterViewModelProvider,
	                                                  Provider<BooleanStateHolder> booleanStateHolderProvider,
	                                                  Provider<AppNetworkMonitor> appNetworkMonitorProvider,
	                                                  Provider<ScreenListener> screenListenerProvider,
	                                                  Provider<AppSettingsStore> appSettingsStoreProvider,
	                                                  Provider<OfflineDownloadManager> offlineDownloadManagerProvider,
	                                                  Provider<PreferenceAccessor> preferenceAccessorProvider,
	                                                  Provider<FileOpener> fileOpenerProvider) {
		return new StoragePresenterFactory(fileViewerManagerProvider, issueSyncManagerProvider,
				offlineFileStoreProvider, issueViewerStateProvider, filterViewModelProvider,
				booleanStateHolderProvider, appNetworkMonitorProvider, screenListenerProvider,
				appSettingsStoreProvider, offlineDownloadManagerProvider, preferenceAccessorProvider,
				fileOpenerProvider);
	}

	/**
	 * Builds a presenter straight from resolved dependencies. get() uses it, and it can also be
	 * called directly with values already in hand.
	 */
	public static StoragePresenter createPresenter(FileViewerManager fileViewerManager,
	                                               IssueSyncManager issueSyncManager,
	                                               OfflineFileStore offlineFileStore,
	                                               IssueViewerState issueViewerState,
	                                               FilterViewModel filterViewModel,
	                                               BooleanStateHolder booleanStateHolder,
	                                               AppNetworkMonitor appNetworkMonitor,
	                                               ScreenListener screenListener,
	                                               AppSettingsStore appSettingsStore,
	                                               OfflineDownloadManager offlineDownloadManager,
	                                               PreferenceAccessor preferenceAccessor,
	                                               FileOpener fileOpener) {
		// Arguments follow StoragePresenter's constructor order, with screenListener going to its
		// navigator parameter.
		return new StoragePresenter(fileViewerManager, issueSyncManager, offlineFileStore,
				issueViewerState, filterViewModel, booleanStateHolder, appNetworkMonitor,
				screenListener, appSettingsStore, offlineDownloadManager, preferenceAccessor,
				fileOpener);
	}

	/**
	 * Every call resolves all twelve providers again, in field order, and returns a new
	 * StoragePresenter. Two calls therefore yield two distinct presenters, though they share any
	 * dependency whose provider returns the same object.
	 */
	@Override
	public StoragePresenter get() {
		// Provider values are read left to right, so a provider that throws stops construction
		// before the later providers are asked.
		return createPresenter(fileViewerManagerProvider.get(), issueSyncManagerProvider.get(),
				offlineFileStoreProvider.get(), issueViewerStateProvider.get(), filterViewModelProvider.get(),
				booleanStateHolderProvider.get(), appNetworkMonitorProvider.get(), screenListenerProvider.get(),
				appSettingsStoreProvider.get(), offlineDownloadManagerProvider.get(),
				preferenceAccessorProvider.get(), fileOpenerProvider.get());
	}
}
