/*
 * Dependency-injection provider that builds a new ProjectSyncManager2 on every get() from seven
 * injected providers. get() fetches one value from each provider per call, in the constructor's
 * argument order, and passes them to newInstance. create is a static shorthand for the
 * constructor. newInstance builds the manager from ready values without any providers.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

public final class ProjectSyncManagerFactory implements Provider<ProjectSyncManager2> {
    private final Provider<ActionQueueManager> actionManagerProvider;
    private final Provider<ProjectManager> projectManagerProvider;
    private final Provider<FolderSyncRepository> folderSyncRepositoryProvider;
    private final Provider<IssueSyncManager> issueSyncManagerProvider;
    private final Provider<AppSettingsStore> preferencesProvider;
    private final Provider<DatabaseHelper> databaseProvider;
    /**
     * The providers are stored, not resolved, so no dependency is created until get() runs. Each
     * provider decides whether it returns a shared or a fresh object.
     */
    private final Provider<FeatureVisibility> featureVisibilityProvider;

    /**
     * Stores all seven providers as given. Building this factory does not call any of them.
     */
    public ProjectSyncManagerFactory(Provider<ActionQueueManager> actionManagerProvider,
                                     Provider<ProjectManager> projectManagerProvider,
                                     Provider<FolderSyncRepository> folderSyncRepositoryProvider,
                                     Provider<IssueSyncManager> issueSyncManagerProvider,
                                     Provider<AppSettingsStore> preferencesProvider,
                                     Provider<DatabaseHelper> databaseProvider,
                                     Provider<FeatureVisibility> featureVisibilityProvider) {
        this.actionManagerProvider = actionManagerProvider;
        this.projectManagerProvider = projectManagerProvider;
        this.folderSyncRepositoryProvider = folderSyncRepositoryProvider;
        this.issueSyncManagerProvider = issueSyncManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
        this.featureVisibilityProvider = featureVisibilityProvider;
    }

    public static ProjectSyncManagerFactory create(Provider<ActionQueueManager> actionManagerProvider, Provider<ProjectManager> projectManagerProvider, Provider<FolderSyncRepository> folderSyncRepositoryProvider, Provider<IssueSyncManager> issueSyncManagerProvider, Provider<AppSettingsStore> preferencesProvider, Provider<DatabaseHelper> databaseProvider, Provider<FeatureVisibility> featureVisibilityProvider) {
        return new ProjectSyncManagerFactory(actionManagerProvider, projectManagerProvider, folderSyncRepositoryProvider, issueSyncManagerProvider, preferencesProvider, databaseProvider, featureVisibilityProvider);
    }

    /**
     * The arguments go to the ProjectSyncManager2 constructor in the same order. Keep this list,
     * create and that constructor aligned when adding or removing a dependency.
     */
    public static ProjectSyncManager2 newInstance(ActionQueueManager actionManager, ProjectManager syncSession, FolderSyncRepository containerStore, IssueSyncManager cacheSource, AppSettingsStore preferences, DatabaseHelper database, FeatureVisibility store) {
        return new ProjectSyncManager2(actionManager, syncSession, containerStore, cacheSource, preferences, database, store);
    }

    @Override
    public ProjectSyncManager2 get() {
        // Each call creates a separate ProjectSyncManager2, and the manager's started flag is per
        // instance. A caller that calls start on two instances from separate get() calls launches
        // the sync chains twice.
        return newInstance(this.actionManagerProvider.get(), this.projectManagerProvider.get(), this.folderSyncRepositoryProvider.get(), this.issueSyncManagerProvider.get(), this.preferencesProvider.get(), this.databaseProvider.get(), this.featureVisibilityProvider.get());
    }
}
