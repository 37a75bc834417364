/*
 * Builds DownloadsFolderPresenter objects from six javax.inject.Provider dependencies. The create
 * method wraps the providers in a factory. The get method pulls one value from each provider and
 * hands them to newInstance, which calls the presenter constructor with the same argument order.
 * Each get call builds a new presenter, so whether dependencies are shared depends only on what
 * the providers return.
 */
package com.evrinex.bim.docs.ui.storage.downloads;

import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

public final class DownloadsFolderPresenterFactory implements Provider {
    /**
     * Providers are stored rather than their values, so each dependency is resolved at every get
     * call and not when the factory is built.
     */
    private final Provider<FolderSyncRepository> folderSyncRepositoryProvider;

    private final Provider<ProjectManager> projectManagerProvider;

    private final Provider<FileViewerManager> fileViewerManagerProvider;

    private final Provider<AppNetworkMonitor> networkMonitorProvider;

    private final Provider<AppSettingsStore> appSettingsStoreProvider;

    private final Provider<PreferenceAccessor> preferenceAccessorProvider;

    public DownloadsFolderPresenterFactory(Provider<FolderSyncRepository> folderSyncRepositoryProvider, Provider<ProjectManager> projectManagerProvider, Provider<FileViewerManager> fileViewerManagerProvider, Provider<AppNetworkMonitor> networkMonitorProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<PreferenceAccessor> preferenceAccessorProvider) {
        this.folderSyncRepositoryProvider = folderSyncRepositoryProvider;
        this.projectManagerProvider = projectManagerProvider;
        this.fileViewerManagerProvider = fileViewerManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
    }

    /**
     * Static equivalent of the constructor. The parameter order must stay aligned with the
     * constructor and with the fields it fills.
     */
    public static DownloadsFolderPresenterFactory create(Provider<FolderSyncRepository> folderSyncRepositoryProvider, Provider<ProjectManager> projectManagerProvider, Provider<FileViewerManager> fileViewerManagerProvider, Provider<AppNetworkMonitor> networkMonitorProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<PreferenceAccessor> preferenceAccessorProvider) {
        return new DownloadsFolderPresenterFactory(folderSyncRepositoryProvider, projectManagerProvider, fileViewerManagerProvider, networkMonitorProvider, appSettingsStoreProvider, preferenceAccessorProvider);
    }

    /**
     * Builds a presenter from already resolved dependencies without calling any provider. The
     * argument order mirrors the DownloadsFolderPresenter constructor.
     */
    public static DownloadsFolderPresenter newInstance(FolderSyncRepository folderSyncRepository, ProjectManager projectManager, FileViewerManager fileViewerManager, AppNetworkMonitor networkMonitor, AppSettingsStore appSettingsStore, PreferenceAccessor preferenceAccessor) {
        return new DownloadsFolderPresenter(folderSyncRepository, projectManager, fileViewerManager, networkMonitor, appSettingsStore, preferenceAccessor);
    }

    /**
     * Calls every provider once, in the constructor's parameter order, and returns a fresh
     * presenter each time.
     */
    @Override
    public DownloadsFolderPresenter get() {
        return newInstance(folderSyncRepositoryProvider.get(), projectManagerProvider.get(), fileViewerManagerProvider.get(), networkMonitorProvider.get(), appSettingsStoreProvider.get(), preferenceAccessorProvider.get());
    }
}
