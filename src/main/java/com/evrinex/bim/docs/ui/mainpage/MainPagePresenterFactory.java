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
  private final javax.inject.Provider<LoginManager> userSyncRepositoryProvider;
  private final javax.inject.Provider<AppNetworkMonitor> projectSyncRepositoryProvider;
  private final javax.inject.Provider<BooleanStateHolder> folderRepositoryProvider;
  private final javax.inject.Provider<AppSettingsStore> projectStateProvider;
  private final javax.inject.Provider<ProjectManager> dailyLogRepositoryProvider;
  private final javax.inject.Provider<FeatureVisibility> featureRepositoryProvider;
  private final javax.inject.Provider<ScreenListener> sessionManagerProvider;
  private final javax.inject.Provider<PhotoAttachmentStore> attachmentSourceProvider;
  private final javax.inject.Provider<FalseBooleanSetting> photoRepositoryProvider;
  private final javax.inject.Provider<ModalVisibilitySubject> twoPanelEventsProvider;
  private final javax.inject.Provider<DataMigrationManager> syncManagerProvider;
  private final javax.inject.Provider<GeoRegionStore> environmentStateProvider;
  private final javax.inject.Provider<ModelDataSource> eventBusProvider;
  private final javax.inject.Provider<DateFormatter> fileNameSourceProvider;
  private final javax.inject.Provider<OfflineDownloadManager> fileStatusRepositoryProvider;
  private final javax.inject.Provider<AppStateManager> appStateManagerProvider;

  /**
   * Parameters are stored in declaration order. itemRepositoryProvider lands in
   * featureRepositoryProvider.
   */
  public MainPagePresenterFactory(
      final javax.inject.Provider<LoginManager> userSyncRepositoryProvider,
      final javax.inject.Provider<AppNetworkMonitor> projectSyncRepositoryProvider,
      final javax.inject.Provider<BooleanStateHolder> folderRepositoryProvider,
      final javax.inject.Provider<AppSettingsStore> projectStateProvider,
      final javax.inject.Provider<ProjectManager> dailyLogRepositoryProvider,
      final javax.inject.Provider<FeatureVisibility> itemRepositoryProvider,
      final javax.inject.Provider<ScreenListener> sessionManagerProvider,
      final javax.inject.Provider<PhotoAttachmentStore> attachmentSourceProvider,
      final javax.inject.Provider<FalseBooleanSetting> photoRepositoryProvider,
      final javax.inject.Provider<ModalVisibilitySubject> twoPanelEventsProvider,
      final javax.inject.Provider<DataMigrationManager> syncManagerProvider,
      final javax.inject.Provider<GeoRegionStore> environmentStateProvider,
      final javax.inject.Provider<ModelDataSource> eventBusProvider,
      final javax.inject.Provider<DateFormatter> fileNameSourceProvider,
      final javax.inject.Provider<OfflineDownloadManager> fileStatusRepositoryProvider,
      final javax.inject.Provider<AppStateManager> appStateManagerProvider) {
    this.userSyncRepositoryProvider = userSyncRepositoryProvider;
    this.projectSyncRepositoryProvider = projectSyncRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.projectStateProvider = projectStateProvider;
    this.dailyLogRepositoryProvider = dailyLogRepositoryProvider;
    this.featureRepositoryProvider = itemRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.attachmentSourceProvider = attachmentSourceProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.twoPanelEventsProvider = twoPanelEventsProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.environmentStateProvider = environmentStateProvider;
    this.eventBusProvider = eventBusProvider;
    this.fileNameSourceProvider = fileNameSourceProvider;
    this.fileStatusRepositoryProvider = fileStatusRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MainPagePresenterFactory create(
      javax.inject.Provider<LoginManager> userSyncRepositoryProvider,
      javax.inject.Provider<AppNetworkMonitor> projectSyncRepositoryProvider,
      javax.inject.Provider<BooleanStateHolder> folderRepositoryProvider,
      javax.inject.Provider<AppSettingsStore> projectStateProvider,
      javax.inject.Provider<ProjectManager> dailyLogRepositoryProvider,
      javax.inject.Provider<FeatureVisibility> itemRepositoryProvider,
      javax.inject.Provider<ScreenListener> sessionManagerProvider,
      javax.inject.Provider<PhotoAttachmentStore> attachmentSourceProvider,
      javax.inject.Provider<FalseBooleanSetting> photoRepositoryProvider,
      javax.inject.Provider<ModalVisibilitySubject> twoPanelEventsProvider,
      javax.inject.Provider<DataMigrationManager> syncManagerProvider,
      javax.inject.Provider<GeoRegionStore> environmentStateProvider,
      javax.inject.Provider<ModelDataSource> eventBusProvider,
      javax.inject.Provider<DateFormatter> fileNameSourceProvider,
      javax.inject.Provider<OfflineDownloadManager> fileStatusRepositoryProvider,
      javax.inject.Provider<AppStateManager> appStateManagerProvider) {
    return new MainPagePresenterFactory(
        userSyncRepositoryProvider,
        projectSyncRepositoryProvider,
        folderRepositoryProvider,
        projectStateProvider,
        dailyLogRepositoryProvider,
        itemRepositoryProvider,
        sessionManagerProvider,
        attachmentSourceProvider,
        photoRepositoryProvider,
        twoPanelEventsProvider,
        syncManagerProvider,
        environmentStateProvider,
        eventBusProvider,
        fileNameSourceProvider,
        fileStatusRepositoryProvider,
        appStateManagerProvider);
  }

  /**
   * Passes arguments straight to the MainPagePresenter constructor, which is ordered differently
   * from its own parameters. projectSyncRepository and folderRepository come before
   * dailyLogRepository, so the sequence here has to follow that constructor and not the field
   * list.
   */
  public static MainPagePresenter createPresenter(
      LoginManager userSyncRepository,
      AppNetworkMonitor projectSyncRepository,
      BooleanStateHolder folderRepository,
      AppSettingsStore projectState,
      ProjectManager dailyLogRepository,
      FeatureVisibility itemRepository,
      ScreenListener sessionManager,
      PhotoAttachmentStore attachmentSource,
      FalseBooleanSetting photoRepository,
      ModalVisibilitySubject twoPanelEvents,
      DataMigrationManager syncManager,
      GeoRegionStore environmentState,
      ModelDataSource eventBus,
      DateFormatter fileNameSource,
      OfflineDownloadManager fileStatusRepository,
      AppStateManager appStateManager) {
    // environmentState and appStateManager are accepted and forwarded, but the presenter
    // constructor does not store them.
    return new MainPagePresenter(
        userSyncRepository,
        projectSyncRepository,
        folderRepository,
        projectState,
        dailyLogRepository,
        itemRepository,
        sessionManager,
        attachmentSource,
        photoRepository,
        twoPanelEvents,
        syncManager,
        environmentState,
        eventBus,
        fileNameSource,
        fileStatusRepository,
        appStateManager);
  }

  /**
   * Calls every provider on each call, so any scoping of the injected instances depends on the
   * providers themselves.
   */
  @Override
  public MainPagePresenter get() {
    // Argument order must follow createPresenter exactly. Same-typed mistakes fail at compile
    // time, but reordered parameters of distinct types do too, so a wrong wiring shows up only if
    // the types collide.
    return createPresenter(
        userSyncRepositoryProvider.get(),
        projectSyncRepositoryProvider.get(),
        folderRepositoryProvider.get(),
        projectStateProvider.get(),
        dailyLogRepositoryProvider.get(),
        featureRepositoryProvider.get(),
        sessionManagerProvider.get(),
        attachmentSourceProvider.get(),
        photoRepositoryProvider.get(),
        twoPanelEventsProvider.get(),
        syncManagerProvider.get(),
        environmentStateProvider.get(),
        eventBusProvider.get(),
        fileNameSourceProvider.get(),
        fileStatusRepositoryProvider.get(),
        appStateManagerProvider.get());
  }
}
