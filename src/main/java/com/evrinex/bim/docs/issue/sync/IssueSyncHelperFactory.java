/*
 * Builds IssueSyncHelper objects for dependency injection by holding one javax.inject Provider per
 * constructor dependency. get() resolves all eleven providers and passes the values through
 * newInstance, which is the one place the IssueSyncHelper constructor is called, so both paths
 * wire arguments identically. create is a static way to build the factory from the same providers.
 * The dependency list is the same eleven types, in the same order, that RfiSyncRepositoryFactory
 * passes on.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.rx.ProjectSyncer;

import javax.inject.Provider;

public final class IssueSyncHelperFactory implements Provider<IssueSyncHelper> {
    /**
     * Providers are kept rather than their values, so nothing is resolved when the factory is
     * built; each dependency is looked up only when get() runs, and again on every later get()
     * call.
     */
    private final Provider<ForgeServiceSelector> forgeServiceSelectorProvider;
    private final Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<FileEntityCache> fileEntityCacheProvider;
    private final Provider<GeoRegionStore> geoRegionStoreProvider;
    private final Provider<ProjectManager> projectManagerProvider;
    private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;
    private final Provider<StorageServiceSelector> storageServiceSelectorProvider;
    private final Provider<ActionEventBus> actionEventBusProvider;
    private final Provider<IssueRequestBuilder> issueRequestBuilderProvider;
    private final Provider<ProjectSyncer> projectSyncerProvider;

    /**
     * Stores each provider exactly as given with no null check; a null provider goes unnoticed
     * here and surfaces as a NullPointerException the first time get() calls it.
     */
    public IssueSyncHelperFactory(Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<FileEntityCache> fileEntityCacheProvider, Provider<GeoRegionStore> geoRegionStoreProvider, Provider<ProjectManager> projectManagerProvider, Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider, Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<ActionEventBus> actionEventBusProvider, Provider<IssueRequestBuilder> issueRequestBuilderProvider, Provider<ProjectSyncer> projectSyncerProvider) {
        this.forgeServiceSelectorProvider = forgeServiceSelectorProvider;
        this.moshiForgeServiceSelectorProvider = moshiForgeServiceSelectorProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.fileEntityCacheProvider = fileEntityCacheProvider;
        this.geoRegionStoreProvider = geoRegionStoreProvider;
        this.projectManagerProvider = projectManagerProvider;
        this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
        this.storageServiceSelectorProvider = storageServiceSelectorProvider;
        this.actionEventBusProvider = actionEventBusProvider;
        this.issueRequestBuilderProvider = issueRequestBuilderProvider;
        this.projectSyncerProvider = projectSyncerProvider;
    }

    @Override
    public IssueSyncHelper get() {
        // Every call asks each provider for a value and constructs a new IssueSyncHelper, so two
        // get() calls give two helpers; whether they share a DatabaseHelper or any other
        // dependency depends on how each provider is scoped. Providers are read in declaration
        // order, which is also the constructor's argument order.
        return newInstance(
                this.forgeServiceSelectorProvider.get(),
                this.moshiForgeServiceSelectorProvider.get(),
                this.databaseHelperProvider.get(),
                this.fileEntityCacheProvider.get(),
                this.geoRegionStoreProvider.get(),
                this.projectManagerProvider.get(),
                this.networkConnectivityCheckerProvider.get(),
                this.storageServiceSelectorProvider.get(),
                this.actionEventBusProvider.get(),
                this.issueRequestBuilderProvider.get(),
                this.projectSyncerProvider.get()
        );
    }

    /**
     * Static alternative to the constructor that takes the same eleven providers in the same order
     * and returns a new factory; it adds no caching, so calling it twice yields two independent
     * factories.
     */
    public static IssueSyncHelperFactory create(Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<FileEntityCache> fileEntityCacheProvider, Provider<GeoRegionStore> geoRegionStoreProvider, Provider<ProjectManager> projectManagerProvider, Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider, Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<ActionEventBus> actionEventBusProvider, Provider<IssueRequestBuilder> issueRequestBuilderProvider, Provider<ProjectSyncer> projectSyncerProvider) {
        return new IssueSyncHelperFactory(forgeServiceSelectorProvider, moshiForgeServiceSelectorProvider, databaseHelperProvider, fileEntityCacheProvider, geoRegionStoreProvider, projectManagerProvider, networkConnectivityCheckerProvider, storageServiceSelectorProvider, actionEventBusProvider, issueRequestBuilderProvider, projectSyncerProvider);
    }

    /**
     * Lets callers that already hold resolved instances build a helper without providers; the
     * argument order must match the IssueSyncHelper constructor one for one, since swapping two
     * arguments of assignable types would still compile but wire the wrong dependency.
     */
    public static IssueSyncHelper newInstance(ForgeServiceSelector forgeServiceSelector, MoshiForgeServiceSelector moshiForgeServiceSelector, DatabaseHelper databaseHelper, FileEntityCache fileEntityCache, GeoRegionStore geoRegionStore, ProjectManager projectManager, NetworkConnectivityChecker networkConnectivityChecker, StorageServiceSelector storageServiceSelector, ActionEventBus actionEventBus, IssueRequestBuilder issueRequestBuilder, ProjectSyncer projectSyncer) {
        return new IssueSyncHelper(forgeServiceSelector, moshiForgeServiceSelector, databaseHelper, fileEntityCache, geoRegionStore, projectManager, networkConnectivityChecker, storageServiceSelector, actionEventBus, issueRequestBuilder, projectSyncer);
    }
}
