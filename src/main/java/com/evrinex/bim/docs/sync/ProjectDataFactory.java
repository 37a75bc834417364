package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

/**
 * Supplies a new MarkupSyncManager on every get(), pulling each dependency from its own provider
 * at that moment rather than caching them.
 */
public final class ProjectDataFactory implements Provider<MarkupSyncManager> {
    private final Provider<ForgeServiceSelector> repository;
    private final Provider<DatabaseHelper> database;
    private final Provider<FileViewerManager> settings;
    private final Provider<MarkupFileProvider> preferences;
    private final Provider<MarkupEntityFactory> cache;
    private final Provider<NetworkConnectivityChecker> fileSource;
    private final Provider<ActionEventBus> markupStore;
    private final Provider<OfflineFileStore> issueStore;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public ProjectDataFactory(Provider<ForgeServiceSelector> repository, Provider<DatabaseHelper> database, Provider<FileViewerManager> settings, Provider<MarkupFileProvider> preferences, Provider<MarkupEntityFactory> cache, Provider<NetworkConnectivityChecker> fileSource, Provider<ActionEventBus> markupStore, Provider<OfflineFileStore> issueStore) {
        this.repository = repository;
        this.database = database;
        this.settings = settings;
        this.preferences = preferences;
        this.cache = cache;
        this.fileSource = fileSource;
        this.markupStore = markupStore;
        this.issueStore = issueStore;
    }

    public static ProjectDataFactory create(Provider<ForgeServiceSelector> repository, Provider<DatabaseHelper> database, Provider<FileViewerManager> settings, Provider<MarkupFileProvider> preferences, Provider<MarkupEntityFactory> cache, Provider<NetworkConnectivityChecker> fileSource, Provider<ActionEventBus> markupStore, Provider<OfflineFileStore> issueStore) {
        return new ProjectDataFactory(repository, database, settings, preferences, cache, fileSource, markupStore, issueStore);
    }

    /**
     * Argument order must match the MarkupSyncManager constructor exactly; several parameters
     * share no type check beyond their class, so a swap of same-typed positions would compile
     * silently.
     */
    public static MarkupSyncManager newInstance(ForgeServiceSelector repository, DatabaseHelper database, FileViewerManager settings, MarkupFileProvider preferences, MarkupEntityFactory cache, NetworkConnectivityChecker fileSource, ActionEventBus markupStore, OfflineFileStore issueStore) {
        return new MarkupSyncManager(repository, database, settings, preferences, cache, fileSource, markupStore, issueStore);
    }

    @Override
    public MarkupSyncManager get() {
        // Each call resolves all eight providers again, so scoping of the returned instance
        // depends entirely on how those providers are bound.
        return newInstance(repository.get(), database.get(), settings.get(), preferences.get(), cache.get(), fileSource.get(), markupStore.get(), issueStore.get());
    }
}
