/*
 * Assembles DailyLogWidgetManager instances, the type every get() returns, from four injected
 * providers. get() resolves each provider anew and passes the values to newInstance, which alone
 * calls the DailyLogWidgetManager constructor; create is a static alias for the constructor.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class DailyLogRepositoryFactory implements Provider<DailyLogWidgetManager> {
    private final Provider<ProjectManager> projectManagerProvider;
    private final Provider<ActionQueueManager> actionQueueProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<DailyLogRequestMapper> dailyLogRequestMapperProvider;

    public DailyLogRepositoryFactory(Provider<ProjectManager> projectManagerProvider, Provider<ActionQueueManager> actionQueueProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<DailyLogRequestMapper> dailyLogRequestMapperProvider) {
        this.projectManagerProvider = projectManagerProvider;
        this.actionQueueProvider = actionQueueProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.dailyLogRequestMapperProvider = dailyLogRequestMapperProvider;
    }

    @Override
    public DailyLogWidgetManager get() {
        // Each call builds a new manager; the providers are read in the order ProjectManager,
        // ActionQueueManager, DatabaseHelper, DailyLogRequestMapper, which is the constructor's
        // parameter order, and no provider is resolved before this point.
        return newInstance(
                this.projectManagerProvider.get(),
                this.actionQueueProvider.get(),
                this.databaseHelperProvider.get(),
                this.dailyLogRequestMapperProvider.get()
        );
    }

    /**
     * Returns a new factory on each call; the providers are stored unchecked, so a null provider
     * fails only when get() runs.
     */
    public static DailyLogRepositoryFactory create(Provider<ProjectManager> projectManagerProvider, Provider<ActionQueueManager> actionQueueProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<DailyLogRequestMapper> dailyLogRequestMapperProvider) {
        return new DailyLogRepositoryFactory(projectManagerProvider, actionQueueProvider, databaseHelperProvider, dailyLogRequestMapperProvider);
    }

    public static DailyLogWidgetManager newInstance(ProjectManager projectManager, ActionQueueManager actionQueue, DatabaseHelper databaseHelper, DailyLogRequestMapper dailyLogRequestMapper) {
        return new DailyLogWidgetManager(projectManager, actionQueue, databaseHelper, dailyLogRequestMapper);
    }
}
