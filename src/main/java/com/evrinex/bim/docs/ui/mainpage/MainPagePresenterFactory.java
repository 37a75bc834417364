/*
 * Holds one Provider for each dependency of MainPagePresenter and builds the presenter on demand.
 * get asks every provider for its value once and hands all sixteen to createPresenter, which calls
 * the presenter constructor and returns a new instance on each call. create is a static shortcut
 * for the constructor with the same parameters. The Provider interface is implemented raw, and get
 * narrows its return type to MainPagePresenter.
 */
package com.evrinex.bim.docs.ui.mainpage;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.util.DateFormatter;

/**
 * This class creates MainPagePresenter instances.
 */
public final class MainPagePresenterFactory
    implements javax.inject.Provider {
  /**
   * Each field keeps the Provider it was given; none is resolved until get runs.
   */
  private final javax.inject.Provider<LoginManager> loginManagerProvider;
  private final javax.inject.Provider<AppNetworkMonitor> appNetworkMonitorProvider;
  private final javax.inject.Provider<BooleanStateHolder> booleanStateHolderProvider;
  private final javax.inject.Provider<AppSettingsStore> appSettingsStoreProvider;
  private final javax.inject.Provider<ProjectManager> projectManagerProvider;
  private final javax.inject.Provider<FeatureVisibility> featureVisibilityProvider;
  private final javax.inject.Provider<ScreenListener> screenListenerProvider;
  private final javax.inject.Provider<PhotoAttachmentStore> attachmentSourceProvider;
  private final javax.inject.Provider<FalseBooleanSetting> falseBooleanSettingProvider;
  private final javax.inject.Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider;
  private final javax.inject.Provider<DataMigrationManager> dataMigrationManagerProvider;
  /**
   * Resolved on every get even though the presenter does not keep the value, so the lookup cost is
   * still paid.
   */
  private final javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider;
  private final javax.inject.Provider<ModelDataSource> modelDataSourceProvider;
  private final javax.inject.Provider<DateFormatter> dateFormatterProvider;
  private final javax.inject.Provider<OfflineDownloadManager> offlineDownloadManagerProvider;
  /**
   * Like geoRegionStoreProvider, its value is only forwarded, because the presenter constructor
   * discards it.
   */
  private final javax.inject.Provider<AppStateManager> appStateManagerProvider;

  /**
   * Parameters are stored in declaration order.
   */
  public MainPagePresenterFactory(
      final javax.inject.Provider<LoginManager> loginManagerProvider,
      final javax.inject.Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      final javax.inject.Provider<BooleanStateHolder> booleanStateHolderProvider,
      final javax.inject.Provider<AppSettingsStore> appSettingsStoreProvider,
      final javax.inject.Provider<ProjectManager> projectManagerProvider,
      final javax.inject.Provider<FeatureVisibility> featureVisibilityProvider,
      final javax.inject.Provider<ScreenListener> screenListenerProvider,
      final javax.inject.Provider<PhotoAttachmentStore> attachmentSourceProvider,
      final javax.inject.Provider<FalseBooleanSetting> falseBooleanSettingProvider,
      final javax.inject.Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider,
      final javax.inject.Provider<DataMigrationManager> dataMigrationManagerProvider,
      final javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider,
      final javax.inject.Provider<ModelDataSource> modelDataSourceProvider,
      final javax.inject.Provider<DateFormatter> dateFormatterProvider,
      final javax.inject.Provider<OfflineDownloadManager> offlineDownloadManagerProvider,
      final javax.inject.Provider<AppStateManager> appStateManagerProvider) {
    // Plain assignments with no null checks, so a null provider fails only later, when get calls
    // it.
    this.loginManagerProvider = loginManagerProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.booleanStateHolderProvider = booleanStateHolderProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.featureVisibilityProvider = featureVisibilityProvider;
    this.screenListenerProvider = screenListenerProvider;
    this.attachmentSourceProvider = attachmentSourceProvider;
    this.falseBooleanSettingProvider = falseBooleanSettingProvider;
    this.modalVisibilitySubjectProvider = modalVisibilitySubjectProvider;
    this.dataMigrationManagerProvider = dataMigrationManagerProvider;
    this.geoRegionStoreProvider = geoRegionStoreProvider;
    this.modelDataSourceProvider = modelDataSourceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.offlineDownloadManagerProvider = offlineDownloadManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Builds a factory from the same sixteen providers as the public constructor, in the same order.
   */
  public static MainPagePresenterFactory create(
      javax.inject.Provider<LoginManager> loginManagerProvider,
      javax.inject.Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      javax.inject.Provider<BooleanStateHolder> booleanStateHolderProvider,
      javax.inject.Provider<AppSettingsStore> appSettingsStoreProvider,
      javax.inject.Provider<ProjectManager> projectManagerProvider,
      javax.inject.Provider<FeatureVisibility> featureVisibilityProvider,
      javax.inject.Provider<ScreenListener> screenListenerProvider,
      javax.inject.Provider<PhotoAttachmentStore> attachmentSourceProvider,
      javax.inject.Provider<FalseBooleanSetting> falseBooleanSettingProvider,
      javax.inject.Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider,
      javax.inject.Provider<DataMigrationManager> dataMigrationManagerProvider,
      javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider,
      javax.inject.Provider<ModelDataSource> modelDataSourceProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider,
      javax.inject.Provider<OfflineDownloadManager> offlineDownloadManagerProvider,
      javax.inject.Provider<AppStateManager> appStateManagerProvider) {
    // Arguments pass through positionally, so adding or reordering a dependency means changing the
    // constructor, this call and the matching create parameter together.
    return new MainPagePresenterFactory(
        loginManagerProvider,
        appNetworkMonitorProvider,
        booleanStateHolderProvider,
        appSettingsStoreProvider,
        projectManagerProvider,
        featureVisibilityProvider,
        screenListenerProvider,
        attachmentSourceProvider,
        falseBooleanSettingProvider,
        modalVisibilitySubjectProvider,
        dataMigrationManagerProvider,
        geoRegionStoreProvider,
        modelDataSourceProvider,
        dateFormatterProvider,
        offlineDownloadManagerProvider,
        appStateManagerProvider);
  }

  /**
   * Passes arguments straight to the MainPagePresenter constructor, which is ordered differently
   * from its own parameters. appNetworkMonitor and booleanStateHolder come before
   * projectManager, so the sequence here has to follow that constructor and not the field
   * list.
   */
  public static MainPagePresenter createPresenter(
      LoginManager loginManager,
      AppNetworkMonitor appNetworkMonitor,
      BooleanStateHolder booleanStateHolder,
      AppSettingsStore appSettingsStore,
      ProjectManager projectManager,
      FeatureVisibility featureVisibility,
      ScreenListener screenListener,
      PhotoAttachmentStore attachmentSource,
      FalseBooleanSetting falseBooleanSetting,
      ModalVisibilitySubject modalVisibilitySubject,
      DataMigrationManager dataMigrationManager,
      GeoRegionStore geoRegionStore,
      ModelDataSource modelDataSource,
      DateFormatter dateFormatter,
      OfflineDownloadManager offlineDownloadManager,
      AppStateManager appStateManager) {
    // geoRegionStore and appStateManager are accepted and forwarded, but the presenter
    // constructor does not store them.
    return new MainPagePresenter(
        loginManager,
        appNetworkMonitor,
        booleanStateHolder,
        appSettingsStore,
        projectManager,
        featureVisibility,
        screenListener,
        attachmentSource,
        falseBooleanSetting,
        modalVisibilitySubject,
        dataMigrationManager,
        geoRegionStore,
        modelDataSource,
        dateFormatter,
        offlineDownloadManager,
        appStateManager);
  }

  /**
   * Each call produces a separate MainPagePresenter; whether its dependencies are shared depends
   * on what the injected providers return.
   */
  @Override
  public MainPagePresenter get() {
    // Providers are resolved in the order written, which matches createPresenter's parameters:
    // LoginManager first, then AppNetworkMonitor, BooleanStateHolder, AppSettingsStore and
    // ProjectManager, on through AppStateManager. A provider that throws aborts creation before
    // any presenter exists.
    return createPresenter(
        loginManagerProvider.get(),
        appNetworkMonitorProvider.get(),
        booleanStateHolderProvider.get(),
        appSettingsStoreProvider.get(),
        projectManagerProvider.get(),
        featureVisibilityProvider.get(),
        screenListenerProvider.get(),
        attachmentSourceProvider.get(),
        falseBooleanSettingProvider.get(),
        modalVisibilitySubjectProvider.get(),
        dataMigrationManagerProvider.get(),
        geoRegionStoreProvider.get(),
        modelDataSourceProvider.get(),
        dateFormatterProvider.get(),
        offlineDownloadManagerProvider.get(),
        appStateManagerProvider.get());
  }
}
