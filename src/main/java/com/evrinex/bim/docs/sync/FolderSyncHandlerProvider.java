/*
 * Dependency-injection provider for FolderSyncActionHandler that holds one Provider per
 * constructor argument: a ProjectManager for sync status, a FolderSyncRepository, a DatabaseHelper
 * and a NetworkConnectivityChecker. get resolves all four and passes them to newInstance, which
 * calls the handler's constructor in the same order, so each get returns a new handler. create
 * builds this provider from the four providers. newInstance serves callers that already hold the
 * dependencies.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;

import javax.inject.Provider;

public final class FolderSyncHandlerProvider implements Provider<FolderSyncActionHandler>
{
    private final Provider<ProjectManager> projectManagerProvider;
    private final Provider<FolderSyncRepository> folderRepositoryProvider;
    private final Provider<DatabaseHelper> databaseProvider;
    private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;
    
    public FolderSyncHandlerProvider(   Provider<ProjectManager> projectManagerProvider,
                                        Provider<FolderSyncRepository> folderRepositoryProvider,
                                        Provider<DatabaseHelper> localDatabaseProvider,
                                        Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider)
    {
        this.projectManagerProvider = projectManagerProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.databaseProvider = localDatabaseProvider;
        this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    }
    
    public static FolderSyncHandlerProvider create( Provider<ProjectManager> projectManagerProvider,
                                                    Provider<FolderSyncRepository> folderRepositoryProvider,
                                                    Provider<DatabaseHelper> localDatabaseProvider,
                                                    Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider)
    {
        return new FolderSyncHandlerProvider( projectManagerProvider, folderRepositoryProvider, 
                localDatabaseProvider, networkConnectivityCheckerProvider );
    }

    /**
     * Parameter order mirrors FolderSyncActionHandler's constructor: status repository, folder
     * repository, database, then error checker.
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
        // Every call resolves each dependency again. Whether the handlers share instances depends
        // on the scope of the supplying providers.
        return newInstance( projectManagerProvider.get(), 
                            folderRepositoryProvider.get(), 
                            databaseProvider.get(), 
                            networkConnectivityCheckerProvider.get() );
    }
}
