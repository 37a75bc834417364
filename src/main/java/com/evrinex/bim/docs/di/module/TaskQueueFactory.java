/*
 * Turns a StorageServiceSelector, an AppSettingsStore, a DatabaseHelper and a ProjectSyncer into a
 * ProjectManager through the module. get() resolves those four providers left to right and hands
 * the values to the static provide, which makes the module call and stops a null result with a
 * NullPointerException. All four dependency types are distinct, so unlike the factories taking
 * paired providers, a mix-up in argument order here would fail to compile.
 */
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
    /**
     * Named hostProvider but typed as a StorageServiceSelector provider; only the type matters to
     * the module call.
     */
    private final Provider<StorageServiceSelector> hostProvider;
    private final Provider<AppSettingsStore> appSettingsStoreProvider;
    /**
     * Supplies the DatabaseHelper; the matching parameter in provide keeps the name dbProvider
     * even though it holds the helper itself, not a provider.
     */
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<ProjectSyncer> projectSyncerProvider;

    public TaskQueueFactory(final AppModule module, final Provider<StorageServiceSelector> hostProvider,
                            final Provider<AppSettingsStore> appSettingsStoreProvider,
                            final Provider<DatabaseHelper> dbProvider,
                            final Provider<ProjectSyncer> projectSyncerProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.dbProvider = dbProvider;
        this.projectSyncerProvider = projectSyncerProvider;
    }

    public static TaskQueueFactory create(final AppModule module,
                                          final Provider<StorageServiceSelector> hostProvider,
                                          final Provider<AppSettingsStore> appSettingsStoreProvider,
                                          final Provider<DatabaseHelper> dbProvider,
                                          final Provider<ProjectSyncer> projectSyncerProvider) {
        return new TaskQueueFactory(module, hostProvider, appSettingsStoreProvider, dbProvider, projectSyncerProvider);
    }

    public static ProjectManager provide(final AppModule instance,
                                                final StorageServiceSelector hostProvider,
                                                final AppSettingsStore appSettingsStore,
                                                final DatabaseHelper dbProvider,
                                                final ProjectSyncer projectSyncer) {
        final ProjectManager taskRepo = instance.provideSyncRepo(hostProvider, appSettingsStore,
                dbProvider, projectSyncer);
        Preconditions.checkNotNull(
                taskRepo,
                "Cannot return null from a non-@Nullable @Provides method");
        return taskRepo;
    }

    @Override
    public ProjectManager get() {
        // Each call re-queries all four providers before the module runs, so no ProjectManager
        // outlives a single get() unless the module keeps one.
        return provide(module, hostProvider.get(), appSettingsStoreProvider.get(), dbProvider.get(), projectSyncerProvider.get());
    }
}
