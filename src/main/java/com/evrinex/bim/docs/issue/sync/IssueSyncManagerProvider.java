/*
 * Builds a FieldIssueSyncService on each get() from fourteen dependency providers, resolving each
 * one at that moment and passing the results positionally to the service constructor. create
 * mirrors the constructor as a static factory. newSyncManager builds the service from
 * already-resolved objects, so wiring can use either layer. No instance is cached here: every
 * get() yields a new service. Dependencies are shared only where their own providers return the
 * same objects.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Bound as Provider<FieldIssueSyncService>; get() and newSyncManager both return that type.
 */
public final class IssueSyncManagerProvider implements Provider<FieldIssueSyncService> {
  /**
   * Each field is a javax.inject Provider and stays unresolved until get().
   */
  private final Provider<ForgeServiceSelector> forgeServiceSelector;
  private final Provider<MoshiForgeServiceSelector> moshiForgeServiceSelector;
  private final Provider<DatabaseHelper> databaseHelper;
  private final Provider<FileEntityCache> fileEntityCache;
  private final Provider<ProjectManager> projectManager;
  private final Provider<NetworkConnectivityChecker> networkConnectivityChecker;
  /**
   * appSettingsStore, featureVisibility and dateFormatter reach FieldIssueSyncService but have no
   * counterpart in IssueSyncManager's constructor.
   */
  private final Provider<AppSettingsStore> appSettingsStore;
  private final Provider<FeatureVisibility> featureVisibility;
  private final Provider<GeoRegionStore> geoRegionStore;
  private final Provider<StorageServiceSelector> storageServiceSelector;
  private final Provider<ActionEventBus> actionEventBus;
  private final Provider<DateFormatter> dateFormatter;
  private final Provider<IssueRequestBuilder> issueRequestBuilder;
  private final Provider<ProjectSyncer> projectSyncer;

  /**
   * Only stores the providers; calling none of them here keeps construction free of dependency
   * lookups.
   */
  public IssueSyncManagerProvider(
      Provider<ForgeServiceSelector> forgeServiceSelector,
      Provider<MoshiForgeServiceSelector> moshiForgeServiceSelector,
      Provider<DatabaseHelper> databaseHelper,
      Provider<FileEntityCache> fileEntityCache,
      Provider<ProjectManager> projectManager,
      Provider<NetworkConnectivityChecker> networkConnectivityChecker,
      Provider<AppSettingsStore> appSettingsStore,
      Provider<FeatureVisibility> featureVisibility,
      Provider<GeoRegionStore> geoRegionStore,
      Provider<StorageServiceSelector> storageServiceSelector,
      Provider<ActionEventBus> actionEventBus,
      Provider<DateFormatter> dateFormatter,
      Provider<IssueRequestBuilder> issueRequestBuilder,
      Provider<ProjectSyncer> projectSyncer) {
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
    this.issueRequestBuilder = issueRequestBuilder;
    this.projectSyncer = projectSyncer;
  }

  /**
   * Same as the constructor; the argument order matches it field for field.
   */
  public static IssueSyncManagerProvider create(
      Provider<ForgeServiceSelector> forgeServiceSelector,
      Provider<MoshiForgeServiceSelector> moshiForgeServiceSelector,
      Provider<DatabaseHelper> databaseHelper,
      Provider<FileEntityCache> fileEntityCache,
      Provider<ProjectManager> projectManager,
      Provider<NetworkConnectivityChecker> networkConnectivityChecker,
      Provider<AppSettingsStore> appSettingsStore,
      Provider<FeatureVisibility> featureVisibility,
      Provider<GeoRegionStore> geoRegionStore,
      Provider<StorageServiceSelector> storageServiceSelector,
      Provider<ActionEventBus> actionEventBus,
      Provider<DateFormatter> dateFormatter,
      Provider<IssueRequestBuilder> issueRequestBuilder,
      Provider<ProjectSyncer> projectSyncer) {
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
        issueRequestBuilder,
        projectSyncer);
  }

  /**
   * Builds the service from already-resolved objects. The arguments go to FieldIssueSyncService in
   * this exact order, which has to track that constructor's parameter list.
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
      IssueRequestBuilder issueRequestBuilder,
      ProjectSyncer projectSyncer) {
    // The service receives resolved objects, not providers, so it cannot re-resolve its
    // dependencies through these providers later.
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
        issueRequestBuilder,
        projectSyncer);
  }

  @Override
  public FieldIssueSyncService get() {
    // Resolves all fourteen providers in declaration order and hands the results to
    // newSyncManager. A provider that throws therefore stops construction before the service
    // exists.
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
        issueRequestBuilder.get(),
        projectSyncer.get());
  }
}
