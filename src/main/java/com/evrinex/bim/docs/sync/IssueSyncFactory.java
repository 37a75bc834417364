/*
 * Provider that produces a new ProjectSyncManager on each get, built from four providers resolved
 * at that moment. create and the constructor only keep the providers, and newInstance builds
 * directly from dependencies that are already available.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class IssueSyncFactory
        implements Provider {

    private final Provider<ProjectSyncer> projectSyncerProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<ProjectManager> projectManagerProvider;

    public IssueSyncFactory(
            Provider<ProjectSyncer> projectSyncer,
            Provider<DatabaseHelper> databaseHelper,
            Provider<LoginManager> loginManager,
            Provider<ProjectManager> projectManager) {
        this.projectSyncerProvider = projectSyncer;
        this.databaseHelperProvider = databaseHelper;
        this.loginManagerProvider = loginManager;
        this.projectManagerProvider = projectManager;
    }

    /**
     * Passes the four objects through unchanged. There is no caching, so each call gives a
     * separate manager.
     */
    public static ProjectSyncManager newInstance(ProjectSyncer projectSyncer, DatabaseHelper databaseHelper, LoginManager loginManager, ProjectManager projectManager) {
        return new ProjectSyncManager(
                projectSyncer,
                databaseHelper,
                loginManager,
                projectManager
        );
    }

    public static IssueSyncFactory create(Provider<ProjectSyncer> projectSyncer, Provider<DatabaseHelper> databaseHelper, Provider<LoginManager> loginManager, Provider<ProjectManager> projectManager) {
        return new IssueSyncFactory(
                projectSyncer,
                databaseHelper,
                loginManager,
                projectManager
        );
    }

    @Override
    public ProjectSyncManager get() {
        // Providers are asked left to right; if one throws, the build stops before the manager
        // exists.
        return newInstance(
                projectSyncerProvider.get(),
                databaseHelperProvider.get(),
                loginManagerProvider.get(),
                projectManagerProvider.get()
        );
    }
}
