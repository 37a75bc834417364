package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

/**
 * Provider that builds a new CalloutSyncManager on every get call from the action queue, project
 * data and database providers.
 */
public final class DownloadServiceFactory implements Provider<CalloutSyncManager> {
    private final Provider<ActionQueueManager> actionRepoProvider;

    private final Provider<ProjectManager> syncProvider;

    private final Provider<DatabaseHelper> dbProvider;

    /**
     * Argument order is action queue manager, project data repository, then database helper.
     */
    public DownloadServiceFactory(Provider<ActionQueueManager> paramProvider, Provider<ProjectManager> paramProvider1, Provider<DatabaseHelper> paramProvider2) {
        this.actionRepoProvider = paramProvider;
        this.syncProvider = paramProvider1;
        this.dbProvider = paramProvider2;
    }

    public static DownloadServiceFactory of(Provider<ActionQueueManager> paramProvider, Provider<ProjectManager> paramProvider1, Provider<DatabaseHelper> paramProvider2) {
        return new DownloadServiceFactory(paramProvider, paramProvider1, paramProvider2);
    }

    public static CalloutSyncManager newInstance(ActionQueueManager paramActionQueueManager, ProjectManager paramProjectDataRepository, DatabaseHelper paramDatabaseHelper) {
        return new CalloutSyncManager(paramActionQueueManager, paramProjectDataRepository, paramDatabaseHelper);
    }

    @Override
    public CalloutSyncManager get() {
        return newInstance(this.actionRepoProvider.get(), this.syncProvider.get(), this.dbProvider.get());
    }
}
