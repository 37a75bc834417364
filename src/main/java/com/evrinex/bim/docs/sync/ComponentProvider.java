package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Builds a new SyncCoordinator on every get call; nothing is cached here.
 */
public final class ComponentProvider implements Provider<SyncCoordinator> {

  private final Provider<ActionQueueManager> apiServiceProvider;
  private final Provider<ProjectManager> syncServiceProvider;
  private final Provider<IssueAttachmentSyncHandler> storeProvider;
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<ChecklistRequestBuilder> fileStoreProvider;
  private final Provider<DateFormatter> utilsProvider;
  private final Provider<FileViewerManager> prefsProvider;
  private final Provider<AppSettingsStore> loaderProvider;

  public ComponentProvider(Provider<ActionQueueManager> apiServiceProvider,
                           Provider<ProjectManager> syncServiceProvider,
                           Provider<IssueAttachmentSyncHandler> storeProvider,
                           Provider<DatabaseHelper> dbProvider,
                           Provider<ChecklistRequestBuilder> fileStoreProvider,
                           Provider<DateFormatter> utilsProvider,
                           Provider<FileViewerManager> prefsProvider,
                           Provider<AppSettingsStore> loaderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.storeProvider = storeProvider;
    this.dbProvider = dbProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.utilsProvider = utilsProvider;
    this.prefsProvider = prefsProvider;
    this.loaderProvider = loaderProvider;
  }

  public static ComponentProvider create(Provider<ActionQueueManager> apiServiceProvider,
                                         Provider<ProjectManager> syncServiceProvider,
                                         Provider<IssueAttachmentSyncHandler> storeProvider,
                                         Provider<DatabaseHelper> dbProvider,
                                         Provider<ChecklistRequestBuilder> fileStoreProvider,
                                         Provider<DateFormatter> utilsProvider,
                                         Provider<FileViewerManager> prefsProvider,
                                         Provider<AppSettingsStore> loaderProvider) {
    // Arguments are passed in constructor order; swapping two providers of the same type would
    // compile but wire dependencies wrongly.
    return new ComponentProvider(apiServiceProvider, syncServiceProvider, storeProvider,
        dbProvider, fileStoreProvider, utilsProvider, prefsProvider, loaderProvider);
  }

  /**
   * Direct construction path that skips providers, with parameters in the same order as the
   * SyncCoordinator constructor.
   */
  public static SyncCoordinator createSyncer(
      ActionQueueManager actionQueue,
      ProjectManager projectRepository,
      IssueAttachmentSyncHandler attachmentStore,
      DatabaseHelper databaseHelper,
      ChecklistRequestBuilder fileStore,
      DateFormatter dateFormatter,
      FileViewerManager preferencesHelper,
      AppSettingsStore appSettings) {
    // Keep this argument order in step with the SyncCoordinator constructor.
    return new SyncCoordinator(actionQueue, projectRepository, attachmentStore, databaseHelper,
        fileStore, dateFormatter, preferencesHelper, appSettings);
  }

  @Override
  public SyncCoordinator get() {
    // Each provider is asked anew on each call, so whether dependencies are shared depends on each
    // provider's own scope.
    return createSyncer(apiServiceProvider.get(), syncServiceProvider.get(), storeProvider.get(),
        dbProvider.get(), fileStoreProvider.get(), utilsProvider.get(), prefsProvider.get(),
        loaderProvider.get());
  }
}
