package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

/**
 * Provider that builds a new DailyLogActionHandler on every get call from four injected providers.
 */
public final class SyncServiceFactory implements Provider<DailyLogActionHandler> {
    private final Provider<ForgeServiceSelector> repoProvider;

    private final Provider<DatabaseHelper> dbProvider;

    private final Provider<NetworkConnectivityChecker> fileProvider;

    private final Provider<ProjectManager> syncProvider;

    /**
     * Argument order is Forge selector, database, connectivity checker, then project data
     * repository; the field names do not describe these types.
     */
    public SyncServiceFactory(Provider<ForgeServiceSelector> paramProvider, Provider<DatabaseHelper> paramProvider1, Provider<NetworkConnectivityChecker> paramProvider2, Provider<ProjectManager> paramProvider3) {
        this.repoProvider = paramProvider;
        this.dbProvider = paramProvider1;
        this.fileProvider = paramProvider2;
        this.syncProvider = paramProvider3;
    }

    public static SyncServiceFactory of(Provider<ForgeServiceSelector> paramProvider, Provider<DatabaseHelper> paramProvider1, Provider<NetworkConnectivityChecker> paramProvider2, Provider<ProjectManager> paramProvider3) {
        return new SyncServiceFactory(paramProvider, paramProvider1, paramProvider2, paramProvider3);
    }

    public static DailyLogActionHandler newInstance(ForgeServiceSelector paramForgeServiceSelector, DatabaseHelper paramDatabaseHelper, NetworkConnectivityChecker paramNetworkConnectivityChecker, ProjectManager paramProjectDataRepository) {
        return new DailyLogActionHandler(paramForgeServiceSelector, paramDatabaseHelper, paramNetworkConnectivityChecker, paramProjectDataRepository);
    }

    /**
     * All four providers are resolved again on every call.
     */
    @Override
    public DailyLogActionHandler get() {
        return newInstance(this.repoProvider.get(), this.dbProvider.get(), this.fileProvider.get(), this.syncProvider.get());
    }
}
