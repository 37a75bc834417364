package com.evrinex.bim.docs.ui.mainpage;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.domain.repository.UserRepository;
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
    implements j.a.a {
  private final j.a.a<UserRepository> userSyncRepositoryProvider;
  private final j.a.a<AppNetworkMonitor> projectSyncRepositoryProvider;
  private final j.a.a<BooleanStateHolder> folderRepositoryProvider;
  private final j.a.a<AppSettingsStore> projectStateProvider;
  private final j.a.a<ProjectManager> dailyLogRepositoryProvider;
  private final j.a.a<FeatureVisibility> featureRepositoryProvider;
  private final j.a.a<ScreenListener> sessionManagerProvider;
  private final j.a.a<PhotoAttachmentStore> attachmentSourceProvider;
  private final j.a.a<FalseBooleanSetting> photoRepositoryProvider;
  private final j.a.a<ModalVisibilitySubject> twoPanelEventsProvider;
  private final j.a.a<DataMigrationManager> syncManagerProvider;
  private final j.a.a<GeoRegionStore> environmentStateProvider;
  private final j.a.a<ModelDataSource> eventBusProvider;
  private final j.a.a<DateFormatter> fileNameSourceProvider;
  private final j.a.a<OfflineDownloadManager> fileStatusRepositoryProvider;
  private final j.a.a<AppStateManager> appStateManagerProvider;

  /**
   * Parameters are stored in declaration order. itemRepositoryProvider lands in
   * featureRepositoryProvider.
   */
  public MainPagePresenterFactory(
      final j.a.a<UserRepository> userSyncRepositoryProvider,
      final j.a.a<AppNetworkMonitor> projectSyncRepositoryProvider,
      final j.a.a<BooleanStateHolder> folderRepositoryProvider,
      final j.a.a<AppSettingsStore> projectStateProvider,
      final j.a.a<ProjectManager> dailyLogRepositoryProvider,
      final j.a.a<FeatureVisibility> itemRepositoryProvider,
      final j.a.a<ScreenListener> sessionManagerProvider,
      final j.a.a<PhotoAttachmentStore> attachmentSourceProvider,
      final j.a.a<FalseBooleanSetting> photoRepositoryProvider,
      final j.a.a<ModalVisibilitySubject> twoPanelEventsProvider,
      final j.a.a<DataMigrationManager> syncManagerProvider,
      final j.a.a<GeoRegionStore> environmentStateProvider,
      final j.a.a<ModelDataSource> eventBusProvider,
      final j.a.a<DateFormatter> fileNameSourceProvider,
      final j.a.a<OfflineDownloadManager> fileStatusRepositoryProvider,
      final j.a.a<AppStateManager> appStateManagerProvider) {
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
      j.a.a<UserRepository> userSyncRepositoryProvider,
      j.a.a<AppNetworkMonitor> projectSyncRepositoryProvider,
      j.a.a<BooleanStateHolder> folderRepositoryProvider,
      j.a.a<AppSettingsStore> projectStateProvider,
      j.a.a<ProjectManager> dailyLogRepositoryProvider,
      j.a.a<FeatureVisibility> itemRepositoryProvider,
      j.a.a<ScreenListener> sessionManagerProvider,
      j.a.a<PhotoAttachmentStore> attachmentSourceProvider,
      j.a.a<FalseBooleanSetting> photoRepositoryProvider,
      j.a.a<ModalVisibilitySubject> twoPanelEventsProvider,
      j.a.a<DataMigrationManager> syncManagerProvider,
      j.a.a<GeoRegionStore> environmentStateProvider,
      j.a.a<ModelDataSource> eventBusProvider,
      j.a.a<DateFormatter> fileNameSourceProvider,
      j.a.a<OfflineDownloadManager> fileStatusRepositoryProvider,
      j.a.a<AppStateManager> appStateManagerProvider) {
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
      UserRepository userSyncRepository,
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
