/*
 * Supplies DailyLogActionHandler instances through the javax.inject Provider contract. It keeps
 * providers for the Forge service selector, database helper, connectivity checker and project
 * manager; each get resolves all four in that order and builds a new handler through newInstance,
 * so no handler is shared between calls.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class SyncServiceFactory implements Provider<DailyLogActionHandler> {
    private final Provider<ForgeServiceSelector> forgeServiceSelectorProvider;

    private final Provider<DatabaseHelper> dbProvider;

    private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

    private final Provider<ProjectManager> projectManagerProvider;

    /**
     * Argument order is Forge selector, database, connectivity checker, then project data
     * repository.
     */
    public SyncServiceFactory(Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<DatabaseHelper> dbProvider, Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider, Provider<ProjectManager> projectManagerProvider) {
        this.forgeServiceSelectorProvider = forgeServiceSelectorProvider;
        this.dbProvider = dbProvider;
        this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
        this.projectManagerProvider = projectManagerProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same four providers in the same
     * order.
     */
    public static SyncServiceFactory of(Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<DatabaseHelper> dbProvider, Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider, Provider<ProjectManager> projectManagerProvider) {
        return new SyncServiceFactory(forgeServiceSelectorProvider, dbProvider, networkConnectivityCheckerProvider, projectManagerProvider);
    }

    /**
     * Builds a handler from already resolved values, in the DailyLogActionHandler constructor's
     * order; the project manager arrives as paramProjectDataRepository.
     */
    public static DailyLogActionHandler newInstance(ForgeServiceSelector paramForgeServiceSelector, DatabaseHelper paramDatabaseHelper, NetworkConnectivityChecker paramNetworkConnectivityChecker, ProjectManager paramProjectDataRepository) {
        return new DailyLogActionHandler(paramForgeServiceSelector, paramDatabaseHelper, paramNetworkConnectivityChecker, paramProjectDataRepository);
    }

    @Override
    public DailyLogActionHandler get() {
        // Each call gives a new handler; whether its dependencies are shared depends on the
        // providers given.
        return newInstance(this.forgeServiceSelectorProvider.get(), this.dbProvider.get(), this.networkConnectivityCheckerProvider.get(), this.projectManagerProvider.get());
    }
}
