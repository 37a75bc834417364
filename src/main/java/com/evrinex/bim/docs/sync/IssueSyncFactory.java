package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

/**
 * Provider for ProjectSyncManager despite its name; get() builds a new one from four providers
 * each time.
 */
public final class IssueSyncFactory
        implements Provider {

    private final Provider<ProjectSyncer> projectSyncerProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<LoginManager> userRepositoryProvider;
    private final Provider<ProjectManager> projectDataRepositoryProvider;

    public IssueSyncFactory(
            Provider<ProjectSyncer> projectSyncer,
            Provider<DatabaseHelper> databaseHelper,
            Provider<LoginManager> userRepository,
            Provider<ProjectManager> projectDataRepository) {
        this.projectSyncerProvider = projectSyncer;
        this.databaseHelperProvider = databaseHelper;
        this.userRepositoryProvider = userRepository;
        this.projectDataRepositoryProvider = projectDataRepository;
    }

    public static ProjectSyncManager newInstance(ProjectSyncer projectSyncer, DatabaseHelper databaseHelper, LoginManager userRepository, ProjectManager projectDataRepository) {
        return new ProjectSyncManager(
                projectSyncer,
                databaseHelper,
                userRepository,
                projectDataRepository
        );
    }

    public static IssueSyncFactory create(Provider<ProjectSyncer> projectSyncer, Provider<DatabaseHelper> databaseHelper, Provider<LoginManager> userRepository, Provider<ProjectManager> projectDataRepository) {
        return new IssueSyncFactory(
                projectSyncer,
                databaseHelper,
                userRepository,
                projectDataRepository
        );
    }

    @Override
    public ProjectSyncManager get() {
        // Dependencies are resolved lazily on each get(), not when this provider is created.
        return newInstance(
                projectSyncerProvider.get(),
                databaseHelperProvider.get(),
                userRepositoryProvider.get(),
                projectDataRepositoryProvider.get()
        );
    }
}
