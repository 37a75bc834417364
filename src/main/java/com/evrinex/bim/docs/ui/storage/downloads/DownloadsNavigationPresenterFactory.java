/*
 * Builds DownloadsNavigationPresenter objects from twelve javax.inject.Provider dependencies. The
 * constructor stores the providers, and create is a static wrapper around it. The get method
 * resolves every provider and forwards the values through newInstance to the presenter
 * constructor. Nothing is cached: every get call produces a new presenter, and each dependency is
 * whatever its provider returns at that moment.
 */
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
import com.evrinex.bim.docs.feature.viewer.FileOpener;

import javax.inject.Provider;

public final class DownloadsNavigationPresenterFactory implements Provider {
    /**
     * There is one provider per constructor parameter of DownloadsNavigationPresenter, in the same
     * order. Adding a dependency to the presenter means adding a field here, a constructor
     * parameter, and an argument in both get and newInstance.
     */
    private final Provider<FileViewerManager> fileViewerManagerProvider;

    /**
     * The provider fields are final and set once in the constructor, so the factory's dependency
     * sources never change after it is created.
     */
    private final Provider<IssueSyncManager> issueSyncManagerProvider;

    private final Provider<OfflineFileStore> offlineFileStoreProvider;

    private final Provider<IssueViewerState> issueViewerStateProvider;

    private final Provider<FilterViewModel> filterViewModelProvider;

    private final Provider<BooleanStateHolder> booleanStateHolderProvider;

    private final Provider<AppNetworkMonitor> networkMonitorProvider;

    private final Provider<ScreenListener> screenListenerProvider;

    private final Provider<AppSettingsStore> appSettingsStoreProvider;

    private final Provider<OfflineDownloadManager> offlineDownloadManagerProvider;

    private final Provider<PreferenceAccessor> preferenceAccessorProvider;

    private final Provider<FileOpener> fileOpenerProvider;

    /**
     * Only stores the providers. No provider is called here, so building the factory creates no
     * dependencies.
     */
    public DownloadsNavigationPresenterFactory(Provider<FileViewerManager> fileViewerManagerProvider, Provider<IssueSyncManager> issueSyncManagerProvider, Provider<OfflineFileStore> offlineFileStoreProvider, Provider<IssueViewerState> issueViewerStateProvider, Provider<FilterViewModel> filterViewModelProvider, Provider<BooleanStateHolder> booleanStateHolderProvider, Provider<AppNetworkMonitor> networkMonitorProvider, Provider<ScreenListener> screenListenerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<OfflineDownloadManager> offlineDownloadManagerProvider, Provider<PreferenceAccessor> preferenceAccessorProvider, Provider<FileOpener> fileOpenerProvider) {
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
     * Static equivalent of the constructor, taking the same twelve providers in the same order.
     */
    public static DownloadsNavigationPresenterFactory create(Provider<FileViewerManager> fileViewerManagerProvider, Provider<IssueSyncManager> issueSyncManagerProvider, Provider<OfflineFileStore> offlineFileStoreProvider, Provider<IssueViewerState> issueViewerStateProvider, Provider<FilterViewModel> filterViewModelProvider, Provider<BooleanStateHolder> booleanStateHolderProvider, Provider<AppNetworkMonitor> networkMonitorProvider, Provider<ScreenListener> screenListenerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<OfflineDownloadManager> offlineDownloadManagerProvider, Provider<PreferenceAccessor> preferenceAccessorProvider, Provider<FileOpener> fileOpenerProvider) {
        return new DownloadsNavigationPresenterFactory(fileViewerManagerProvider, issueSyncManagerProvider, offlineFileStoreProvider, issueViewerStateProvider, filterViewModelProvider, booleanStateHolderProvider, networkMonitorProvider, screenListenerProvider, appSettingsStoreProvider, offlineDownloadManagerProvider, preferenceAccessorProvider, fileOpenerProvider);
    }

    /**
     * Creates a presenter from already resolved values without touching any provider. The
     * arguments pass through in the DownloadsNavigationPresenter constructor's order.
     */
    public static DownloadsNavigationPresenter newInstance(FileViewerManager fileViewerManager, IssueSyncManager issueSyncManager, OfflineFileStore offlineFileStore, IssueViewerState issueViewerState, FilterViewModel filterViewModel, BooleanStateHolder booleanStateHolder, AppNetworkMonitor networkMonitor, ScreenListener screenListener, AppSettingsStore appSettingsStore, OfflineDownloadManager offlineDownloadManager, PreferenceAccessor preferenceAccessor, FileOpener fileOpener) {
        return new DownloadsNavigationPresenter(fileViewerManager, issueSyncManager, offlineFileStore, issueViewerState, filterViewModel, booleanStateHolder, networkMonitor, screenListener, appSettingsStore, offlineDownloadManager, preferenceAccessor, fileOpener);
    }

    /**
     * Resolves all twelve providers, left to right in parameter order, on every call. A provider
     * that creates new objects therefore yields new dependencies for each presenter.
     */
    @Override
    public DownloadsNavigationPresenter get() {
        return newInstance(fileViewerManagerProvider.get(), issueSyncManagerProvider.get(), offlineFileStoreProvider.get(), issueViewerStateProvider.get(), filterViewModelProvider.get(), booleanStateHolderProvider.get(), networkMonitorProvider.get(), screenListenerProvider.get(), appSettingsStoreProvider.get(), offlineDownloadManagerProvider.get(), preferenceAccessorProvider.get(), fileOpenerProvider.get());
    }
}
