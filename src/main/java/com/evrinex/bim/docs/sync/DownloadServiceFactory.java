package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import j.a.a;

/**
 * Provider that builds a new CalloutSyncManager on every get call from the action queue, project
 * data and database providers.
 */
public final class DownloadServiceFactory implements a<CalloutSyncManager> {
    private final a<ActionQueueManager> actionRepoProvider;

    private final a<ProjectDataRepository> syncProvider;

    private final a<DatabaseHelper> dbProvider;

    /**
     * Argument order is action queue manager, project data repository, then database helper.
     */
    public DownloadServiceFactory(a<ActionQueueManager> paramProvider, a<ProjectDataRepository> paramProvider1, a<DatabaseHelper> paramProvider2) {
        this.actionRepoProvider = paramProvider;
        this.syncProvider = paramProvider1;
        this.dbProvider = paramProvider2;
    }

    public static DownloadServiceFactory of(a<ActionQueueManager> paramProvider, a<ProjectDataRepository> paramProvider1, a<DatabaseHelper> paramProvider2) {
        return new DownloadServiceFactory(paramProvider, paramProvider1, paramProvider2);
    }

    public static CalloutSyncManager newInstance(ActionQueueManager paramActionQueueManager, ProjectDataRepository paramProjectDataRepository, DatabaseHelper paramDatabaseHelper) {
        return new CalloutSyncManager(paramActionQueueManager, paramProjectDataRepository, paramDatabaseHelper);
    }

    @Override
    public CalloutSyncManager get() {
        return newInstance(this.actionRepoProvider.get(), this.syncProvider.get(), this.dbProvider.get());
    }
}
