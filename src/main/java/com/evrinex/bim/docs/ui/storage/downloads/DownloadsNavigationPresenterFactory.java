package com.evrinex.bim.docs.ui.storage.downloads;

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
import com.evrinex.bim.docs.f.viewer.FileOpener;

import j.a.a;

/**
 * Provider based factory: each get call builds a new presenter from the current values of the
 * twelve providers.
 */
public final class DownloadsNavigationPresenterFactory implements a {
    private final a<FileViewerManager> fileViewerManagerProvider;

    private final a<IssueSyncManager> issueSyncManagerProvider;

    private final a<OfflineFileStore> offlineFileStoreProvider;

    private final a<IssueViewerState> issueViewerStateProvider;

    private final a<FilterViewModel> filterViewModelProvider;

    private final a<BooleanStateHolder> booleanStateHolderProvider;

    private final a<AppNetworkMonitor> networkMonitorProvider;

    private final a<ScreenListener> screenListenerProvider;

    private final a<AppSettingsStore> appSettingsStoreProvider;

    private final a<OfflineDownloadManager> offlineDownloadManagerProvider;

    private final a<PreferenceAccessor> preferenceAccessorProvider;

    private final a<FileOpener> fileOpenerProvider;

    /**
     * Keeps the providers, not their values, so dependencies are resolved only when get is called.
     */
    public DownloadsNavigationPresenterFactory(a<FileViewerManager> fileViewerManagerProvider, a<IssueSyncManager> issueSyncManagerProvider, a<OfflineFileStore> offlineFileStoreProvider, a<IssueViewerState> issueViewerStateProvider, a<FilterViewModel> filterViewModelProvider, a<BooleanStateHolder> booleanStateHolderProvider, a<AppNetworkMonitor> networkMonitorProvider, a<ScreenListener> screenListenerProvider, a<AppSettingsStore> appSettingsStoreProvider, a<OfflineDownloadManager> offlineDownloadManagerProvider, a<PreferenceAccessor> preferenceAccessorProvider, a<FileOpener> fileOpenerProvider) {
        this.fileViewerManagerProvider = fileViewerManagerProvider;
        this.issueSyncManagerProvider = issueSyncManagerProvider;
        this.offlineFileStoreProvider = offlineFileStoreProvider;
        this.issueViewerStateProvider = issueViewerStateProvider;
        this.filterViewModelProvider = filterViewModelProvider;
        this.booleanStateHolderProvider = booleanStateHolderProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.screenListenerProvider = screenListenerProvider;
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.offlineDownloadManagerProvider = offlineDownloadManagerProvider;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.fileOpenerProvider = fileOpenerProvider;
    }

    /**
     * Static helper equal to the constructor, kept so callers can build the factory without new.
     */
    public static DownloadsNavigationPresenterFactory create(a<FileViewerManager> fileViewerManagerProvider, a<IssueSyncManager> issueSyncManagerProvider, a<OfflineFileStore> offlineFileStoreProvider, a<IssueViewerState> issueViewerStateProvider, a<FilterViewModel> filterViewModelProvider, a<BooleanStateHolder> booleanStateHolderProvider, a<AppNetworkMonitor> networkMonitorProvider, a<ScreenListener> screenListenerProvider, a<AppSettingsStore> appSettingsStoreProvider, a<OfflineDownloadManager> offlineDownloadManagerProvider, a<PreferenceAccessor> preferenceAccessorProvider, a<FileOpener> fileOpenerProvider) {
        return new DownloadsNavigationPresenterFactory(fileViewerManagerProvider, issueSyncManagerProvider, offlineFileStoreProvider, issueViewerStateProvider, filterViewModelProvider, booleanStateHolderProvider, networkMonitorProvider, screenListenerProvider, appSettingsStoreProvider, offlineDownloadManagerProvider, preferenceAccessorProvider, fileOpenerProvider);
    }

    /**
     * Builds a presenter directly from already resolved dependencies, bypassing the providers.
     */
    public static DownloadsNavigationPresenter newInstance(FileViewerManager fileViewerManager, IssueSyncManager issueSyncManager, OfflineFileStore offlineFileStore, IssueViewerState issueViewerState, FilterViewModel filterViewModel, BooleanStateHolder booleanStateHolder, AppNetworkMonitor networkMonitor, ScreenListener screenListener, AppSettingsStore appSettingsStore, OfflineDownloadManager offlineDownloadManager, PreferenceAccessor preferenceAccessor, FileOpener fileOpener) {
        return new DownloadsNavigationPresenter(fileViewerManager, issueSyncManager, offlineFileStore, issueViewerState, filterViewModel, booleanStateHolder, networkMonitor, screenListener, appSettingsStore, offlineDownloadManager, preferenceAccessor, fileOpener);
    }

    /**
     * Every call resolves each provider once and returns a fresh presenter; nothing is cached
     * here.
     */
    @Override
    public DownloadsNavigationPresenter get() {
        return newInstance(fileViewerManagerProvider.get(), issueSyncManagerProvider.get(), offlineFileStoreProvider.get(), issueViewerStateProvider.get(), filterViewModelProvider.get(), booleanStateHolderProvider.get(), networkMonitorProvider.get(), screenListenerProvider.get(), appSettingsStoreProvider.get(), offlineDownloadManagerProvider.get(), preferenceAccessorProvider.get(), fileOpenerProvider.get());
    }
}
