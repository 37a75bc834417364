package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.RawForgeServiceSelector;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.worker.storage.StringHolder;
import com.evrinex.bim.docs.util.ViewerSheets;

import j.a.a;

/**
 * Provider for FileViewerManager despite its name; each get() builds a new instance from eleven
 * dependency providers.
 */
public final class ChecklistRepositoryFactory2
        implements a {

    private final a<ForgeServiceSelector> forgeServiceSelectorProvider;
    private final a<RawForgeServiceSelector> rawForgeServiceSelectorProvider;
    private final a<StorageServiceSelector> storageServiceSelectorProvider;
    private final a<DatabaseHelper> databaseHelperProvider;
    private final a<PreferenceAccessor> preferenceAccessorProvider;
    private final a<OfflineFileStore> offlineFileStoreProvider;
    private final a<ViewerSheets> viewerSheetsProvider;
    private final a<GeoRegionStore> geoRegionStoreProvider;
    private final a<ProjectDataRepository> projectDataRepositoryProvider;
    private final a<FileListState> fileListStateProvider;
    private final a<StringHolder> stringHolderProvider;

    public ChecklistRepositoryFactory2(
            a<ForgeServiceSelector> forgeServiceSelector,
            a<RawForgeServiceSelector> rawForgeServiceSelector,
            a<StorageServiceSelector> storageServiceSelector,
            a<DatabaseHelper> databaseHelper,
            a<PreferenceAccessor> preferenceAccessor,
            a<OfflineFileStore> offlineFileStore,
            a<ViewerSheets> viewerSheets,
            a<GeoRegionStore> geoRegionStore,
            a<ProjectDataRepository> projectDataRepository,
            a<FileListState> fileListState,
            a<StringHolder> stringHolder) {
        this.forgeServiceSelectorProvider = forgeServiceSelector;
        this.rawForgeServiceSelectorProvider = rawForgeServiceSelector;
        this.storageServiceSelectorProvider = storageServiceSelector;
        this.databaseHelperProvider = databaseHelper;
        this.preferenceAccessorProvider = preferenceAccessor;
        this.offlineFileStoreProvider = offlineFileStore;
        this.viewerSheetsProvider = viewerSheets;
        this.geoRegionStoreProvider = geoRegionStore;
        this.projectDataRepositoryProvider = projectDataRepository;
        this.fileListStateProvider = fileListState;
        this.stringHolderProvider = stringHolder;
    }

    /**
     * Builds a FileViewerManager directly from already resolved dependencies; order must follow
     * the FileViewerManager constructor.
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
            ProjectDataRepository projectDataRepository,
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
                projectDataRepository,
                fileListState,
                stringHolder
        );
    }

    /**
     * Static factory that only wraps the eleven providers; nothing is resolved until get() is
     * called.
     */
    public static ChecklistRepositoryFactory2 create(
            a<ForgeServiceSelector> forgeServiceSelector,
            a<RawForgeServiceSelector> rawForgeServiceSelector,
            a<StorageServiceSelector> storageServiceSelector,
            a<DatabaseHelper> databaseHelper,
            a<PreferenceAccessor> preferenceAccessor,
            a<OfflineFileStore> offlineFileStore,
            a<ViewerSheets> viewerSheets,
            a<GeoRegionStore> geoRegionStore,
            a<ProjectDataRepository> projectDataRepository,
            a<FileListState> fileListState,
            a<StringHolder> stringHolder) {
        return new ChecklistRepositoryFactory2(
                forgeServiceSelector,
                rawForgeServiceSelector,
                storageServiceSelector,
                databaseHelper,
                preferenceAccessor,
                offlineFileStore,
                viewerSheets,
                geoRegionStore,
                projectDataRepository,
                fileListState,
                stringHolder
        );
    }

    @Override
    public FileViewerManager get() {
        // Each call resolves all providers again and returns a new FileViewerManager; no instance
        // is reused.
        return newInstance(
                forgeServiceSelectorProvider.get(),
                rawForgeServiceSelectorProvider.get(),
                storageServiceSelectorProvider.get(),
                databaseHelperProvider.get(),
                preferenceAccessorProvider.get(),
                offlineFileStoreProvider.get(),
                viewerSheetsProvider.get(),
                geoRegionStoreProvider.get(),
                projectDataRepositoryProvider.get(),
                fileListStateProvider.get(),
                stringHolderProvider.get()
        );
    }
}
