package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.injection.ComponentRegistry;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.util.DateFormatter;

import j.a.a;

/**
 * Builds an IssueSyncManager, not a list of any kind, from ten providers resolved on each call.
 */
public final class ListSyncProvider implements a {

  private final a<ProjectManager> projectManagerProvider;

  private final a<LoginManager> loginManagerProvider;

  private final a<IssueAttachmentSyncHandler> attachmentSyncHandlerProvider;

  private final a<DatabaseHelper> databaseProvider;

  private final a<ActionQueueManager> actionQueueProvider;

  private final a<AppSettingsStore> storageProvider;

  private final a<GeoRegionStore> configProvider;

  private final a<IssueRequestBuilder> issueRequestBuilderProvider;

  private final a<DateFormatter> utilProvider;

  private final a<ComponentRegistry> settingsProvider;

  public ListSyncProvider(
      a<ProjectManager> projectManagerProvider,
      a<LoginManager> loginManagerProvider,
      a<IssueAttachmentSyncHandler> attachmentSyncHandlerProvider,
      a<DatabaseHelper> databaseProvider,
      a<ActionQueueManager> actionQueueProvider,
      a<AppSettingsStore> storageProvider,
      a<GeoRegionStore> configProvider,
      a<IssueRequestBuilder> issueRequestBuilderProvider,
      a<DateFormatter> utilProvider,
      a<ComponentRegistry> settingsProvider) {
    this.projectManagerProvider = projectManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.attachmentSyncHandlerProvider = attachmentSyncHandlerProvider;
    this.databaseProvider = databaseProvider;
    this.actionQueueProvider = actionQueueProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.issueRequestBuilderProvider = issueRequestBuilderProvider;
    this.utilProvider = utilProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ListSyncProvider create(
      a<ProjectManager> projectManagerProvider,
      a<LoginManager> loginManagerProvider,
      a<IssueAttachmentSyncHandler> attachmentSyncHandlerProvider,
      a<DatabaseHelper> databaseProvider,
      a<ActionQueueManager> actionQueueProvider,
      a<AppSettingsStore> storageProvider,
      a<GeoRegionStore> configProvider,
      a<IssueRequestBuilder> issueRequestBuilderProvider,
      a<DateFormatter> utilProvider,
      a<ComponentRegistry> settingsProvider) {
    return new ListSyncProvider(
        projectManagerProvider,
        loginManagerProvider,
        attachmentSyncHandlerProvider,
        databaseProvider,
        actionQueueProvider,
        storageProvider,
        configProvider,
        issueRequestBuilderProvider,
        utilProvider,
        settingsProvider);
  }

  /**
   * Argument order must match the IssueSyncManager constructor exactly; several parameters share
   * types with others, so swapping them would still compile.
   */
  public static IssueSyncManager newInstance(
      ProjectManager pm,
      LoginManager lm,
      IssueAttachmentSyncHandler issueAttachmentSyncHandler,
      DatabaseHelper database,
      ActionQueueManager actionQueue,
      AppSettingsStore storage,
      GeoRegionStore config,
      IssueRequestBuilder issueRequestBuilder,
      DateFormatter util,
      ComponentRegistry settings) {
    return new IssueSyncManager(
        pm,
        lm,
        issueAttachmentSyncHandler,
        database,
        actionQueue,
        storage,
        config,
        issueRequestBuilder,
        util,
        settings);
  }

  @Override
  public IssueSyncManager get() {
    // Every dependency is fetched fresh per call, so the scope of each provider decides whether
    // instances are shared.
    return newInstance(
        projectManagerProvider.get(),
        loginManagerProvider.get(),
        attachmentSyncHandlerProvider.get(),
        databaseProvider.get(),
        actionQueueProvider.get(),
        storageProvider.get(),
        configProvider.get(),
        issueRequestBuilderProvider.get(),
        utilProvider.get(),
        settingsProvider.get());
  }
}
