package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.sync.ProjectManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of the ProjectManager built by AppModule.provideSyncRepo from four dependencies.
 */
public final class TaskQueueFactory implements Provider {
    private final AppModule module;
    private final Provider<StorageServiceSelector> hostProvider;
    private final Provider<AppSettingsStore> repoProvider;
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<ProjectSyncer> busProvider;

    public TaskQueueFactory(final AppModule module, final Provider<StorageServiceSelector> hostProvider,
                            final Provider<AppSettingsStore> repoProvider,
                            final Provider<DatabaseHelper> dbProvider,
                            final Provider<ProjectSyncer> busProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
        this.repoProvider = repoProvider;
        this.dbProvider = dbProvider;
        this.busProvider = busProvider;
    }

    public static TaskQueueFactory create(final AppModule module,
                                          final Provider<StorageServiceSelector> hostProvider,
                                          final Provider<AppSettingsStore> repoProvider,
                                          final Provider<DatabaseHelper> dbProvider,
                                          final Provider<ProjectSyncer> busProvider) {
        return new TaskQueueFactory(module, hostProvider, repoProvider, dbProvider, busProvider);
    }

    /**
     * Argument order must match provideSyncRepo: selector, settings store, database helper,
     * syncer. All four have distinct types, so a mismatch fails to compile.
     */
    public static ProjectManager provide(final AppModule instance,
                                                final StorageServiceSelector hostProvider,
                                                final AppSettingsStore repoProvider,
                                                final DatabaseHelper dbProvider,
                                                final ProjectSyncer busProvider) {
        final ProjectManager taskRepo = instance.provideSyncRepo(hostProvider, repoProvider,
                dbProvider, busProvider);
        // A null repository throws NullPointerException, so the return value is never null.
        Preconditions.checkNotNull(
                taskRepo,
                "Cannot return null from a non-@Nullable @Provides method");
        return taskRepo;
    }

    /**
     * Resolves all four dependencies, in declaration order, on every call before the module runs.
     * If any provider throws, no repository is built.
     */
    @Override
    public ProjectManager get() {
        return provide(module, hostProvider.get(), repoProvider.get(), dbProvider.get(), busProvider.get());
    }
}
