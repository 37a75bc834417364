/*
 * Produces RfiSyncRepository instances for dependency injection from eleven javax.inject
 * providers, one per constructor argument of RfiSyncRepository. get() resolves every provider and
 * funnels the values into newInstance, the single call site of the RfiSyncRepository constructor,
 * so injected and hand-built repositories are wired the same way. create offers a static route to
 * the factory itself. Its dependency list matches IssueSyncHelperFactory type for type and in
 * order.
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

public final class RfiSyncRepositoryFactory implements Provider<RfiSyncRepository> {
    /**
     * Each field keeps the provider, not a resolved value, so resolution is deferred until get()
     * and repeated on each get().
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
     * Saves the providers as passed, without validation; a null one only shows up as a
     * NullPointerException when get() dereferences it.
     */
    public RfiSyncRepositoryFactory(Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<FileEntityCache> fileEntityCacheProvider, Provider<GeoRegionStore> geoRegionStoreProvider, Provider<ProjectManager> projectManagerProvider, Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider, Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<ActionEventBus> actionEventBusProvider, Provider<IssueRequestBuilder> issueRequestBuilderProvider, Provider<ProjectSyncer> projectSyncerProvider) {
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
    public RfiSyncRepository get() {
        // Each call builds a fresh RfiSyncRepository, so repeated get() calls never hand back the
        // same repository; whether those repositories share dependencies such as DatabaseHelper is
        // decided by each provider's own scoping. Providers are read in field order, matching the
        // constructor's parameters.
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
     * Static factory method equivalent to the constructor: the same eleven providers in the same
     * order, and a new factory on every call with no caching.
     */
    public static RfiSyncRepositoryFactory create(Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<FileEntityCache> fileEntityCacheProvider, Provider<GeoRegionStore> geoRegionStoreProvider, Provider<ProjectManager> projectManagerProvider, Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider, Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<ActionEventBus> actionEventBusProvider, Provider<IssueRequestBuilder> issueRequestBuilderProvider, Provider<ProjectSyncer> projectSyncerProvider) {
        return new RfiSyncRepositoryFactory(forgeServiceSelectorProvider, moshiForgeServiceSelectorProvider, databaseHelperProvider, fileEntityCacheProvider, geoRegionStoreProvider, projectManagerProvider, networkConnectivityCheckerProvider, storageServiceSelectorProvider, actionEventBusProvider, issueRequestBuilderProvider, projectSyncerProvider);
    }

    /**
     * Builds a repository directly from resolved instances, for callers that bypass injection; the
     * arguments go to the RfiSyncRepository constructor in exactly this order, which in turn
     * forwards them to BaseIssueSyncManager, so a reordering would misplace a dependency silently
     * only if the swapped types are assignable to each other, and otherwise compilation fails.
     */
    public static RfiSyncRepository newInstance(ForgeServiceSelector forgeServiceSelector, MoshiForgeServiceSelector moshiForgeServiceSelector, DatabaseHelper databaseHelper, FileEntityCache fileEntityCache, GeoRegionStore geoRegionStore, ProjectManager projectManager, NetworkConnectivityChecker networkConnectivityChecker, StorageServiceSelector storageServiceSelector, ActionEventBus actionEventBus, IssueRequestBuilder issueRequestBuilder, ProjectSyncer projectSyncer) {
        return new RfiSyncRepository(forgeServiceSelector, moshiForgeServiceSelector, databaseHelper, fileEntityCache, geoRegionStore, projectManager, networkConnectivityChecker, storageServiceSelector, actionEventBus, issueRequestBuilder, projectSyncer);
    }

}
