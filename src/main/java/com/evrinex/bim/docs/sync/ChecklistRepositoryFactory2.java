/*
 * Builds FileViewerManager instances for dependency injection. The eleven providers are kept at
 * construction, and each is asked for its value only when get runs. Every get call therefore
 * constructs a new FileViewerManager from whatever the providers return at that moment, and this
 * class keeps no instance of its own. create wraps providers into a factory, while newInstance
 * lets callers that already hold the dependencies skip the providers.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.RawForgeServiceSelector;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.worker.storage.StringHolder;
import com.evrinex.bim.docs.util.ViewerSheets;

import javax.inject.Provider;

public final class ChecklistRepositoryFactory2
        implements Provider {

    /**
     * Each field stores an unresolved provider. Resolving waits until get, so dependencies created
     * lazily or per scope are fetched when a manager is built, not when the factory is built.
     */
    private final Provider<ForgeServiceSelector> forgeServiceSelectorProvider;
    private final Provider<RawForgeServiceSelector> rawForgeServiceSelectorProvider;
    private final Provider<StorageServiceSelector> storageServiceSelectorProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;
    private final Provider<OfflineFileStore> offlineFileStoreProvider;
    private final Provider<ViewerSheets> viewerSheetsProvider;
    private final Provider<GeoRegionStore> geoRegionStoreProvider;
    private final Provider<ProjectManager> projectManagerProvider;
    private final Provider<FileListState> fileListStateProvider;
    private final Provider<StringHolder> stringHolderProvider;

    /**
     * Only stores the providers; nothing is resolved or checked here, so a null provider surfaces
     * later as a NullPointerException inside get.
     */
    public ChecklistRepositoryFactory2(
            Provider<ForgeServiceSelector> forgeServiceSelector,
            Provider<RawForgeServiceSelector> rawForgeServiceSelector,
            Provider<StorageServiceSelector> storageServiceSelector,
            Provider<DatabaseHelper> databaseHelper,
            Provider<PreferenceAccessor> preferenceAccessor,
            Provider<OfflineFileStore> offlineFileStore,
            Provider<ViewerSheets> viewerSheets,
            Provider<GeoRegionStore> geoRegionStore,
            Provider<ProjectManager> projectManager,
            Provider<FileListState> fileListState,
            Provider<StringHolder> stringHolder) {
        this.forgeServiceSelectorProvider = forgeServiceSelector;
        this.rawForgeServiceSelectorProvider = rawForgeServiceSelector;
        this.storageServiceSelectorProvider = storageServiceSelector;
        this.databaseHelperProvider = databaseHelper;
        this.preferenceAccessorProvider = preferenceAccessor;
        this.offlineFileStoreProvider = offlineFileStore;
        this.viewerSheetsProvider = viewerSheets;
        this.geoRegionStoreProvider = geoRegionStore;
        this.projectManagerProvider = projectManager;
        this.fileListStateProvider = fileListState;
        this.stringHolderProvider = stringHolder;
    }

    /**
     * Passes the arguments through unchanged and in the order received. Nothing is cached, so two
     * calls with the same dependencies give two separate managers.
     */
    public static FileViewerManager newInstance(
            ForgeServiceSelector forgeServiceSelector,
            RawForgeServiceSelector rawForgeServiceSelector,
            StorageServiceSelector storageServiceSelector,
            DatabaseHelper databaseHelper,
            PreferenceAccessor preferenceAccessor,
            OfflineFileStore offlineFileStore,
            ViewerSheets viewerSheets,
            GeoRegionStore geoRegionStore,
            ProjectManager projectManager,
            FileListState fileListState,
            StringHolder stringHolder) {
        return new FileViewerManager(
                forgeServiceSelector,
                rawForgeServiceSelector,
                storageServiceSelector,
                databaseHelper,
                preferenceAccessor,
                offlineFileStore,
                viewerSheets,
                geoRegionStore,
                projectManager,
                fileListState,
                stringHolder
        );
    }

    /**
     * Static entry point equivalent to the constructor; the providers are kept exactly as given.
     */
    public static ChecklistRepositoryFactory2 create(
            Provider<ForgeServiceSelector> forgeServiceSelector,
            Provider<RawForgeServiceSelector> rawForgeServiceSelector,
            Provider<StorageServiceSelector> storageServiceSelector,
            Provider<DatabaseHelper> databaseHelper,
            Provider<PreferenceAccessor> preferenceAccessor,
            Provider<OfflineFileStore> offlineFileStore,
            Provider<ViewerSheets> viewerSheets,
            Provider<GeoRegionStore> geoRegionStore,
            Provider<ProjectManager> projectManager,
            Provider<FileListState> fileListState,
            Provider<StringHolder> stringHolder) {
        return new ChecklistRepositoryFactory2(
                forgeServiceSelector,
                rawForgeServiceSelector,
                storageServiceSelector,
                databaseHelper,
                preferenceAccessor,
                offlineFileStore,
                viewerSheets,
                geoRegionStore,
                projectManager,
                fileListState,
                stringHolder
        );
    }

    @Override
    public FileViewerManager get() {
        // Java evaluates these get calls left to right, so dependencies are created in the listed
        // order and any side effects of creating them happen in that order. If a provider throws,
        // the later ones are not asked and no manager is constructed.
        return newInstance(
                forgeServiceSelectorProvider.get(),
                rawForgeServiceSelectorProvider.get(),
                storageServiceSelectorProvider.get(),
                databaseHelperProvider.get(),
                preferenceAccessorProvider.get(),
                offlineFileStoreProvider.get(),
                viewerSheetsProvider.get(),
                geoRegionStoreProvider.get(),
                projectManagerProvider.get(),
                fileListStateProvider.get(),
                stringHolderProvider.get()
        );
    }
}
