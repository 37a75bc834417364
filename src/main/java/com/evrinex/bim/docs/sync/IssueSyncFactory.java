package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import j.a.a;

/**
 * Provider for ProjectSyncManager despite its name; get() builds a new one from four providers
 * each time.
 */
public final class IssueSyncFactory
        implements a {

    private final a<ProjectSyncer> projectSyncerProvider;
    private final a<DatabaseHelper> databaseHelperProvider;
    private final a<UserRepository> userRepositoryProvider;
    private final a<ProjectDataRepository> projectDataRepositoryProvider;

    public IssueSyncFactory(
            a<ProjectSyncer> projectSyncer,
            a<DatabaseHelper> databaseHelper,
            a<UserRepository> userRepository,
            a<ProjectDataRepository> projectDataRepository) {
        this.projectSyncerProvider = projectSyncer;
        this.databaseHelperProvider = databaseHelper;
        this.userRepositoryProvider = userRepository;
        this.projectDataRepositoryProvider = projectDataRepository;
    }

    public static ProjectSyncManager newInstance(ProjectSyncer projectSyncer, DatabaseHelper databaseHelper, UserRepository userRepository, ProjectDataRepository projectDataRepository) {
        return new ProjectSyncManager(
                projectSyncer,
                databaseHelper,
                userRepository,
                projectDataRepository
        );
    }

    public static IssueSyncFactory create(a<ProjectSyncer> projectSyncer, a<DatabaseHelper> databaseHelper, a<UserRepository> userRepository, a<ProjectDataRepository> projectDataRepository) {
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
