/*
 * Builds LoginManager objects from seventeen injected providers. The constructor and create() only
 * store the providers. get() resolves every provider and passes the results to newLoginManager,
 * which forwards them unchanged to the LoginManager constructor. Nothing is cached, so each get()
 * yields a new LoginManager built from whatever each provider returns at that moment.
 * newLoginManager also lets a caller supply ready instances directly and skip the providers.
 */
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

import javax.inject.Provider;

/**
 * Provides new {@link LoginManager} instances.
 */
public final class LoginManagerProvider implements Provider<LoginManager> {

  /**
   * There is one provider field per LoginManager constructor parameter, declared in the same order
   * as the parameters of the constructor, create() and newLoginManager(). Keeping that order
   * aligned lets the four lists be checked side by side.
   */
  private final Provider<StorageServiceSelector> storageServiceSelectorProvider;
  private final Provider<ForgeServiceSelector> forgeServiceSelectorProvider;
  private final Provider<AuthenticationSelector> authenticationSelectorProvider;
  /**
   * Read only in get(). The value it yields is passed straight through and not kept here, so each
   * later get() asks the provider again.
   */
  private final Provider<LoginSessionStore> loginSessionStoreProvider;
  private final Provider<DatabaseHelper> databaseHelperProvider;
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;
  /**
   * Typed Provider<SessionManager>; it feeds the seventh argument, authTokenManager, of
   * newLoginManager.
   */
  private final Provider<SessionManager> authTokenManagerProvider;
  private final Provider<OfflineFileStore> offlineFileStoreProvider;
  private final Provider<GeoRegionStore> geoRegionStoreProvider;
  private final Provider<ActionQueueManager> actionQueueManagerProvider;
  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;
  private final Provider<AttachmentCleaner> attachmentCleanerProvider;
  private final Provider<NetworkConnectivityChecker> connectivityCheckerProvider;
  private final Provider<WorkCanceller> workCancellerProvider;
  private final Provider<ProjectManager> projectManagerProvider;
  private final Provider<AssigneeManager> assigneeManagerProvider;
  /**
   * This is the last field and the last argument. A new LoginManager dependency needs a field, a
   * constructor parameter and a create() parameter, plus a matching argument in both
   * newLoginManager and get().
   */
  private final Provider<FileEntityCache> fileEntityCacheProvider;

  /**
   * Only stores references, and no provider is called or checked. A null provider is accepted here
   * and fails later with a NullPointerException when get() calls it.
   */
  public LoginManagerProvider(Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<AuthenticationSelector> authenticationSelectorProvider, Provider<LoginSessionStore> loginSessionStoreProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<PreferenceAccessor> preferenceAccessorProvider, Provider<SessionManager> authTokenManagerProvider, Provider<OfflineFileStore> offlineFileStoreProvider, Provider<GeoRegionStore> geoRegionStoreProvider, Provider<ActionQueueManager> actionQueueManagerProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider, Provider<AttachmentCleaner> attachmentCleanerProvider, Provider<NetworkConnectivityChecker> connectivityCheckerProvider, Provider<WorkCanceller> workCancellerProvider, Provider<ProjectManager> projectManagerProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<FileEntityCache> fileEntityCacheProvider) {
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
   * A static factory equal to the constructor, with the same parameter order; it adds no
   * validation or caching.
   */
  public static LoginManagerProvider create(Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<AuthenticationSelector> authenticationSelectorProvider, Provider<LoginSessionStore> loginSessionStoreProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<PreferenceAccessor> preferenceAccessorProvider, Provider<SessionManager> authTokenManagerProvider, Provider<OfflineFileStore> offlineFileStoreProvider, Provider<GeoRegionStore> geoRegionStoreProvider, Provider<ActionQueueManager> actionQueueManagerProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider, Provider<AttachmentCleaner> attachmentCleanerProvider, Provider<NetworkConnectivityChecker> connectivityCheckerProvider, Provider<WorkCanceller> workCancellerProvider, Provider<ProjectManager> projectManagerProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<FileEntityCache> fileEntityCacheProvider) {
    return new LoginManagerProvider(storageServiceSelectorProvider, forgeServiceSelectorProvider, authenticationSelectorProvider, loginSessionStoreProvider, databaseHelperProvider, preferenceAccessorProvider, authTokenManagerProvider, offlineFileStoreProvider, geoRegionStoreProvider, actionQueueManagerProvider, issueFilterRepositoryProvider, attachmentCleanerProvider, connectivityCheckerProvider, workCancellerProvider, projectManagerProvider, assigneeManagerProvider, fileEntityCacheProvider);
  }

  /**
   * Forwards the seventeen instances unchanged and in order. Because it is static, callers can
   * build a LoginManager from prepared objects without any Provider.
   */
  public static LoginManager newLoginManager(StorageServiceSelector storageServiceSelector, ForgeServiceSelector forgeServiceSelector, AuthenticationSelector authenticationSelector, LoginSessionStore loginSessionStore, DatabaseHelper databaseHelper, PreferenceAccessor preferenceAccessor, SessionManager authTokenManager, OfflineFileStore offlineFileStore, GeoRegionStore geoRegionStore, ActionQueueManager actionQueueManager, IssueFilterRepository issueFilterRepository, AttachmentCleaner attachmentCleaner, NetworkConnectivityChecker connectivityChecker, WorkCanceller workCanceller, ProjectManager projectManager, AssigneeManager assigneeManager, FileEntityCache fileEntityCache) {
    return new LoginManager(storageServiceSelector, forgeServiceSelector, authenticationSelector, loginSessionStore, databaseHelper, preferenceAccessor, authTokenManager, offlineFileStore, geoRegionStore, actionQueueManager, issueFilterRepository, attachmentCleaner, connectivityChecker, workCanceller, projectManager, assigneeManager, fileEntityCache);
  }

  @Override
  public LoginManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order, from
    // the storage selector first to the file entity cache last. If one of them throws, the later
    // ones are never called and no LoginManager is built.
    return newLoginManager(storageServiceSelectorProvider.get(), forgeServiceSelectorProvider.get(), authenticationSelectorProvider.get(), loginSessionStoreProvider.get(), databaseHelperProvider.get(), preferenceAccessorProvider.get(), authTokenManagerProvider.get(), offlineFileStoreProvider.get(), geoRegionStoreProvider.get(), actionQueueManagerProvider.get(), issueFilterRepositoryProvider.get(), attachmentCleanerProvider.get(), connectivityCheckerProvider.get(), workCancellerProvider.get(), projectManagerProvider.get(), assigneeManagerProvider.get(), fileEntityCacheProvider.get());
  }
}
