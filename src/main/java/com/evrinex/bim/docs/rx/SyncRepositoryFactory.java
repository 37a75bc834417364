/*
 * Supplies ProjectSyncer instances through the javax.inject Provider contract. It keeps five
 * dependency providers, and each call to get asks every one of them for a value and passes the
 * results, in a fixed order, to the ProjectSyncer constructor. Nothing is cached here, so each get
 * returns a new ProjectSyncer; whether the dependencies inside it are shared depends on the
 * providers passed in.
 */
package com.evrinex.bim.docs.rx;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class SyncRepositoryFactory implements Provider<ProjectSyncer> {
    private final Provider<DatabaseHelper> dbProvider;

    private final Provider<ForgeServiceSelector> forgeServiceProvider;

    private final Provider<MoshiForgeServiceSelector> moshiForgeServiceProvider;

    private final Provider<StorageServiceSelector> storageServiceProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    /**
     * Only stores the providers, without calling them, so no dependency is created until get runs.
     */
    public SyncRepositoryFactory(Provider<DatabaseHelper> dbProvider, Provider<ForgeServiceSelector> forgeServiceProvider, Provider<MoshiForgeServiceSelector> moshiForgeServiceProvider, Provider<StorageServiceSelector> storageServiceProvider, Provider<DateFormatter> dateFormatterProvider) {
        this.dbProvider = dbProvider;
        this.forgeServiceProvider = forgeServiceProvider;
        this.moshiForgeServiceProvider = moshiForgeServiceProvider;
        this.storageServiceProvider = storageServiceProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same five providers in the same
     * order.
     */
    public static SyncRepositoryFactory of(Provider<DatabaseHelper> dbProvider, Provider<ForgeServiceSelector> forgeServiceProvider, Provider<MoshiForgeServiceSelector> moshiForgeServiceProvider, Provider<StorageServiceSelector> storageServiceProvider, Provider<DateFormatter> dateFormatterProvider) {
        return new SyncRepositoryFactory(dbProvider, forgeServiceProvider, moshiForgeServiceProvider, storageServiceProvider, dateFormatterProvider);
    }

    /**
     * Builds a ProjectSyncer from ready values; the order must match the ProjectSyncer
     * constructor: database, Forge selector, Moshi Forge selector, storage selector, date
     * formatter.
     */
    public static ProjectSyncer newInstance(DatabaseHelper paramDatabaseHelper, ForgeServiceSelector paramForgeServiceSelector, MoshiForgeServiceSelector paramMoshiForgeServiceSelector, StorageServiceSelector paramStorageServiceSelector, DateFormatter paramDateFormatter) {
        return new ProjectSyncer(paramDatabaseHelper, paramForgeServiceSelector, paramMoshiForgeServiceSelector, paramStorageServiceSelector, paramDateFormatter);
    }

    @Override
    public ProjectSyncer get() {
        // Calls the five providers once each, in field order, on every get and then delegates to
        // newInstance.
        return newInstance(this.dbProvider.get(), this.forgeServiceProvider.get(), this.moshiForgeServiceProvider.get(), this.storageServiceProvider.get(), this.dateFormatterProvider.get());
    }
}
