/*
 * Supplies OfflineDownloadManager instances through the javax.inject Provider contract. It holds
 * ten dependency providers and, on each get, resolves every one of them and passes the values
 * positionally to the OfflineDownloadManager constructor through newInstance, so each call builds
 * a new manager. The manager's started flag guarding restoreOfflineState is per instance, so each
 * new instance would start its own background subscriptions when restoreOfflineState is called on
 * it; callers wanting a single set must keep one instance.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.worker.storage.StringHolder;

import javax.inject.Provider;

public final class OfflineDownloadManagerFactory implements Provider<OfflineDownloadManager> {
    /**
     * Yields the resource provider from which the manager takes the Context used to obtain the
     * system DownloadManager.
     */
    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<DatabaseHelper> dbProvider;

    private final Provider<FileViewerManager> fileViewerManagerProvider;

    private final Provider<ActionQueueManager> actionQueueManagerProvider;

    private final Provider<AppSettingsStore> appSettingsStoreProvider;

    private final Provider<IssueSyncManager> issueSyncManagerProvider;

    private final Provider<MarkupRepository> markupRepositoryProvider;

    private final Provider<CalloutSyncManager> calloutSyncManagerProvider;

    private final Provider<FeatureVisibility> featureVisibilityProvider;

    /**
     * Yields the holder into which the manager writes folder urns after offline changes.
     */
    private final Provider<StringHolder> stringHolderProvider;

    /**
     * Only stores the providers; none is called until get.
     */
    public OfflineDownloadManagerFactory(Provider<ResourceProvider> resourceProviderProvider, Provider<DatabaseHelper> dbProvider, Provider<FileViewerManager> fileViewerManagerProvider, Provider<ActionQueueManager> actionQueueManagerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<IssueSyncManager> issueSyncManagerProvider, Provider<MarkupRepository> markupRepositoryProvider, Provider<CalloutSyncManager> calloutSyncManagerProvider, Provider<FeatureVisibility> featureVisibilityProvider, Provider<StringHolder> stringHolderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.dbProvider = dbProvider;
        this.fileViewerManagerProvider = fileViewerManagerProvider;
        this.actionQueueManagerProvider = actionQueueManagerProvider;
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.issueSyncManagerProvider = issueSyncManagerProvider;
        this.markupRepositoryProvider = markupRepositoryProvider;
        this.calloutSyncManagerProvider = calloutSyncManagerProvider;
        this.featureVisibilityProvider = featureVisibilityProvider;
        this.stringHolderProvider = stringHolderProvider;
    }

    /**
     * Static factory taking the same ten providers in the same order as the constructor.
     */
    public static OfflineDownloadManagerFactory of(Provider<ResourceProvider> resourceProviderProvider, Provider<DatabaseHelper> dbProvider, Provider<FileViewerManager> fileViewerManagerProvider, Provider<ActionQueueManager> actionQueueManagerProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<IssueSyncManager> issueSyncManagerProvider, Provider<MarkupRepository> markupRepositoryProvider, Provider<CalloutSyncManager> calloutSyncManagerProvider, Provider<FeatureVisibility> featureVisibilityProvider, Provider<StringHolder> stringHolderProvider) {
        return new OfflineDownloadManagerFactory(resourceProviderProvider, dbProvider, fileViewerManagerProvider, actionQueueManagerProvider, appSettingsStoreProvider, issueSyncManagerProvider, markupRepositoryProvider, calloutSyncManagerProvider, featureVisibilityProvider, stringHolderProvider);
    }

    /**
     * The argument order is fixed by the OfflineDownloadManager constructor: resource provider,
     * database, file viewer manager, action queue manager, app settings, issue sync manager,
     * markup repository, callout sync manager, feature visibility, string holder.
     */
    public static OfflineDownloadManager newInstance(ResourceProvider paramResourceProvider, DatabaseHelper paramDatabaseHelper, FileViewerManager paramFileViewerManager, ActionQueueManager paramActionQueueManager, AppSettingsStore paramAppSettingsStore, IssueSyncManager paramIssueSyncManager, MarkupRepository paramMarkupRepository, CalloutSyncManager paramCalloutSyncManager, FeatureVisibility paramFeatureVisibility, StringHolder paramStringHolder) {
        return new OfflineDownloadManager(paramResourceProvider, paramDatabaseHelper, paramFileViewerManager, paramActionQueueManager, paramAppSettingsStore, paramIssueSyncManager, paramMarkupRepository, paramCalloutSyncManager, paramFeatureVisibility, paramStringHolder);
    }

    @Override
    public OfflineDownloadManager get() {
        // Each provider is called once per get, in constructor order; a provider that throws stops
        // construction before the manager exists.
        return newInstance(this.resourceProviderProvider.get(), this.dbProvider.get(), this.fileViewerManagerProvider.get(), this.actionQueueManagerProvider.get(), this.appSettingsStoreProvider.get(), this.issueSyncManagerProvider.get(), this.markupRepositoryProvider.get(), this.calloutSyncManagerProvider.get(), this.featureVisibilityProvider.get(), this.stringHolderProvider.get());
    }
}
