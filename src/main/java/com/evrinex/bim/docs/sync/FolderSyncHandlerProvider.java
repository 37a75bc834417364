package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;

import javax.inject.Provider;

/**
 * Builds a new FolderSyncActionHandler on each get() call from four providers.
 */
public final class FolderSyncHandlerProvider implements Provider<FolderSyncActionHandler>
{
    /**
     * Each provider is read once per get(), so every handler gets whatever instances they return
     * at that time.
     */
    private final Provider<ProjectManager> syncStatusProvider;
    private final Provider<FolderSyncRepository> folderRepositoryProvider;
    private final Provider<DatabaseHelper> databaseProvider;
    private final Provider<NetworkConnectivityChecker> errorCheckerProvider;
    
    public FolderSyncHandlerProvider(   Provider<ProjectManager> statusRepositoryProvider,
                                        Provider<FolderSyncRepository> folderRepositoryProvider,
                                        Provider<DatabaseHelper> localDatabaseProvider,
                                        Provider<NetworkConnectivityChecker> errorCheckerProvider)
    {
        this.syncStatusProvider = statusRepositoryProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.databaseProvider = localDatabaseProvider;
        this.errorCheckerProvider = errorCheckerProvider;
    }
    
    public static FolderSyncHandlerProvider create( Provider<ProjectManager> statusRepositoryProvider,
                                                    Provider<FolderSyncRepository> folderRepositoryProvider,
                                                    Provider<DatabaseHelper> localDatabaseProvider,
                                                    Provider<NetworkConnectivityChecker> errorCheckerProvider)
    {
        return new FolderSyncHandlerProvider( statusRepositoryProvider, folderRepositoryProvider, 
                localDatabaseProvider, errorCheckerProvider );
    }

    /**
     * Argument order must match the FolderSyncActionHandler constructor: status repository, folder
     * repository, database, error checker.
     */
    public static FolderSyncActionHandler newInstance( ProjectManager syncStatusRepository,
                                                   FolderSyncRepository folderRepository,
                                                   DatabaseHelper localDatabase,
                                                   NetworkConnectivityChecker networkErrorChecker )
    {
        return new FolderSyncActionHandler( syncStatusRepository, folderRepository,
                                            localDatabase, networkErrorChecker );
    }
    
    @Override
    public FolderSyncActionHandler get()
    {
        // Provider order here must follow newInstance; the network checker goes last.
        return newInstance( syncStatusProvider.get(), 
                            folderRepositoryProvider.get(), 
                            databaseProvider.get(), 
                            errorCheckerProvider.get() );
    }
}
