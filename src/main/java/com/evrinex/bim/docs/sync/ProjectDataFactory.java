/*
 * Dependency-injection provider that builds a new MarkupSyncManager on every get() from eight
 * injected providers. get() asks each provider for one value per call, in the constructor's
 * argument order, and passes them to newInstance. create is a static shorthand for the
 * constructor. newInstance builds a MarkupSyncManager from ready values without any providers.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class ProjectDataFactory implements Provider<MarkupSyncManager> {
    /**
     * The providers are stored, not resolved, so each dependency is fetched only when get() runs.
     * Whether that fetch yields a shared or a fresh object depends on the provider.
     */
    private final Provider<ForgeServiceSelector> forgeServiceSelector;
    private final Provider<DatabaseHelper> database;
    private final Provider<FileViewerManager> fileViewerManager;
    private final Provider<MarkupFileProvider> markupFileProvider;
    private final Provider<MarkupEntityFactory> markupEntityFactory;
    private final Provider<NetworkConnectivityChecker> networkConnectivityChecker;
    private final Provider<ActionEventBus> actionEventBus;
    private final Provider<OfflineFileStore> offlineFileStore;

    /**
     * Stores all eight providers as given. None is called here, so building this factory does not
     * create any dependency.
     */
    public ProjectDataFactory(Provider<ForgeServiceSelector> forgeServiceSelector, Provider<DatabaseHelper> database, Provider<FileViewerManager> fileViewerManager, Provider<MarkupFileProvider> markupFileProvider, Provider<MarkupEntityFactory> markupEntityFactory, Provider<NetworkConnectivityChecker> networkConnectivityChecker, Provider<ActionEventBus> actionEventBus, Provider<OfflineFileStore> offlineFileStore) {
        this.forgeServiceSelector = forgeServiceSelector;
        this.database = database;
        this.fileViewerManager = fileViewerManager;
        this.markupFileProvider = markupFileProvider;
        this.markupEntityFactory = markupEntityFactory;
        this.networkConnectivityChecker = networkConnectivityChecker;
        this.actionEventBus = actionEventBus;
        this.offlineFileStore = offlineFileStore;
    }

    public static ProjectDataFactory create(Provider<ForgeServiceSelector> forgeServiceSelector, Provider<DatabaseHelper> database, Provider<FileViewerManager> fileViewerManager, Provider<MarkupFileProvider> markupFileProvider, Provider<MarkupEntityFactory> markupEntityFactory, Provider<NetworkConnectivityChecker> networkConnectivityChecker, Provider<ActionEventBus> actionEventBus, Provider<OfflineFileStore> offlineFileStore) {
        return new ProjectDataFactory(forgeServiceSelector, database, fileViewerManager, markupFileProvider, markupEntityFactory, networkConnectivityChecker, actionEventBus, offlineFileStore);
    }

    /**
     * Arguments go to MarkupSyncManager in the same order they arrive. All eight have distinct
     * types, so keep this list, create and the constructor aligned when adding a dependency.
     */
    public static MarkupSyncManager newInstance(ForgeServiceSelector forgeServiceSelector, DatabaseHelper database, FileViewerManager fileViewerManager, MarkupFileProvider markupFileProvider, MarkupEntityFactory markupEntityFactory, NetworkConnectivityChecker networkConnectivityChecker, ActionEventBus actionEventBus, OfflineFileStore offlineFileStore) {
        return new MarkupSyncManager(forgeServiceSelector, database, fileViewerManager, markupFileProvider, markupEntityFactory, networkConnectivityChecker, actionEventBus, offlineFileStore);
    }

    @Override
    public MarkupSyncManager get() {
        // Each call returns a separate MarkupSyncManager with freshly fetched dependencies. A
        // caller that needs one shared instance must keep the result itself.
        return newInstance(forgeServiceSelector.get(), database.get(), fileViewerManager.get(), markupFileProvider.get(), markupEntityFactory.get(), networkConnectivityChecker.get(), actionEventBus.get(), offlineFileStore.get());
    }
}
