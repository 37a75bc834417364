package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.worker.storage.StringHolder;

import javax.inject.Provider;

/**
 * Provider that builds a new OfflineDownloadManager on every get call; every call makes a separate
 * instance with its own started flag.
 */
public final class OfflineDownloadManagerFactory implements Provider<OfflineDownloadManager> {
    private final Provider<ResourceProvider> contextProvider;

    private final Provider<DatabaseHelper> dbProvider;

    private final Provider<FileViewerManager> filesRepoProvider;

    private final Provider<ActionQueueManager> actionRepoProvider;

    private final Provider<AppSettingsStore> sourceProvider;

    private final Provider<IssueSyncManager> issueRepoProvider;

    private final Provider<MarkupRepository> checklistRepoProvider;

    private final Provider<CalloutSyncManager> downloadRepoProvider;

    private final Provider<FeatureVisibility> workerProvider;

    private final Provider<StringHolder> storageWorkerProvider;

    /**
     * Argument order must match the OfflineDownloadManager constructor: context, database, file
     * viewer, action queue, settings, issues, markup, callouts, feature visibility, string holder.
     */
    public OfflineDownloadManagerFactory(Provider<ResourceProvider> paramProvider, Provider<DatabaseHelper> paramProvider1, Provider<FileViewerManager> paramProvider2, Provider<ActionQueueManager> paramProvider3, Provider<AppSettingsStore> paramProvider4, Provider<IssueSyncManager> paramProvider5, Provider<MarkupRepository> paramProvider6, Provider<CalloutSyncManager> paramProvider7, Provider<FeatureVisibility> paramProvider8, Provider<StringHolder> paramProvider9) {
        this.contextProvider = paramProvider;
        this.dbProvider = paramProvider1;
        this.filesRepoProvider = paramProvider2;
        this.actionRepoProvider = paramProvider3;
        this.sourceProvider = paramProvider4;
        this.issueRepoProvider = paramProvider5;
        this.checklistRepoProvider = paramProvider6;
        this.downloadRepoProvider = paramProvider7;
        this.workerProvider = paramProvider8;
        this.storageWorkerProvider = paramProvider9;
    }

    public static OfflineDownloadManagerFactory of(Provider<ResourceProvider> paramProvider, Provider<DatabaseHelper> paramProvider1, Provider<FileViewerManager> paramProvider2, Provider<ActionQueueManager> paramProvider3, Provider<AppSettingsStore> paramProvider4, Provider<IssueSyncManager> paramProvider5, Provider<MarkupRepository> paramProvider6, Provider<CalloutSyncManager> paramProvider7, Provider<FeatureVisibility> paramProvider8, Provider<StringHolder> paramProvider9) {
        return new OfflineDownloadManagerFactory(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8, paramProvider9);
    }

    /**
     * Settings and feature visibility are passed through even though the manager does not keep
     * them.
     */
    public static OfflineDownloadManager newInstance(ResourceProvider paramResourceProvider, DatabaseHelper paramDatabaseHelper, FileViewerManager paramFileViewerManager, ActionQueueManager paramActionQueueManager, AppSettingsStore paramAppSettingsStore, IssueSyncManager paramIssueSyncManager, MarkupRepository paramMarkupRepository, CalloutSyncManager paramCalloutSyncManager, FeatureVisibility paramFeatureVisibility, StringHolder paramStringHolder) {
        return new OfflineDownloadManager(paramResourceProvider, paramDatabaseHelper, paramFileViewerManager, paramActionQueueManager, paramAppSettingsStore, paramIssueSyncManager, paramMarkupRepository, paramCalloutSyncManager, paramFeatureVisibility, paramStringHolder);
    }

    @Override
    public OfflineDownloadManager get() {
        return newInstance(this.contextProvider.get(), this.dbProvider.get(), this.filesRepoProvider.get(), this.actionRepoProvider.get(), this.sourceProvider.get(), this.issueRepoProvider.get(), this.checklistRepoProvider.get(), this.downloadRepoProvider.get(), this.workerProvider.get(), this.storageWorkerProvider.get());
    }
}
