package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.IssueEditor;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.util.DateFormatter;

import j.a.a;

/**
 * Provider that builds a new FieldIssueSyncService on each get(), resolving every dependency from
 * its own provider at that moment.
 */
public final class IssueSyncManagerProvider implements a<FieldIssueSyncService> {
  private final a<ForgeServiceSelector> forgeServiceSelector;
  private final a<MoshiForgeServiceSelector> moshiForgeServiceSelector;
  private final a<DatabaseHelper> databaseHelper;
  private final a<FileEntityCache> fileEntityCache;
  private final a<ProjectManager> projectManager;
  private final a<NetworkConnectivityChecker> networkConnectivityChecker;
  private final a<AppSettingsStore> appSettingsStore;
  private final a<FeatureVisibility> featureVisibility;
  private final a<GeoRegionStore> geoRegionStore;
  private final a<StorageServiceSelector> storageServiceSelector;
  private final a<ActionEventBus> actionEventBus;
  private final a<DateFormatter> dateFormatter;
  private final a<IssueEditor> issueEditor;
  private final a<ProjectSyncer> projectSyncer;

  /**
   * Keeps the providers unresolved; nothing is fetched until get() is called.
   */
  public IssueSyncManagerProvider(
      a<ForgeServiceSelector> forgeServiceSelector,
      a<MoshiForgeServiceSelector> moshiForgeServiceSelector,
      a<DatabaseHelper> databaseHelper,
      a<FileEntityCache> fileEntityCache,
      a<ProjectManager> projectManager,
      a<NetworkConnectivityChecker> networkConnectivityChecker,
      a<AppSettingsStore> appSettingsStore,
      a<FeatureVisibility> featureVisibility,
      a<GeoRegionStore> geoRegionStore,
      a<StorageServiceSelector> storageServiceSelector,
      a<ActionEventBus> actionEventBus,
      a<DateFormatter> dateFormatter,
      a<IssueEditor> issueEditor,
      a<ProjectSyncer> projectSyncer) {
    this.forgeServiceSelector = forgeServiceSelector;
    this.moshiForgeServiceSelector = moshiForgeServiceSelector;
    this.databaseHelper = databaseHelper;
    this.fileEntityCache = fileEntityCache;
    this.projectManager = projectManager;
    this.networkConnectivityChecker = networkConnectivityChecker;
    this.appSettingsStore = appSettingsStore;
    this.featureVisibility = featureVisibility;
    this.geoRegionStore = geoRegionStore;
    this.storageServiceSelector = storageServiceSelector;
    this.actionEventBus = actionEventBus;
    this.dateFormatter = dateFormatter;
    this.issueEditor = issueEditor;
    this.projectSyncer = projectSyncer;
  }

  /**
   * Static factory with the same parameter order as the constructor; keep the two in step when
   * adding a dependency.
   */
  public static IssueSyncManagerProvider create(
      a<ForgeServiceSelector> forgeServiceSelector,
      a<MoshiForgeServiceSelector> moshiForgeServiceSelector,
      a<DatabaseHelper> databaseHelper,
      a<FileEntityCache> fileEntityCache,
      a<ProjectManager> projectManager,
      a<NetworkConnectivityChecker> networkConnectivityChecker,
      a<AppSettingsStore> appSettingsStore,
      a<FeatureVisibility> featureVisibility,
      a<GeoRegionStore> geoRegionStore,
      a<StorageServiceSelector> storageServiceSelector,
      a<ActionEventBus> actionEventBus,
      a<DateFormatter> dateFormatter,
      a<IssueEditor> issueEditor,
      a<ProjectSyncer> projectSyncer) {
    return new IssueSyncManagerProvider(
        forgeServiceSelector,
        moshiForgeServiceSelector,
        databaseHelper,
        fileEntityCache,
        projectManager,
        networkConnectivityChecker,
        appSettingsStore,
        featureVisibility,
        geoRegionStore,
        storageServiceSelector,
        actionEventBus,
        dateFormatter,
        issueEditor,
        projectSyncer);
  }

  /**
   * Builds the service directly from resolved instances. The argument order must match the
   * FieldIssueSyncService constructor exactly, since several neighbours share no type check beyond
   * their declared classes.
   */
  public static FieldIssueSyncService newSyncManager(
      ForgeServiceSelector forgeServiceSelector,
      MoshiForgeServiceSelector moshiForgeServiceSelector,
      DatabaseHelper databaseHelper,
      FileEntityCache fileEntityCache,
      ProjectManager projectManager,
      NetworkConnectivityChecker networkConnectivityChecker,
      AppSettingsStore appSettingsStore,
      FeatureVisibility featureVisibility,
      GeoRegionStore geoRegionStore,
      StorageServiceSelector storageServiceSelector,
      ActionEventBus actionEventBus,
      DateFormatter dateFormatter,
      IssueEditor issueEditor,
      ProjectSyncer projectSyncer) {
    return new FieldIssueSyncService(
        forgeServiceSelector,
        moshiForgeServiceSelector,
        databaseHelper,
        fileEntityCache,
        projectManager,
        networkConnectivityChecker,
        appSettingsStore,
        featureVisibility,
        geoRegionStore,
        storageServiceSelector,
        actionEventBus,
        dateFormatter,
        issueEditor,
        projectSyncer);
  }

  /**
   * Each call resolves all fourteen providers and returns a fresh service, so any scoping comes
   * from the providers themselves.
   */
  @Override
  public FieldIssueSyncService get() {
    return newSyncManager(
        forgeServiceSelector.get(),
        moshiForgeServiceSelector.get(),
        databaseHelper.get(),
        fileEntityCache.get(),
        projectManager.get(),
        networkConnectivityChecker.get(),
        appSettingsStore.get(),
        featureVisibility.get(),
        geoRegionStore.get(),
        storageServiceSelector.get(),
        actionEventBus.get(),
        dateFormatter.get(),
        issueEditor.get(),
        projectSyncer.get());
  }
}
