package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

/**
 * Builds a new ProjectSyncManager2 on every get(); since start() guards only per instance, each
 * instance can start its own sync loops.
 */
public final class ProjectSyncManagerFactory implements Provider<ProjectSyncManager2> {
    private final Provider<ActionQueueManager> actionManagerProvider;
    private final Provider<ProjectManager> syncSessionProvider;
    private final Provider<FolderSyncRepository> containerStoreProvider;
    private final Provider<IssueSyncManager> cacheSourceProvider;
    private final Provider<AppSettingsStore> preferencesProvider;
    private final Provider<DatabaseHelper> databaseProvider;
    private final Provider<FeatureVisibility> storeProvider;

    public ProjectSyncManagerFactory(Provider<ActionQueueManager> actionManagerProvider,
                                     Provider<ProjectManager> syncSessionProvider,
                                     Provider<FolderSyncRepository> containerStoreProvider,
                                     Provider<IssueSyncManager> cacheSourceProvider,
                                     Provider<AppSettingsStore> preferencesProvider,
                                     Provider<DatabaseHelper> databaseProvider,
                                     Provider<FeatureVisibility> storeProvider) {
        this.actionManagerProvider = actionManagerProvider;
        this.syncSessionProvider = syncSessionProvider;
        this.containerStoreProvider = containerStoreProvider;
        this.cacheSourceProvider = cacheSourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
    }

    public static ProjectSyncManagerFactory create(Provider<ActionQueueManager> actionManagerProvider, Provider<ProjectManager> syncSessionProvider, Provider<FolderSyncRepository> containerStoreProvider, Provider<IssueSyncManager> cacheSourceProvider, Provider<AppSettingsStore> preferencesProvider, Provider<DatabaseHelper> databaseProvider, Provider<FeatureVisibility> storeProvider) {
        return new ProjectSyncManagerFactory(actionManagerProvider, syncSessionProvider, containerStoreProvider, cacheSourceProvider, preferencesProvider, databaseProvider, storeProvider);
    }

    /**
     * The FeatureVisibility argument is passed through but the constructor does not keep it.
     */
    public static ProjectSyncManager2 newInstance(ActionQueueManager actionManager, ProjectManager syncSession, FolderSyncRepository containerStore, IssueSyncManager cacheSource, AppSettingsStore preferences, DatabaseHelper database, FeatureVisibility store) {
        return new ProjectSyncManager2(actionManager, syncSession, containerStore, cacheSource, preferences, database, store);
    }

    @Override
    public ProjectSyncManager2 get() {
        return newInstance(this.actionManagerProvider.get(), this.syncSessionProvider.get(), this.containerStoreProvider.get(), this.cacheSourceProvider.get(), this.preferencesProvider.get(), this.databaseProvider.get(), this.storeProvider.get());
    }
}
