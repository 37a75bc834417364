/*
 * Provider that builds IssueSyncManager instances from ten injected providers. They cover the
 * project and login managers, the issue attachment sync handler, the database, the action queue,
 * app settings storage, the geo region store, an issue request builder, a date formatter and the
 * component registry. get queries each provider on every call and passes the results, in
 * constructor order, to newInstance, so every call creates a separate IssueSyncManager. create and
 * newInstance are static shortcuts for building the provider, or a manager from values already
 * resolved.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.injection.ComponentRegistry;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class ListSyncProvider implements Provider {

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<IssueAttachmentSyncHandler> attachmentSyncHandlerProvider;

  private final Provider<DatabaseHelper> databaseProvider;

  private final Provider<ActionQueueManager> actionQueueProvider;

  private final Provider<AppSettingsStore> storageProvider;

  private final Provider<GeoRegionStore> geoRegionStoreProvider;

  private final Provider<IssueRequestBuilder> issueRequestBuilderProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ComponentRegistry> componentRegistryProvider;

  /**
   * Stores the providers without resolving them; each dependency is fetched only when get runs.
   */
  public ListSyncProvider(
      Provider<ProjectManager> projectManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<IssueAttachmentSyncHandler> attachmentSyncHandlerProvider,
      Provider<DatabaseHelper> databaseProvider,
      Provider<ActionQueueManager> actionQueueProvider,
      Provider<AppSettingsStore> storageProvider,
      Provider<GeoRegionStore> geoRegionStoreProvider,
      Provider<IssueRequestBuilder> issueRequestBuilderProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ComponentRegistry> componentRegistryProvider) {
    this.projectManagerProvider = projectManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.attachmentSyncHandlerProvider = attachmentSyncHandlerProvider;
    this.databaseProvider = databaseProvider;
    this.actionQueueProvider = actionQueueProvider;
    this.storageProvider = storageProvider;
    this.geoRegionStoreProvider = geoRegionStoreProvider;
    this.issueRequestBuilderProvider = issueRequestBuilderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.componentRegistryProvider = componentRegistryProvider;
  }

  /**
   * Static factory that does the same as the constructor; it resolves no dependency either.
   */
  public static ListSyncProvider create(
      Provider<ProjectManager> projectManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<IssueAttachmentSyncHandler> attachmentSyncHandlerProvider,
      Provider<DatabaseHelper> databaseProvider,
      Provider<ActionQueueManager> actionQueueProvider,
      Provider<AppSettingsStore> storageProvider,
      Provider<GeoRegionStore> geoRegionStoreProvider,
      Provider<IssueRequestBuilder> issueRequestBuilderProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ComponentRegistry> componentRegistryProvider) {
    return new ListSyncProvider(
        projectManagerProvider,
        loginManagerProvider,
        attachmentSyncHandlerProvider,
        databaseProvider,
        actionQueueProvider,
        storageProvider,
        geoRegionStoreProvider,
        issueRequestBuilderProvider,
        dateFormatterProvider,
        componentRegistryProvider);
  }

  /**
   * The arguments go straight to the IssueSyncManager constructor in the order given. The
   * parameter names util and settings sit at the DateFormatter and ComponentRegistry positions, so
   * callers must follow the type order.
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
    return newInstance(
        projectManagerProvider.get(),
        loginManagerProvider.get(),
        attachmentSyncHandlerProvider.get(),
        databaseProvider.get(),
        actionQueueProvider.get(),
        storageProvider.get(),
        geoRegionStoreProvider.get(),
        issueRequestBuilderProvider.get(),
        dateFormatterProvider.get(),
        componentRegistryProvider.get());
  }
}
