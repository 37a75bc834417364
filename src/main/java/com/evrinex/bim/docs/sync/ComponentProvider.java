/*
 * Supplies SyncCoordinator instances for injection by holding one Provider per dependency and
 * resolving them only when get() is called. The constructor and the static create factory just
 * store the eight providers. get() asks each provider for a value and hands all eight to
 * createSyncer, which calls the SyncCoordinator constructor. Every call to get() builds a new
 * SyncCoordinator, while whether its dependencies are fresh or shared is decided by the providers
 * passed in.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class ComponentProvider implements Provider<SyncCoordinator> {

  /**
   * Providers are kept unresolved so that no dependency is created before a SyncCoordinator is
   * actually requested.
   */
  private final Provider<ActionQueueManager> actionQueueManagerProvider;
  private final Provider<ProjectManager> projectManagerProvider;
  private final Provider<IssueAttachmentSyncHandler> issueAttachmentSyncHandlerProvider;
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<ChecklistRequestBuilder> checklistRequestBuilderProvider;
  private final Provider<DateFormatter> dateFormatterProvider;
  private final Provider<FileViewerManager> fileViewerManagerProvider;
  private final Provider<AppSettingsStore> appSettingsStoreProvider;

  /**
   * Stores the providers without calling them; nothing is checked here, so a null provider only
   * fails later, when get() calls it.
   */
  public ComponentProvider(Provider<ActionQueueManager> actionQueueManagerProvider,
                           Provider<ProjectManager> projectManagerProvider,
                           Provider<IssueAttachmentSyncHandler> issueAttachmentSyncHandlerProvider,
                           Provider<DatabaseHelper> dbProvider,
                           Provider<ChecklistRequestBuilder> checklistRequestBuilderProvider,
                           Provider<DateFormatter> dateFormatterProvider,
                           Provider<FileViewerManager> fileViewerManagerProvider,
                           Provider<AppSettingsStore> appSettingsStoreProvider) {
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.issueAttachmentSyncHandlerProvider = issueAttachmentSyncHandlerProvider;
    this.dbProvider = dbProvider;
    this.checklistRequestBuilderProvider = checklistRequestBuilderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.fileViewerManagerProvider = fileViewerManagerProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ComponentProvider create(Provider<ActionQueueManager> actionQueueManagerProvider,
                                         Provider<ProjectManager> projectManagerProvider,
                                         Provider<IssueAttachmentSyncHandler> issueAttachmentSyncHandlerProvider,
                                         Provider<DatabaseHelper> dbProvider,
                                         Provider<ChecklistRequestBuilder> checklistRequestBuilderProvider,
                                         Provider<DateFormatter> dateFormatterProvider,
                                         Provider<FileViewerManager> fileViewerManagerProvider,
                                         Provider<AppSettingsStore> appSettingsStoreProvider) {
    return new ComponentProvider(actionQueueManagerProvider, projectManagerProvider, issueAttachmentSyncHandlerProvider,
        dbProvider, checklistRequestBuilderProvider, dateFormatterProvider, fileViewerManagerProvider, appSettingsStoreProvider);
  }

  /**
   * Lets callers build a SyncCoordinator from already resolved instances without going through
   * providers; the arguments are passed straight through in the same order.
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
    return new SyncCoordinator(actionQueue, projectRepository, attachmentStore, databaseHelper,
        fileStore, dateFormatter, preferencesHelper, appSettings);
  }

  @Override
  public SyncCoordinator get() {
    // Each provider is resolved once per call, in declaration order, and the results go through
    // createSyncer so both paths build the coordinator the same way.
    return createSyncer(actionQueueManagerProvider.get(), projectManagerProvider.get(), issueAttachmentSyncHandlerProvider.get(),
        dbProvider.get(), checklistRequestBuilderProvider.get(), dateFormatterProvider.get(), fileViewerManagerProvider.get(),
        appSettingsStoreProvider.get());
  }
}
