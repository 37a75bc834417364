package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.AuthenticationSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.work.WorkCanceller;

import j.a.a;

/**
 * Provides new {@link LoginManager} instances.
 */
public final class LoginManagerProvider implements a<LoginManager> {

  private final a<StorageServiceSelector> storageServiceSelectorProvider;
  private final a<ForgeServiceSelector> forgeServiceSelectorProvider;
  private final a<AuthenticationSelector> authenticationSelectorProvider;
  private final a<LoginSessionStore> loginSessionStoreProvider;
  private final a<DatabaseHelper> databaseHelperProvider;
  private final a<PreferenceAccessor> preferenceAccessorProvider;
  private final a<AuthTokenManager> authTokenManagerProvider;
  private final a<OfflineFileStore> offlineFileStoreProvider;
  private final a<GeoRegionStore> geoRegionStoreProvider;
  private final a<ActionQueueManager> actionQueueManagerProvider;
  private final a<IssueFilterRepository> issueFilterRepositoryProvider;
  private final a<AttachmentCleaner> attachmentCleanerProvider;
  private final a<NetworkConnectivityChecker> connectivityCheckerProvider;
  private final a<WorkCanceller> workCancellerProvider;
  private final a<ProjectManager> projectManagerProvider;
  private final a<AssigneeManager> assigneeManagerProvider;
  private final a<FileEntityCache> fileEntityCacheProvider;

  /**
   * Keeps seventeen dependency providers; the argument order must match the LoginManager
   * constructor exactly, since several parameters could be swapped without breaking the build.
   */
  public LoginManagerProvider(a<StorageServiceSelector> storageServiceSelectorProvider, a<ForgeServiceSelector> forgeServiceSelectorProvider, a<AuthenticationSelector> authenticationSelectorProvider, a<LoginSessionStore> loginSessionStoreProvider, a<DatabaseHelper> databaseHelperProvider, a<PreferenceAccessor> preferenceAccessorProvider, a<AuthTokenManager> authTokenManagerProvider, a<OfflineFileStore> offlineFileStoreProvider, a<GeoRegionStore> geoRegionStoreProvider, a<ActionQueueManager> actionQueueManagerProvider, a<IssueFilterRepository> issueFilterRepositoryProvider, a<AttachmentCleaner> attachmentCleanerProvider, a<NetworkConnectivityChecker> connectivityCheckerProvider, a<WorkCanceller> workCancellerProvider, a<ProjectManager> projectManagerProvider, a<AssigneeManager> assigneeManagerProvider, a<FileEntityCache> fileEntityCacheProvider) {
    this.storageServiceSelectorProvider = storageServiceSelectorProvider;
    this.forgeServiceSelectorProvider = forgeServiceSelectorProvider;
    this.authenticationSelectorProvider = authenticationSelectorProvider;
    this.loginSessionStoreProvider = loginSessionStoreProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.offlineFileStoreProvider = offlineFileStoreProvider;
    this.geoRegionStoreProvider = geoRegionStoreProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
    this.attachmentCleanerProvider = attachmentCleanerProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.workCancellerProvider = workCancellerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.fileEntityCacheProvider = fileEntityCacheProvider;
  }

  /**
   * Static factory that matches the constructor parameter for parameter; the order must stay the
   * same as in newLoginManager.
   */
  public static LoginManagerProvider create(a<StorageServiceSelector> storageServiceSelectorProvider, a<ForgeServiceSelector> forgeServiceSelectorProvider, a<AuthenticationSelector> authenticationSelectorProvider, a<LoginSessionStore> loginSessionStoreProvider, a<DatabaseHelper> databaseHelperProvider, a<PreferenceAccessor> preferenceAccessorProvider, a<AuthTokenManager> authTokenManagerProvider, a<OfflineFileStore> offlineFileStoreProvider, a<GeoRegionStore> geoRegionStoreProvider, a<ActionQueueManager> actionQueueManagerProvider, a<IssueFilterRepository> issueFilterRepositoryProvider, a<AttachmentCleaner> attachmentCleanerProvider, a<NetworkConnectivityChecker> connectivityCheckerProvider, a<WorkCanceller> workCancellerProvider, a<ProjectManager> projectManagerProvider, a<AssigneeManager> assigneeManagerProvider, a<FileEntityCache> fileEntityCacheProvider) {
    return new LoginManagerProvider(storageServiceSelectorProvider, forgeServiceSelectorProvider, authenticationSelectorProvider, loginSessionStoreProvider, databaseHelperProvider, preferenceAccessorProvider, authTokenManagerProvider, offlineFileStoreProvider, geoRegionStoreProvider, actionQueueManagerProvider, issueFilterRepositoryProvider, attachmentCleanerProvider, connectivityCheckerProvider, workCancellerProvider, projectManagerProvider, assigneeManagerProvider, fileEntityCacheProvider);
  }

  /**
   * Builds a LoginManager directly from resolved dependencies; the order of the arguments here is
   * the LoginManager constructor order.
   */
  public static LoginManager newLoginManager(StorageServiceSelector storageServiceSelector, ForgeServiceSelector forgeServiceSelector, AuthenticationSelector authenticationSelector, LoginSessionStore loginSessionStore, DatabaseHelper databaseHelper, PreferenceAccessor preferenceAccessor, AuthTokenManager authTokenManager, OfflineFileStore offlineFileStore, GeoRegionStore geoRegionStore, ActionQueueManager actionQueueManager, IssueFilterRepository issueFilterRepository, AttachmentCleaner attachmentCleaner, NetworkConnectivityChecker connectivityChecker, WorkCanceller workCanceller, ProjectManager projectManager, AssigneeManager assigneeManager, FileEntityCache fileEntityCache) {
    return new LoginManager(storageServiceSelector, forgeServiceSelector, authenticationSelector, loginSessionStore, databaseHelper, preferenceAccessor, authTokenManager, offlineFileStore, geoRegionStore, actionQueueManager, issueFilterRepository, attachmentCleaner, connectivityChecker, workCanceller, projectManager, assigneeManager, fileEntityCache);
  }

  @Override
  public LoginManager get() {
    // Each dependency provider is resolved on every call, in parameter order, and a new
    // LoginManager is returned each time.
    return newLoginManager(storageServiceSelectorProvider.get(), forgeServiceSelectorProvider.get(), authenticationSelectorProvider.get(), loginSessionStoreProvider.get(), databaseHelperProvider.get(), preferenceAccessorProvider.get(), authTokenManagerProvider.get(), offlineFileStoreProvider.get(), geoRegionStoreProvider.get(), actionQueueManagerProvider.get(), issueFilterRepositoryProvider.get(), attachmentCleanerProvider.get(), connectivityCheckerProvider.get(), workCancellerProvider.get(), projectManagerProvider.get(), assigneeManagerProvider.get(), fileEntityCacheProvider.get());
  }
}
