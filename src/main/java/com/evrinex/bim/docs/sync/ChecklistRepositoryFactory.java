/*
 * Supplies a new FolderSyncRepository on each get by resolving six javax.inject providers and
 * passing their values to newInstance. create is a static shorthand for the constructor, and
 * newInstance builds the repository directly from dependencies that have already been resolved.
 * The factory holds only the providers, and each get calls every provider once, so whether the
 * dependencies are shared between repositories depends on how those providers are bound.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class ChecklistRepositoryFactory implements Provider {
    private final Provider<Bim360RoomDb> databaseProvider;
    private final Provider<ProjectManager> projectManagerProvider;

    private final Provider<StorageServiceSelector> storageServiceSelectorProvider;

    private final Provider<DatabaseHelper> databaseHelperProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<Moshi> moshiProvider;

    /**
     * The constructor's parameter order differs from the order of the field declarations; get
     * reads the providers back in constructor order.
     */
    public ChecklistRepositoryFactory(Provider<ProjectManager> projectManagerProvider, Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<Bim360RoomDb> databaseProvider, Provider<Moshi> moshiProvider) {
        this.projectManagerProvider = projectManagerProvider;
        this.storageServiceSelectorProvider = storageServiceSelectorProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.databaseProvider = databaseProvider;
        this.moshiProvider = moshiProvider;
    }

    public static ChecklistRepositoryFactory create(Provider<ProjectManager> projectManagerProvider, Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<Bim360RoomDb> databaseProvider, Provider<Moshi> moshiProvider) {
        return new ChecklistRepositoryFactory(projectManagerProvider, storageServiceSelectorProvider, databaseHelperProvider, sessionManagerProvider, databaseProvider, moshiProvider);
    }

    /**
     * Arguments are passed positionally, in the order received, to the FolderSyncRepository
     * constructor.
     */
    public static FolderSyncRepository newInstance(ProjectManager projectRepository, StorageServiceSelector dataRepository, DatabaseHelper lbsDao, SessionManager attachmentStore, Bim360RoomDb database, Moshi moshi) {
        return new FolderSyncRepository(projectRepository, dataRepository, lbsDao, attachmentStore, database, moshi);
    }

    /**
     * The class implements the raw Provider type, so this covariant return is the only place where
     * FolderSyncRepository is named as the provided type.
     */
    @Override
    public FolderSyncRepository get() {

        return newInstance(
                projectManagerProvider.get(),
                storageServiceSelectorProvider.get(),
                databaseHelperProvider.get(),
                sessionManagerProvider.get(),
                databaseProvider.get(),
                moshiProvider.get()

        );
    }
}
