/*
 * Supplies CalloutSyncManager instances through the javax.inject Provider contract from three
 * dependency providers: an action queue manager, a project manager and the database helper. Each
 * get resolves all three afresh and builds a new CalloutSyncManager, so nothing is cached at this
 * level.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class DownloadServiceFactory implements Provider<CalloutSyncManager> {
    private final Provider<ActionQueueManager> actionQueueManagerProvider;

    private final Provider<ProjectManager> projectManagerProvider;

    private final Provider<DatabaseHelper> dbProvider;

    public DownloadServiceFactory(Provider<ActionQueueManager> actionQueueManagerProvider, Provider<ProjectManager> projectManagerProvider, Provider<DatabaseHelper> dbProvider) {
        this.actionQueueManagerProvider = actionQueueManagerProvider;
        this.projectManagerProvider = projectManagerProvider;
        this.dbProvider = dbProvider;
    }

    public static DownloadServiceFactory of(Provider<ActionQueueManager> actionQueueManagerProvider, Provider<ProjectManager> projectManagerProvider, Provider<DatabaseHelper> dbProvider) {
        return new DownloadServiceFactory(actionQueueManagerProvider, projectManagerProvider, dbProvider);
    }

    /**
     * The argument order must match the CalloutSyncManager constructor: queue manager, project
     * manager, database.
     */
    public static CalloutSyncManager newInstance(ActionQueueManager paramActionQueueManager, ProjectManager paramProjectDataRepository, DatabaseHelper paramDatabaseHelper) {
        return new CalloutSyncManager(paramActionQueueManager, paramProjectDataRepository, paramDatabaseHelper);
    }

    @Override
    public CalloutSyncManager get() {
        // Providers are queried once per call, in constructor-argument order.
        return newInstance(this.actionQueueManagerProvider.get(), this.projectManagerProvider.get(), this.dbProvider.get());
    }
}
