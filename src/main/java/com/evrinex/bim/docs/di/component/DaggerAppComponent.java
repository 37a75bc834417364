/*
 * Builds the application's object graph from one AppModule and exposes it through accessor methods
 * and through inject methods for a sync service and storage workers. Builder.build() passes the
 * module to the private constructor, whose single initialize() call assigns every provider field
 * in dependency order; after that the fields are only read. Most providers are DoubleCheck
 * wrappers that build their object on the first get() and then reuse it, so each such binding
 * yields one instance per component. The preference accessor, region store, database helper, event
 * bus and action queue manager are handed to many consumers, so their state is shared across sync
 * code, presenters and workers.
 */
package com.evrinex.bim.docs.di.component;

import android.app.Application;
import android.content.Context;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.AppStateManagerProvider;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.appstate.BooleanStateHolderProvider;
import com.evrinex.bim.docs.appstate.ControllerProvider;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.FilterViewModelProvider;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.appstate.LbsSelectionScopeProvider;
import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.appstate.ModelPartSelectionHolderProvider;
import com.evrinex.bim.docs.appstate.ModelPartSelectionScope;
import com.evrinex.bim.docs.appstate.ModelPartSelectionScopeFactory;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;
import com.evrinex.bim.docs.appstate.SelectionIdHolderProvider;
import com.evrinex.bim.docs.appstate.SelectionPresenterFactory;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.appstate.ViewFlagModelProvider;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStoreFactory;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanState;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanStateProvider;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.AppSessionManagerFactory;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.AssigneeManagerFactory;
import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.AuthTokenStoreFactory;
import com.evrinex.bim.docs.data.local.ConnectivityReceiver;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.FileEntityCacheFactory;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.GeoRegionStoreFactory;
import com.evrinex.bim.docs.data.local.LaunchDarklyConfigurator;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.LoginSessionStoreFactory;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.ResourceProviderFactory;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.local.cache.DbAndStoreCacheFactory;
import com.evrinex.bim.docs.data.local.cache.DbCacheFactory;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibilityFactory;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCacheFactory;
import com.evrinex.bim.docs.data.local.cache.FieldIssueTypeCache;
import com.evrinex.bim.docs.data.local.cache.FieldIssueTypeCacheFactory;
import com.evrinex.bim.docs.data.local.cache.IssueSubTypeCache;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCacheFactory;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.local.cache.SheetListCache;
import com.evrinex.bim.docs.data.local.cache.ViewerCacheFactory;
import com.evrinex.bim.docs.data.local.db.Bim360DaoFactory;
import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppPreferences;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.ContextPreferencesFactory;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessorFactory;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefsFactory;
import com.evrinex.bim.docs.data.local.prefs.UserPrefs;
import com.evrinex.bim.docs.data.local.prefs.UserPrefsFactory;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.data.service.SyncServiceInjector;
import com.evrinex.bim.docs.data.worker.storage.CancelDownloadWorker;
import com.evrinex.bim.docs.data.worker.storage.CancelDownloadWorkerInjector;
import com.evrinex.bim.docs.data.worker.storage.DownloadFileWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadFolderWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadManager2;
import com.evrinex.bim.docs.data.worker.storage.FolderPageTracker;
import com.evrinex.bim.docs.data.worker.storage.StorageHelperFactory;
import com.evrinex.bim.docs.data.worker.storage.StorageWorker;
import com.evrinex.bim.docs.data.worker.storage.StorageWorkerFactory;
import com.evrinex.bim.docs.data.worker.storage.StorageWorkerInjector;
import com.evrinex.bim.docs.data.worker.storage.StringHolder;
import com.evrinex.bim.docs.data.worker.storage.StringHolderFactory;
import com.evrinex.bim.docs.data.worker.storage.SyncFolderWorker;
import com.evrinex.bim.docs.data.worker.storage.SyncFolderWorkerInjector;
import com.evrinex.bim.docs.di.module.AppModule;
import com.evrinex.bim.docs.di.module.ApplicationFactory;
import com.evrinex.bim.docs.di.module.AuthStoreFactory;
import com.evrinex.bim.docs.di.module.CombinedRepositoryFactory;
import com.evrinex.bim.docs.di.module.ContextFactory;
import com.evrinex.bim.docs.di.module.DataRepositoryFactory;
import com.evrinex.bim.docs.di.module.DocumentSessionFactory;
import com.evrinex.bim.docs.di.module.FileRepositoryFactory;
import com.evrinex.bim.docs.di.module.HttpClientFactory;
import com.evrinex.bim.docs.di.module.IssueRepositoryFactory;
import com.evrinex.bim.docs.di.module.LocalDocumentRepositoryFactory;
import com.evrinex.bim.docs.di.module.LocalRepositoryFactory;
import com.evrinex.bim.docs.di.module.LocalRepositoryFactory2;
import com.evrinex.bim.docs.di.module.MoshiFactory;
import com.evrinex.bim.docs.di.module.OfflineRepositoryFactory;
import com.evrinex.bim.docs.di.module.ProjectRepositoryFactory;
import com.evrinex.bim.docs.di.module.RemoteDocumentRepositoryFactory;
import com.evrinex.bim.docs.di.module.RemoteRepositoryFactory;
import com.evrinex.bim.docs.di.module.RoomDatabaseFactory;
import com.evrinex.bim.docs.di.module.SessionStoreFactory;
import com.evrinex.bim.docs.di.module.SettingsFactory;
import com.evrinex.bim.docs.di.module.SyncManagerFactory;
import com.evrinex.bim.docs.di.module.SyncManagerFactory2;
import com.evrinex.bim.docs.di.module.SyncSessionFactory;
import com.evrinex.bim.docs.di.module.TaskQueueFactory;
import com.evrinex.bim.docs.di.module.UserRepositoryFactory;
import com.evrinex.bim.docs.domain.managers.AppStatusManager;
import com.evrinex.bim.docs.domain.managers.AppStatusManager_Factory;
import com.evrinex.bim.docs.domain.managers.LoggingInitializer;
import com.evrinex.bim.docs.domain.managers.LoggingInitializer_Factory;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSource;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSourceProvider;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationTypeModel;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationTypeModelProvider;
import com.evrinex.bim.docs.injection.ComponentRegistry;
import com.evrinex.bim.docs.injection.ComponentRegistryFactory;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.injection.ScreenListenerFactory;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.display.IssueTextHelperFactory;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenterFactory;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenterFactory;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenterFactory;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenterFactory;
import com.evrinex.bim.docs.issue.presenter.IssuePresenterFactory;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenterFactory;
import com.evrinex.bim.docs.issue.sync.FieldIssueSyncService;
import com.evrinex.bim.docs.issue.sync.IssueSyncManagerProvider;
import com.evrinex.bim.docs.issue.sync.RfiSyncRepository;
import com.evrinex.bim.docs.issue.sync.RfiSyncRepositoryFactory;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.loader.LoaderFactory;
import com.evrinex.bim.docs.loader.LoaderFlagModel;
import com.evrinex.bim.docs.loader.LoaderFlagModelProvider;
import com.evrinex.bim.docs.network.AnalyticsReporter;
import com.evrinex.bim.docs.network.AuthApi;
import com.evrinex.bim.docs.network.AuthenticationSelector;
import com.evrinex.bim.docs.network.CustomAttributeApi;
import com.evrinex.bim.docs.network.DocsApi;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.NetworkConnectivityCheckerFactory;
import com.evrinex.bim.docs.network.OssApi;
import com.evrinex.bim.docs.network.ProjectApi;
import com.evrinex.bim.docs.network.RawForgeServiceSelector;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.rootcause.RootCauseListModelProvider;
import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.rx.SyncRepositoryFactory;
import com.evrinex.bim.docs.session.authorization.AuthorizationHeaderPresenter;
import com.evrinex.bim.docs.session.authorization.AuthorizationHeaderPresenterFactory;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListModel;
import com.evrinex.bim.docs.sync.ActionDispatcher;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.ActionQueueManager;
import com.evrinex.bim.docs.sync.ActionSyncManager;
import com.evrinex.bim.docs.sync.ActionSyncManagerFactory;
import com.evrinex.bim.docs.sync.ActionSyncProvider;
import com.evrinex.bim.docs.sync.AttachmentCleaner;
import com.evrinex.bim.docs.sync.AttachmentCleanerProvider;
import com.evrinex.bim.docs.sync.AttachmentStoreFactory;
import com.evrinex.bim.docs.sync.CalloutSyncActionHandlerFactory;
import com.evrinex.bim.docs.sync.CalloutSyncManager;
import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistFormStoreFactory;
import com.evrinex.bim.docs.sync.ChecklistRepositoryFactory;
import com.evrinex.bim.docs.sync.ChecklistRepositoryFactory2;
import com.evrinex.bim.docs.sync.ChecklistRequestBuilder;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.ComponentProvider;
import com.evrinex.bim.docs.sync.ConfigLoader;
import com.evrinex.bim.docs.sync.ConfigLoaderFactory;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.CrashReporterProvider;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.DailyLogActionHandler;
import com.evrinex.bim.docs.sync.DailyLogActionSync;
import com.evrinex.bim.docs.sync.DailyLogActionSyncFactory;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.DailyLogRepositoryFactory;
import com.evrinex.bim.docs.sync.DailyLogRequestMapper;
import com.evrinex.bim.docs.sync.DailyLogRequestMapperProvider;
import com.evrinex.bim.docs.sync.DataSyncHandlerProvider;
import com.evrinex.bim.docs.sync.DownloadServiceFactory;
import com.evrinex.bim.docs.sync.FileDownloader;
import com.evrinex.bim.docs.sync.FileDownloaderProvider;
import com.evrinex.bim.docs.sync.FileListState;
import com.evrinex.bim.docs.sync.FileListStateFactory;
import com.evrinex.bim.docs.sync.FileNavigator;
import com.evrinex.bim.docs.sync.FileNavigatorFactory;
import com.evrinex.bim.docs.sync.FilePathBuilder;
import com.evrinex.bim.docs.sync.FilePathBuilderFactory;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FolderSyncActionHandler;
import com.evrinex.bim.docs.sync.FolderSyncHandlerProvider;
import com.evrinex.bim.docs.sync.FolderSyncService;
import com.evrinex.bim.docs.sync.IssueAttachmentSyncHandler;
import com.evrinex.bim.docs.sync.IssueFilterFactory;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFilterRepositoryFactory;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncFactory;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.LbsSyncManager;
import com.evrinex.bim.docs.sync.LbsSyncManagerFactory;
import com.evrinex.bim.docs.sync.ListSyncProvider;
import com.evrinex.bim.docs.sync.LoginManagerProvider;
import com.evrinex.bim.docs.sync.MarkupEntityFactory;
import com.evrinex.bim.docs.sync.MarkupEventBusProvider;
import com.evrinex.bim.docs.sync.MarkupFileProvider;
import com.evrinex.bim.docs.sync.MarkupLoaderProvider;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupRepositoryFactory;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupSyncManager;
import com.evrinex.bim.docs.sync.MetadataSyncFactory;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManagerFactory;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.sync.OfflineFileStoreFactory;
import com.evrinex.bim.docs.sync.ProjectDataFactory;
import com.evrinex.bim.docs.sync.ProjectSyncManager2;
import com.evrinex.bim.docs.sync.ProjectSyncManagerFactory;
import com.evrinex.bim.docs.sync.ProjectSyncProcessor;
import com.evrinex.bim.docs.sync.ProjectSyncProcessorFactory;
import com.evrinex.bim.docs.sync.ProviderFactory;
import com.evrinex.bim.docs.sync.ReadRepositoryFactory;
import com.evrinex.bim.docs.sync.SessionManager;
import com.evrinex.bim.docs.sync.SignatureRepositoryFactory;
import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.sync.SyncHandlerProvider;
import com.evrinex.bim.docs.sync.SyncHelperFactory;
import com.evrinex.bim.docs.sync.SyncProviderFactory;
import com.evrinex.bim.docs.sync.SyncServiceFactory;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject_Factory;
import com.evrinex.bim.docs.ui.base.KeyboardSubject;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.ModelDataSourceProvider;
import com.evrinex.bim.docs.ui.base.PairDataSource;
import com.evrinex.bim.docs.ui.base.PairDataSourceProvider;
import com.evrinex.bim.docs.ui.base.ScreenTitleSubject;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenterFactory;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModelProvider;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractorProvider;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubjectProvider;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStoreProvider;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModelProvider;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSourceProvider;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSourceProvider;
import com.evrinex.bim.docs.ui.common.search.ItemProvider;
import com.evrinex.bim.docs.ui.common.search.StringItem;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModelProvider;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsStateFactory;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenBasePresenter;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenBasePresenterProvider;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllLoader;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllLoaderProvider;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoader;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoaderProvider;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistTypeFilterData;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistTypeFilterDataProvider;
import com.evrinex.bim.docs.ui.filters.checklist.FilterTypePresenter;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModelProvider;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModelProvider;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.ui.filters.location.LocationStoreFactory;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSourceFactory;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterSource;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterSourceFactory;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSourceFactory;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSourceProvider;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusList;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusListFactory;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePickerFactory;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubjectProvider;
import com.evrinex.bim.docs.ui.photos.ToggleSubject;
import com.evrinex.bim.docs.ui.photos.ToggleSubjectProvider;
import com.evrinex.bim.docs.ui.viewer.IntegerStore;
import com.evrinex.bim.docs.ui.viewer.IntegerStoreProvider;
import com.evrinex.bim.docs.ui.viewer.ModelPartsStore;
import com.evrinex.bim.docs.ui.viewer.ModelPartsStoreProvider;
import com.evrinex.bim.docs.ui.viewer.StringStore;
import com.evrinex.bim.docs.ui.viewer.StringStoreProvider;
import com.evrinex.bim.docs.ui.viewer.ViewerStateStore;
import com.evrinex.bim.docs.ui.viewer.ViewerStateStoreProvider;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupActionSubject;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupActionSubject_Factory;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState_Factory;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager_Factory;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementStateProvider;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DateFormatterFactory;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim.docs.util.RepositoryProvider;
import com.evrinex.bim.docs.util.ViewerSheets;
import com.evrinex.bim.docs.util.ViewerSheetsFactory;
import com.evrinex.bim.docs.work.WorkCanceller;
import com.evrinex.bim.docs.work.WorkCancellerFactory;
import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that wires the whole app graph from one AppModule. Every field is set once in
 * the constructor, so the component is fully built before any accessor or inject method runs.
 * Providers wrapped in DoubleCheck hold one shared instance for the component's lifetime; the
 * Context and Application bindings are unscoped and ask the module on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Context provider is read by the user, remote and app preference factories, the resource
   * provider, date formatter, connectivity checker, app status manager and logging initializer. It
   * is not wrapped in DoubleCheck, so each of those consumers gets whatever the module returns
   * when that consumer is first built.
   */
  private Provider<Context> contextProvider;
  private Provider<UserPrefs> userPrefsProvider;
  private Provider<RemotePrefs> remotePrefsProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<ResourceProvider> resourceProviderProvider;
  private Provider<ConfigLoader> configLoaderProvider;
  private Provider<PreferenceAccessor> preferenceAccessorProvider;
  private Provider<AuthTokenStore> authTokenStoreProvider;
  private Provider<LoginSessionStore> loginSessionStoreProvider;
  /**
   * The two AuthApi bindings have the same type and differ only by field. Both are built from the
   * same preference accessor, token store and login session store. They are then passed together,
   * with the region store, to the authentication selector.
   */
  private Provider<AuthApi> emeaAuthApiProvider;
  private Provider<AuthApi> usAuthApiProvider;
  private Provider<GeoRegionStore> geoRegionStoreProvider;
  private Provider<AuthenticationSelector> authenticationSelectorProvider;
  private Provider<SessionManager> sessionManagerProvider;
  /**
   * The two DocsApi providers follow the auth pair's pattern. Both take the preference accessor
   * and session manager, and they meet again in forgeServiceSelectorProvider together with the
   * region store.
   */
  private Provider<DocsApi> usDocsApiProvider;
  private Provider<DocsApi> emeaDocsApiProvider;
  private Provider<ForgeServiceSelector> forgeServiceSelectorProvider;
  /**
   * Same pattern for the CustomAttributeApi pair. It is combined with the region store in
   * moshiForgeServiceSelectorProvider.
   */
  private Provider<CustomAttributeApi> usCustomAttributeApiProvider;
  private Provider<CustomAttributeApi> emeaCustomAttributeApiProvider;
  private Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider;
  private Provider<Application> applicationProvider;
  private Provider<LoaderFlagModel> loaderFlagModelProvider;
  private Provider<Bim360RoomDb> bim360RoomDbProvider;
  private Provider<DatabaseHelper> databaseHelperProvider;
  private Provider<AppSettingsStore> appSettingsStoreProvider;
  /**
   * ProjectApi pair, built from the preference accessor and session manager and combined with the
   * region store in storageServiceSelectorProvider.
   */
  private Provider<ProjectApi> emeaProjectApiProvider;
  private Provider<ProjectApi> usProjectApiProvider;
  private Provider<StorageServiceSelector> storageServiceSelectorProvider;
  private Provider<FileListState> fileListStateProvider;
  private Provider<FileEntityCache> fileEntityCacheProvider;
  private Provider<DateFormatter> dateFormatterProvider;
  private Provider<ProjectSyncer> projectSyncerProvider;
  private Provider<ProjectManager> projectManagerProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;
  private Provider<ActionEventBus> actionEventBusProvider;
  private Provider<IssueRequestBuilder> issueRequestBuilderProvider;
  /**
   * Two unrelated classes share the simple name IssueSyncManager. This field holds the issue.sync
   * one, which initialize builds with a lambda. issueSyncManagerProvider holds the sync-package
   * type, which is the one returned by issueSyncManager().
   */
  private Provider<com.evrinex.bim.docs.issue.sync.IssueSyncManager> issue_sync_IssueSyncManagerProvider;
  private Provider<RfiSyncRepository> rfiSyncRepositoryProvider;
  private Provider<FeatureVisibility> featureVisibilityProvider;
  private Provider<FieldIssueSyncService> fieldIssueSyncServiceProvider;
  /**
   * OssApi pair. Unlike the other regional pairs, both factories also receive the region store
   * directly, and the pair is combined in rawForgeServiceSelectorProvider.
   */
  private Provider<OssApi> usOssApiProvider;
  private Provider<OssApi> emeaOssApiProvider;
  private Provider<RawForgeServiceSelector> rawForgeServiceSelectorProvider;
  private Provider<OfflineFileStore> offlineFileStoreProvider;
  private Provider<ViewerSheets> viewerSheetsProvider;
  private Provider<StringHolder> stringHolderProvider;
  private Provider<FileViewerManager> fileViewerManagerProvider;
  private Provider<MarkupFileProvider> markupFileProviderProvider;
  private Provider<MarkupEntityFactory> markupEntityFactoryProvider;
  private Provider<MarkupSyncManager> markupSyncManagerProvider;
  private Provider<Moshi> moshiProvider;
  private Provider<FolderSyncRepository> folderSyncRepositoryProvider;
  private Provider<FolderSyncService> folderSyncServiceProvider;
  private Provider<IssueAttachmentSyncHandler> issueAttachmentSyncHandlerProvider;
  private Provider<ChecklistRequestBuilder> checklistRequestBuilderProvider;
  private Provider<ActionRepository> actionRepositoryProvider;
  private Provider<FileDownloader> fileDownloaderProvider;
  private Provider<FolderSyncActionHandler> folderSyncActionHandlerProvider;
  private Provider<ProjectSyncProcessor> projectSyncProcessorProvider;
  private Provider<LbsSyncManager> lbsSyncManagerProvider;
  private Provider<DailyLogActionHandler> dailyLogActionHandlerProvider;
  private Provider<ActionDispatcher> actionDispatcherProvider;
  private Provider<AppNetworkMonitor> appNetworkMonitorProvider;
  /**
   * Two providers of the same ActionSyncManager type, each behind its own DoubleCheck, so each
   * keeps a separate cached object. Both go to the action queue manager. actionSyncManager()
   * returns only the update one.
   */
  private Provider<ActionSyncManager> updateActionSyncManagerProvider;
  private Provider<ActionSyncManager> createActionSyncManagerProvider;
  /**
   * DailyLogActionSync uses the same two-cache pattern, with both caches fed by one factory. Both
   * are passed to the action queue manager, and no accessor returns either of them.
   */
  private Provider<DailyLogActionSync> dailyLogActionSyncProvider;
  private Provider<DailyLogActionSync> backgroundDailyLogActionSyncProvider;
  private Provider<ActionQueueManager> actionQueueManagerProvider;
  private Provider<ActivityResultSubject> activityResultSubjectProvider;
  private Provider<AnalyticsReporter> analyticsReporterProvider;
  private Provider<BooleanStateHolder> booleanStateHolderProvider;
  private Provider<IssueTypeListCache> issueTypeListCacheProvider;
  private Provider<ComponentRegistry> componentRegistryProvider;
  private Provider<IssueFilterRepository> issueFilterRepositoryProvider;
  private Provider<AttachmentCleaner> attachmentCleanerProvider;
  private Provider<WorkCanceller> workCancellerProvider;
  private Provider<AssigneeManager> assigneeManagerProvider;
  private Provider<LoginManager> loginManagerProvider;
  private Provider<com.evrinex.bim.docs.sync.IssueSyncManager> issueSyncManagerProvider;
  private Provider<IssueFormState> issueFormStateProvider;
  private Provider<IssueListPresenter> issueListPresenterProvider;
  private Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider;
  private Provider<RfiPresenter> rfiPresenterProvider;
  /**
   * This field does not get a DoubleCheck of its own. initialize sets it to a lambda that reads
   * syncCoordinatorProvider, so it yields the coordinator's cached instance.
   */
  private Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider;
  private Provider<ChecklistFormStore> checklistFormStoreProvider;
  private Provider<ChecklistPresenter> checklistPresenterProvider;
  private Provider<DailyLogRequestMapper> dailyLogRequestMapperProvider;
  private Provider<DailyLogWidgetManager> dailyLogWidgetManagerProvider;
  private Provider<DailyLogPresenter> dailyLogPresenterProvider;
  /**
   * This is the sync-package MarkupStateHolder. A different class with the same simple name, from
   * the image markup view package, is held in imageMarkupStateHolderProvider and returned by
   * imageMarkupStateHolder().
   */
  private Provider<com.evrinex.bim.docs.sync.MarkupStateHolder> markupStateHolderProvider;
  private Provider<MarkupSessionState> markupSessionStateProvider;
  private Provider<PointListPresenter> pointListPresenterProvider;
  private Provider<ModelPartSelectionHolder> modelPartSelectionHolderProvider;
  private Provider<FilterViewModel> filterViewModelProvider;
  private Provider<IssueViewerState> issueViewerStateProvider;
  private Provider<AppStateManager> appStateManagerProvider;
  private Provider<AppStatusManager> appStatusManagerProvider;
  private Provider<AssigneeDataStore> assigneeDataStoreProvider;
  private Provider<AssigneeListModel> assigneeListModelProvider;
  private Provider<AuthorizationHeaderPresenter> authorizationHeaderPresenterProvider;
  private Provider<BoundingBoxFlowStateManager> boundingBoxFlowStateManagerProvider;
  private Provider<CalloutSyncManager> calloutSyncManagerProvider;
  private Provider<ChecklistBooleanState> checklistBooleanStateProvider;
  private Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider;
  private Provider<ChecklistStatusFilterStore> checklistStatusFilterStoreProvider;
  private Provider<ChecklistTypeFilterData> checklistTypeFilterDataProvider;
  private Provider<ConnectivityReceiver> connectivityReceiverProvider;
  private Provider<CrashReporter> crashReporterProvider;
  private Provider<CustomAttributeRepository> customAttributeRepositoryProvider;
  private Provider<DataMigrationManager> dataMigrationManagerProvider;
  private Provider<DatePickerModel> datePickerModelProvider;
  private Provider<DownloadManager2> downloadManager2Provider;
  private Provider<DraftOpenAllLoader> draftOpenAllLoaderProvider;
  private Provider<DraftOpenBasePresenter> draftOpenBasePresenterProvider;
  private Provider<DraftOpenListModel> draftOpenListModelProvider;
  private Provider<DueDateFilterModel> dueDateFilterModelProvider;
  private Provider<EditTextInteractor> editTextInteractorProvider;
  private Provider<FalseBooleanSetting> falseBooleanSettingProvider;
  private Provider<FieldIssueRootCauseCache> fieldIssueRootCauseCacheProvider;
  private Provider<FieldIssueTypeCache> fieldIssueTypeCacheProvider;
  private Provider<FileNavigator> fileNavigatorProvider;
  private Provider<FilePathBuilder> filePathBuilderProvider;
  private Provider<FilterTypePresenter> filterTypePresenterProvider;
  private Provider<FolderPageTracker> folderPageTrackerProvider;
  private Provider<GlideImageLoader> glideImageLoaderProvider;
  private Provider<com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder> imageMarkupStateHolderProvider;
  private Provider<IntegerStore> integerStoreProvider;
  private Provider<IssueListModel> issueListModelProvider;
  private Provider<IssueStatusDataSource> issueStatusDataSourceProvider;
  private Provider<IssueSubTypeCache> issueSubTypeCacheProvider;
  private Provider<IssueTextHelper> issueTextHelperProvider;
  private Provider<IssueTypeDataSource> issueTypeDataSourceProvider;
  private Provider<IssueTypeFilterModel> issueTypeFilterModelProvider;
  private Provider<KeyboardSubject> keyboardSubjectProvider;
  private Provider<LaunchDarklyConfigurator> launchDarklyConfiguratorProvider;
  private Provider<LbsRepository> lbsRepositoryProvider;
  private Provider<LbsEntityCache> lbsEntityCacheProvider;
  private Provider<LbsSelectionScope> lbsSelectionScopeProvider;
  private Provider<LocationSelectionSubject> locationSelectionSubjectProvider;
  private Provider<LoggingInitializer> loggingInitializerProvider;
  private Provider<MarkupActionSubject> markupActionSubjectProvider;
  private Provider<MarkupPermissionHelper> markupPermissionHelperProvider;
  private Provider<MarkupRepository> markupRepositoryProvider;
  private Provider<MarkupState> markupStateProvider;
  private Provider<MarkupStatusList> markupStatusListProvider;
  private Provider<MeasurementState> measurementStateProvider;
  private Provider<ModalVisibilitySubject> modalVisibilitySubjectProvider;
  private Provider<ModelDataSource> modelDataSourceProvider;
  private Provider<StringStore> stringStoreProvider;
  private Provider<ModelPartsStore> modelPartsStoreProvider;
  private Provider<ViewerStateStore> viewerStateStoreProvider;
  private Provider<ModelPartCache> modelPartCacheProvider;
  private Provider<ModelPartSelectionScope> modelPartSelectionScopeProvider;
  private Provider<OfflineDownloadManager> offlineDownloadManagerProvider;
  private Provider<PairDataSource> pairDataSourceProvider;
  private Provider<PhotoAttachmentStore> photoAttachmentStoreProvider;
  private Provider<PhotoSourcePicker> photoSourcePickerProvider;
  private Provider<PhotoSourceSubject> photoSourceSubjectProvider;
  private Provider<PointRoleFilterSource> pointRoleFilterSourceProvider;
  private Provider<PointTypeFilterSource> pointTypeFilterSourceProvider;
  private Provider<PrefixFilterSource> prefixFilterSourceProvider;
  /**
   * Three separate bindings share the name pattern. This one is the appstate ProjectSyncManager.
   * projectSyncManager2Provider holds a ProjectSyncManager2, and projectSyncStatusManagerProvider
   * holds the sync-package ProjectSyncManager. Each has its own factory and its own cache.
   */
  private Provider<com.evrinex.bim.docs.appstate.ProjectSyncManager> projectSyncManagerProvider;
  private Provider<ProjectSyncManager2> projectSyncManager2Provider;
  private Provider<com.evrinex.bim.docs.sync.ProjectSyncManager> projectSyncStatusManagerProvider;
  private Provider<RoleSource> roleSourceProvider;
  private Provider<RootCauseListModel> rootCauseListModelProvider;
  private Provider<ScreenListener> screenListenerProvider;
  private Provider<ScreenTitleSubject> screenTitleSubjectProvider;
  private Provider<SelectionIdHolder> selectionIdHolderProvider;
  private Provider<SheetListCache> sheetListCacheProvider;
  private Provider<StatusAllLoader> statusAllLoaderProvider;
  private Provider<StatusPresenter> statusPresenterProvider;
  private Provider<StringItem> stringItemProvider;
  private Provider<SyncCoordinator> syncCoordinatorProvider;
  private Provider<ToggleSubject> toggleSubjectProvider;
  private Provider<TypeSource> typeSourceProvider;
  private Provider<UnitTypeModel> unitTypeModelProvider;
  private Provider<ValidationTypeModel> validationTypeModelProvider;
  private Provider<ViewFlagModel> viewFlagModelProvider;
  private Provider<WeatherSettingsState> weatherSettingsStateProvider;

  /**
   * The constructor does nothing except run initialize(), so every provider field is assigned by
   * the time it returns. Because it is private, the Builder is the only way to create a component.
   */
  private DaggerAppComponent(AppModule appModule) {
    initialize(appModule);
  }

  /**
   * Each call returns a fresh Builder. Components built from different builders have separate
   * DoubleCheck caches, so none of their cached instances are shared between them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. Each Factory.create takes the current value of the
   * provider fields it is given, so a field must be assigned before any later line passes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule) {
    // This is a plain factory with no wrapper, so the Context binding stays unscoped. It is
    // assigned first because the preference, resource and formatter providers that follow are all
    // created from it.
    this.contextProvider = ContextFactory.create(appModule);
    // The three preference stores each receive the Context provider. DoubleCheck does not call the
    // wrapped factory until the first get(), so none of these stores is built while initialize
    // runs.
    this.userPrefsProvider = DoubleCheck.provider(UserPrefsFactory.create(contextProvider));
    this.remotePrefsProvider = DoubleCheck.provider(RemotePrefsFactory.create(contextProvider));
    this.appPreferencesProvider = DoubleCheck.provider(ContextPreferencesFactory.create(contextProvider));
    this.resourceProviderProvider = DoubleCheck.provider(ResourceProviderFactory.create(contextProvider));
    // The config loader needs the resource provider and the remote prefs, so it must come after
    // the lines that assign them. Moved above them, it would be handed still-null fields.
    this.configLoaderProvider = DoubleCheck.provider(ConfigLoaderFactory.create(resourceProviderProvider, remotePrefsProvider));
    // The preference accessor combines the user, remote and app preference stores with the config
    // loader. This one cached accessor is then passed to the token, session, region, settings,
    // viewer sheet, Glide and regional API factories.
    this.preferenceAccessorProvider = DoubleCheck.provider(PreferenceAccessorFactory.create(userPrefsProvider, remotePrefsProvider, appPreferencesProvider, configLoaderProvider));
    // The token store and the login session store are both built on the single cached preference
    // accessor, which is why the accessor must exist first.
    this.authTokenStoreProvider = DoubleCheck.provider(AuthTokenStoreFactory.create(preferenceAccessorProvider));
    this.loginSessionStoreProvider = DoubleCheck.provider(LoginSessionStoreFactory.create(preferenceAccessorProvider));
    // Each regional auth API needs the module, the accessor and both stores. Both APIs must be
    // assigned before the authentication selector that takes them as a pair.
    this.emeaAuthApiProvider = DoubleCheck.provider(RemoteRepositoryFactory.create(appModule, preferenceAccessorProvider, authTokenStoreProvider, loginSessionStoreProvider));
    this.usAuthApiProvider = DoubleCheck.provider(OfflineRepositoryFactory.create(appModule, preferenceAccessorProvider, authTokenStoreProvider, loginSessionStoreProvider));
    this.geoRegionStoreProvider = DoubleCheck.provider(GeoRegionStoreFactory.create(preferenceAccessorProvider));
    // The selector receives both auth providers and the region store. The session manager on the
    // next line depends on it, and every regional DocsApi, CustomAttributeApi, ProjectApi and
    // OssApi factory depends on the session manager, so this line anchors the start of that whole
    // chain.
    this.authenticationSelectorProvider = DoubleCheck.provider(CombinedRepositoryFactory.create(appModule, emeaAuthApiProvider, usAuthApiProvider, geoRegionStoreProvider));
    // The session manager combines the token store, the authentication selector and the login
    // session store. Besides the regional APIs, it is used by the folder sync repository, file
    // downloader, login manager, markup session state and authorization header presenter.
    this.sessionManagerProvider = DoubleCheck.provider(DataSyncHandlerProvider.create(authTokenStoreProvider, authenticationSelectorProvider, loginSessionStoreProvider));
    this.usDocsApiProvider = DoubleCheck.provider(ProjectRepositoryFactory.create(appModule, preferenceAccessorProvider, sessionManagerProvider));
    this.emeaDocsApiProvider = DoubleCheck.provider(UserRepositoryFactory.create(appModule, preferenceAccessorProvider, sessionManagerProvider));
    // The Forge service selector receives both DocsApi providers and the region store. It is among
    // the most shared objects: the project syncer, the issue, RFI, field-issue and markup sync
    // code, the file viewer manager, the action repository, the project and LBS sync code, the
    // daily log handler and the login manager all take it.
    this.forgeServiceSelectorProvider = DoubleCheck.provider(SettingsFactory.create(appModule, usDocsApiProvider, emeaDocsApiProvider, geoRegionStoreProvider));
    this.usCustomAttributeApiProvider = DoubleCheck.provider(IssueRepositoryFactory.create(appModule, preferenceAccessorProvider, sessionManagerProvider));
    this.emeaCustomAttributeApiProvider = DoubleCheck.provider(FileRepositoryFactory.create(appModule, preferenceAccessorProvider, sessionManagerProvider));
    // The custom attribute selector has the same shape as the Forge selector. It sits beside the
    // Forge selector in the project syncer, the issue sync objects, the action repository and the
    // project sync processor.
    this.moshiForgeServiceSelectorProvider = DoubleCheck.provider(SyncManagerFactory.create(appModule, usCustomAttributeApiProvider, emeaCustomAttributeApiProvider, geoRegionStoreProvider));
    // Application is unscoped, like Context. It is used by the Room database factory and the
    // LaunchDarkly configurator.
    this.applicationProvider = ApplicationFactory.create(appModule);
    // The loader flag model must be created before the database because the Room factory takes it.
    // The data migration manager later receives the same cached instance, so both share one flag
    // model.
    this.loaderFlagModelProvider = DoubleCheck.provider(LoaderFlagModelProvider.getInstance());
    // The Room database comes first, then the helper built from it. databaseHelperProvider is the
    // handle passed to most cache, repository and sync factories. The folder sync repository also
    // takes the Room database itself.
    this.bim360RoomDbProvider = DoubleCheck.provider(RoomDatabaseFactory.create(appModule, applicationProvider, loaderFlagModelProvider));
    this.databaseHelperProvider = DoubleCheck.provider(Bim360DaoFactory.create(bim360RoomDbProvider));
    // The app settings store reads through the shared preference accessor. Many caches, sync
    // managers and presenters that come later take this one instance.
    this.appSettingsStoreProvider = DoubleCheck.provider(LocalRepositoryFactory2.create(appModule, preferenceAccessorProvider));
    this.emeaProjectApiProvider = DoubleCheck.provider(SyncManagerFactory2.create(appModule, preferenceAccessorProvider, sessionManagerProvider));
    this.usProjectApiProvider = DoubleCheck.provider(LocalRepositoryFactory.create(appModule, preferenceAccessorProvider, sessionManagerProvider));
    // The storage selector combines the ProjectApi pair with the region store. The file entity
    // cache, project syncer and project manager below all need it.
    this.storageServiceSelectorProvider = DoubleCheck.provider(DataRepositoryFactory.create(appModule, emeaProjectApiProvider, usProjectApiProvider, geoRegionStoreProvider));
    // One FileListState instance is shared by the file entity cache on the next line and by the
    // file viewer manager further down.
    this.fileListStateProvider = DoubleCheck.provider(FileListStateFactory.create());
    this.fileEntityCacheProvider = DoubleCheck.provider(FileEntityCacheFactory.create(appSettingsStoreProvider, databaseHelperProvider, storageServiceSelectorProvider, fileListStateProvider));
    this.dateFormatterProvider = DoubleCheck.provider(DateFormatterFactory.create(contextProvider));
    // The project syncer uses the database helper, the three selectors built so far and the date
    // formatter. It is reused by the project manager, the issue, RFI and field-issue sync objects,
    // the project sync processor and the project sync status manager.
    this.projectSyncerProvider = DoubleCheck.provider(SyncRepositoryFactory.of(databaseHelperProvider, forgeServiceSelectorProvider, moshiForgeServiceSelectorProvider, storageServiceSelectorProvider, dateFormatterProvider));
    // The project manager takes the syncer, so it must follow it. Most sync objects, presenters
    // and workers after this point depend on the project manager.
    this.projectManagerProvider = DoubleCheck.provider(TaskQueueFactory.create(appModule, storageServiceSelectorProvider, appSettingsStoreProvider, databaseHelperProvider, projectSyncerProvider));
    // The HTTP client from the module is used in this component only by the connectivity checker
    // on the next line.
    this.okHttpClientProvider = DoubleCheck.provider(HttpClientFactory.create(appModule));
    this.networkConnectivityCheckerProvider = DoubleCheck.provider(NetworkConnectivityCheckerFactory.create(contextProvider, okHttpClientProvider));
    // One event bus instance is shared by the issue, RFI, field-issue and markup sync objects and
    // by the action repository.
    this.actionEventBusProvider = DoubleCheck.provider(MarkupEventBusProvider.getInstance());
    // The request builder depends only on the date formatter. The issueEditor() and
    // issueRequestBuilder() accessors both return this one cached object.
    this.issueRequestBuilderProvider = DoubleCheck.provider(SyncHelperFactory.create(dateFormatterProvider));
    // This manager is built with new inside a lambda. The get() calls on its eleven dependencies
    // run inside the lambda, so those dependencies are resolved only when the manager is first
    // requested. DoubleCheck then keeps that single instance.
    this.issue_sync_IssueSyncManagerProvider = DoubleCheck.provider(() -> new com.evrinex.bim.docs.issue.sync.IssueSyncManager(forgeServiceSelectorProvider.get(), moshiForgeServiceSelectorProvider.get(), databaseHelperProvider.get(), fileEntityCacheProvider.get(), geoRegionStoreProvider.get(), projectManagerProvider.get(), networkConnectivityCheckerProvider.get(), storageServiceSelectorProvider.get(), actionEventBusProvider.get(), issueRequestBuilderProvider.get(), projectSyncerProvider.get()));
    // The RFI repository receives the same eleven providers, in the same order, as the lambda
    // above. It therefore shares every collaborator instance with the issue.sync manager.
    this.rfiSyncRepositoryProvider = DoubleCheck.provider(RfiSyncRepositoryFactory.create(forgeServiceSelectorProvider, moshiForgeServiceSelectorProvider, databaseHelperProvider, fileEntityCacheProvider, geoRegionStoreProvider, projectManagerProvider, networkConnectivityCheckerProvider, storageServiceSelectorProvider, actionEventBusProvider, issueRequestBuilderProvider, projectSyncerProvider));
    // Feature visibility reads the database helper, the settings and the region store. It must
    // come before the field issue sync service, the offline download manager and
    // ProjectSyncManager2, which all take it.
    this.featureVisibilityProvider = DoubleCheck.provider(FeatureVisibilityFactory.create(databaseHelperProvider, appSettingsStoreProvider, geoRegionStoreProvider));
    // The field issue sync service receives fourteen providers: the eleven given to the RFI
    // repository, plus the settings store, feature visibility and date formatter.
    this.fieldIssueSyncServiceProvider = DoubleCheck.provider(IssueSyncManagerProvider.create(forgeServiceSelectorProvider, moshiForgeServiceSelectorProvider, databaseHelperProvider, fileEntityCacheProvider, projectManagerProvider, networkConnectivityCheckerProvider, appSettingsStoreProvider, featureVisibilityProvider, geoRegionStoreProvider, storageServiceSelectorProvider, actionEventBusProvider, dateFormatterProvider, issueRequestBuilderProvider, projectSyncerProvider));
    this.usOssApiProvider = DoubleCheck.provider(RemoteDocumentRepositoryFactory.create(appModule, preferenceAccessorProvider, sessionManagerProvider, geoRegionStoreProvider));
    this.emeaOssApiProvider = DoubleCheck.provider(LocalDocumentRepositoryFactory.create(appModule, preferenceAccessorProvider, sessionManagerProvider, geoRegionStoreProvider));
    // The raw Forge selector pairs the two OssApi providers with the region store. In this
    // component, only the file viewer manager consumes it.
    this.rawForgeServiceSelectorProvider = DoubleCheck.provider(DocumentSessionFactory.create(appModule, usOssApiProvider, emeaOssApiProvider, geoRegionStoreProvider));
    // The offline file store is derived only from the resource provider. The file viewer manager,
    // markup file provider, markup sync manager, file downloader and login manager all take this
    // instance.
    this.offlineFileStoreProvider = DoubleCheck.provider(OfflineFileStoreFactory.create(resourceProviderProvider));
    this.viewerSheetsProvider = DoubleCheck.provider(ViewerSheetsFactory.create(preferenceAccessorProvider, geoRegionStoreProvider));
    // One StringHolder is shared by the file viewer manager, DownloadManager2 and the offline
    // download manager.
    this.stringHolderProvider = DoubleCheck.provider(StringHolderFactory.create());
    // The file viewer manager gathers eleven dependencies, including both Forge selectors, the
    // offline store, the viewer sheets, the shared file list state and the string holder. Many
    // later objects take it, and fileViewerManager() and preferencesHelper() both return it.
    this.fileViewerManagerProvider = DoubleCheck.provider(ChecklistRepositoryFactory2.create(forgeServiceSelectorProvider, rawForgeServiceSelectorProvider, storageServiceSelectorProvider, databaseHelperProvider, preferenceAccessorProvider, offlineFileStoreProvider, viewerSheetsProvider, geoRegionStoreProvider, projectManagerProvider, fileListStateProvider, stringHolderProvider));
    // The markup file provider needs the file viewer manager and the offline store. The markup
    // entity factory on the next line needs only the date formatter. The markup sync manager and
    // the markup repository both reuse these two instances.
    this.markupFileProviderProvider = DoubleCheck.provider(IssueFilterRepositoryFactory.create(fileViewerManagerProvider, offlineFileStoreProvider));
    this.markupEntityFactoryProvider = DoubleCheck.provider(IssueFilterFactory.create(dateFormatterProvider));
    this.markupSyncManagerProvider = DoubleCheck.provider(ProjectDataFactory.create(forgeServiceSelectorProvider, databaseHelperProvider, fileViewerManagerProvider, markupFileProviderProvider, markupEntityFactoryProvider, networkConnectivityCheckerProvider, actionEventBusProvider, offlineFileStoreProvider));
    // In this component, the Moshi instance is used only by the folder sync repository.
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(appModule));
    // The folder sync repository takes the Room database directly as well as the helper. It feeds
    // the folder sync service, the folder sync action handler, the file navigator and
    // ProjectSyncManager2, and it is set on every storage worker.
    this.folderSyncRepositoryProvider = DoubleCheck.provider(ChecklistRepositoryFactory.create(projectManagerProvider, storageServiceSelectorProvider, databaseHelperProvider, sessionManagerProvider, bim360RoomDbProvider, moshiProvider));
    this.folderSyncServiceProvider = DoubleCheck.provider(CalloutSyncActionHandlerFactory.create(storageServiceSelectorProvider, databaseHelperProvider, folderSyncRepositoryProvider));
    // The attachment sync handler is shared by the action repository, the sync-package issue sync
    // manager and the sync coordinator.
    this.issueAttachmentSyncHandlerProvider = DoubleCheck.provider(AttachmentStoreFactory.of(projectManagerProvider, databaseHelperProvider));
    this.checklistRequestBuilderProvider = DoubleCheck.provider(MetadataSyncFactory.create(dateFormatterProvider));
    // The name is fully qualified because the imported IssueRepositoryFactory comes from the
    // di.module package; this call uses the sync-package class instead. The checklist request
    // builder from the previous line is also shared with the sync coordinator.
    this.actionRepositoryProvider = DoubleCheck.provider(com.evrinex.bim.docs.sync.IssueRepositoryFactory.create(forgeServiceSelectorProvider, moshiForgeServiceSelectorProvider, databaseHelperProvider, issueAttachmentSyncHandlerProvider, networkConnectivityCheckerProvider, actionEventBusProvider, preferenceAccessorProvider, fileEntityCacheProvider, checklistRequestBuilderProvider));
    this.fileDownloaderProvider = DoubleCheck.provider(FileDownloaderProvider.create(databaseHelperProvider, fileViewerManagerProvider, networkConnectivityCheckerProvider, offlineFileStoreProvider, resourceProviderProvider, sessionManagerProvider, geoRegionStoreProvider, preferenceAccessorProvider));
    this.folderSyncActionHandlerProvider = DoubleCheck.provider(FolderSyncHandlerProvider.create(projectManagerProvider, folderSyncRepositoryProvider, databaseHelperProvider, networkConnectivityCheckerProvider));
    this.projectSyncProcessorProvider = DoubleCheck.provider(ProjectSyncProcessorFactory.create(storageServiceSelectorProvider, forgeServiceSelectorProvider, loginSessionStoreProvider, databaseHelperProvider, moshiForgeServiceSelectorProvider, appSettingsStoreProvider, projectSyncerProvider));
    this.lbsSyncManagerProvider = DoubleCheck.provider(LbsSyncManagerFactory.create(appSettingsStoreProvider, projectManagerProvider, forgeServiceSelectorProvider, databaseHelperProvider));
    this.dailyLogActionHandlerProvider = DoubleCheck.provider(SyncServiceFactory.of(forgeServiceSelectorProvider, databaseHelperProvider, networkConnectivityCheckerProvider, projectManagerProvider));
    // The dispatcher receives the eleven sync handlers built above, so this line must come after
    // all of them. The action queue manager is its consumer.
    this.actionDispatcherProvider = DoubleCheck.provider(SyncHandlerProvider.create(issue_sync_IssueSyncManagerProvider, rfiSyncRepositoryProvider, fieldIssueSyncServiceProvider, markupSyncManagerProvider, folderSyncServiceProvider, actionRepositoryProvider, fileDownloaderProvider, folderSyncActionHandlerProvider, projectSyncProcessorProvider, lbsSyncManagerProvider, dailyLogActionHandlerProvider));
    // The app network monitor is built from the module and the connectivity checker. It is passed
    // to the action queue manager, the connectivity receiver, the file navigator and the
    // LaunchDarkly configurator.
    this.appNetworkMonitorProvider = DoubleCheck.provider(AuthStoreFactory.create(appModule, networkConnectivityCheckerProvider));
    // The same factory call is wrapped in two separate DoubleCheck providers, so the update and
    // create managers are cached separately even though they come from identical inputs.
    this.updateActionSyncManagerProvider = DoubleCheck.provider(ActionSyncManagerFactory.create(databaseHelperProvider));
    this.createActionSyncManagerProvider = DoubleCheck.provider(ActionSyncManagerFactory.create(databaseHelperProvider));
    this.dailyLogActionSyncProvider = DoubleCheck.provider(DailyLogActionSyncFactory.getInstance());
    this.backgroundDailyLogActionSyncProvider = DoubleCheck.provider(DailyLogActionSyncFactory.getInstance());
    // The action queue manager takes the dispatcher, both network objects, the settings store and
    // the two pairs defined just above. It must come before the login manager, the sync-package
    // issue sync manager, the daily log, callout, LBS, markup and offline download code, and the
    // sync coordinator, all of which take it.
    this.actionQueueManagerProvider = DoubleCheck.provider(SyncSessionFactory.create(appModule, actionDispatcherProvider, appNetworkMonitorProvider, networkConnectivityCheckerProvider, appSettingsStoreProvider, updateActionSyncManagerProvider, createActionSyncManagerProvider, dailyLogActionSyncProvider, backgroundDailyLogActionSyncProvider));
    this.activityResultSubjectProvider = DoubleCheck.provider(ActivityResultSubject_Factory.create());
    this.analyticsReporterProvider = DoubleCheck.provider(SessionStoreFactory.create(appModule));
    this.booleanStateHolderProvider = DoubleCheck.provider(BooleanStateHolderProvider.getInstance());
    // The issue type list cache reads the database helper and the settings store. The filter
    // repository below receives it.
    this.issueTypeListCacheProvider = DoubleCheck.provider(DbAndStoreCacheFactory.create(databaseHelperProvider, appSettingsStoreProvider));
    this.componentRegistryProvider = DoubleCheck.provider(ComponentRegistryFactory.getInstance());
    // The issue filter repository gets the same component registry that the sync-package issue
    // sync manager receives later. The login manager, issue viewer state, data migration manager
    // and filter type presenter also use this repository.
    this.issueFilterRepositoryProvider = DoubleCheck.provider(ProviderFactory.create(databaseHelperProvider, appSettingsStoreProvider, dateFormatterProvider, issueTypeListCacheProvider, componentRegistryProvider));
    this.attachmentCleanerProvider = DoubleCheck.provider(AttachmentCleanerProvider.create(databaseHelperProvider));
    this.workCancellerProvider = DoubleCheck.provider(WorkCancellerFactory.instance());
    this.assigneeManagerProvider = DoubleCheck.provider(AssigneeManagerFactory.create(resourceProviderProvider, databaseHelperProvider, appSettingsStoreProvider));
    // The login manager has seventeen dependencies, including the action queue manager, filter
    // repository, attachment cleaner and work canceller, so it comes after all of them. The
    // sync-package issue sync manager, markup permission helper, markup repository and project
    // sync status manager then depend on it.
    this.loginManagerProvider = DoubleCheck.provider(LoginManagerProvider.create(storageServiceSelectorProvider, forgeServiceSelectorProvider, authenticationSelectorProvider, loginSessionStoreProvider, databaseHelperProvider, preferenceAccessorProvider, sessionManagerProvider, offlineFileStoreProvider, geoRegionStoreProvider, actionQueueManagerProvider, issueFilterRepositoryProvider, attachmentCleanerProvider, networkConnectivityCheckerProvider, workCancellerProvider, projectManagerProvider, assigneeManagerProvider, fileEntityCacheProvider));
    // This builds the sync-package IssueSyncManager, the one returned by issueSyncManager(). The
    // issue list presenters, the issue viewer state, the offline download manager and
    // ProjectSyncManager2 take it.
    this.issueSyncManagerProvider = DoubleCheck.provider(ListSyncProvider.create(projectManagerProvider, loginManagerProvider, issueAttachmentSyncHandlerProvider, databaseHelperProvider, actionQueueManagerProvider, appSettingsStoreProvider, geoRegionStoreProvider, issueRequestBuilderProvider, dateFormatterProvider, componentRegistryProvider));
    // One IssueFormState is shared by the issue list, field issue list, RFI and point list
    // presenters and by the issue viewer state.
    this.issueFormStateProvider = DoubleCheck.provider(MarkupLoaderProvider.getInstance());
    // The issue list, field issue list and RFI presenters here, and the point list presenter
    // further down, each take the same four providers in the same order, so they share every
    // collaborator.
    this.issueListPresenterProvider = DoubleCheck.provider(IssueListPresenterFactory.create(issueSyncManagerProvider, projectManagerProvider, loginSessionStoreProvider, issueFormStateProvider));
    this.fieldIssueListPresenterProvider = DoubleCheck.provider(FieldIssueListPresenterFactory.create(issueSyncManagerProvider, projectManagerProvider, loginSessionStoreProvider, issueFormStateProvider));
    this.rfiPresenterProvider = DoubleCheck.provider(RfiPresenterFactory.create(issueSyncManagerProvider, projectManagerProvider, loginSessionStoreProvider, issueFormStateProvider));
    // This is a plain lambda rather than a factory. It reads syncCoordinatorProvider when get() is
    // called, not when this line runs, which is why it can refer to a field assigned near the end
    // of initialize. It must not be called before initialize returns. After that, it returns the
    // coordinator's single cached instance, typed as a ChecklistSyncRepository.
    this.checklistSyncRepositoryProvider = () -> syncCoordinatorProvider.get();
    this.checklistFormStoreProvider = DoubleCheck.provider(ChecklistFormStoreFactory.getInstance());
    // The checklist presenter receives the lambda provider above, so the repository it gets is the
    // sync coordinator.
    this.checklistPresenterProvider = DoubleCheck.provider(ChecklistPresenterFactory.create(checklistSyncRepositoryProvider, projectManagerProvider, loginSessionStoreProvider, checklistFormStoreProvider));
    this.dailyLogRequestMapperProvider = DoubleCheck.provider(DailyLogRequestMapperProvider.getInstance());
    // The daily log widget manager takes the action queue manager and the request mapper.
    // dailyLogRepository() and dailyLogWidgetManager() both return this one instance.
    this.dailyLogWidgetManagerProvider = DoubleCheck.provider(DailyLogRepositoryFactory.create(projectManagerProvider, actionQueueManagerProvider, databaseHelperProvider, dailyLogRequestMapperProvider));
    this.dailyLogPresenterProvider = DoubleCheck.provider(DailyLogPresenterFactory.create(projectManagerProvider, loginSessionStoreProvider, dailyLogWidgetManagerProvider, dateFormatterProvider));
    this.markupStateHolderProvider = DoubleCheck.provider(ActionSyncProvider.getInstance());
    // This lambda calls appModule.provideMarkupSessionState with four dependencies resolved at
    // that moment. The module method runs once, on the first get(). The appModule parameter is
    // declared final, so the lambda can capture it.
    this.markupSessionStateProvider = DoubleCheck.provider(() -> appModule.provideMarkupSessionState(storageServiceSelectorProvider.get(), appSettingsStoreProvider.get(), databaseHelperProvider.get(), sessionManagerProvider.get()));
    this.pointListPresenterProvider = DoubleCheck.provider(IssuePresenterFactory.create(issueSyncManagerProvider, projectManagerProvider, loginSessionStoreProvider, issueFormStateProvider));
    this.modelPartSelectionHolderProvider = DoubleCheck.provider(ModelPartSelectionHolderProvider.getInstance());
    this.filterViewModelProvider = DoubleCheck.provider(FilterViewModelProvider.getInstance());
    // The issue viewer state gathers the sync-package issue sync manager, both markup state
    // objects, the form state, the four issue presenters, the model part selection holder, the
    // filter view model and the filter repository, so it must come after all of them. The app
    // state manager and the file navigator then take it.
    this.issueViewerStateProvider = DoubleCheck.provider(SelectionPresenterFactory.create(issueSyncManagerProvider, markupStateHolderProvider, markupSessionStateProvider, issueFormStateProvider, issueListPresenterProvider, rfiPresenterProvider, pointListPresenterProvider, fieldIssueListPresenterProvider, modelPartSelectionHolderProvider, filterViewModelProvider, issueFilterRepositoryProvider));
    // The app state manager collects the presenter for each list type, the issue viewer state, the
    // settings store and the boolean state holder, so it follows all of them.
    this.appStateManagerProvider = DoubleCheck.provider(AppStateManagerProvider.create(appSettingsStoreProvider, booleanStateHolderProvider, issueListPresenterProvider, fieldIssueListPresenterProvider, rfiPresenterProvider, checklistPresenterProvider, dailyLogPresenterProvider, issueViewerStateProvider));
    this.appStatusManagerProvider = DoubleCheck.provider(AppStatusManager_Factory.create(contextProvider));
    this.assigneeDataStoreProvider = DoubleCheck.provider(AssigneeDataStoreProvider.getInstance());
    this.assigneeListModelProvider = DoubleCheck.provider(AssigneeListModelProvider.getInstance());
    // The authorization header presenter is built only from the session manager. The Glide loader
    // below uses it.
    this.authorizationHeaderPresenterProvider = DoubleCheck.provider(AuthorizationHeaderPresenterFactory.create(sessionManagerProvider));
    this.boundingBoxFlowStateManagerProvider = DoubleCheck.provider(BoundingBoxFlowStateManager_Factory.create());
    // The callout sync manager takes the action queue manager, project manager and database
    // helper. The offline download manager consumes it, and calloutSyncManager() returns it.
    this.calloutSyncManagerProvider = DoubleCheck.provider(DownloadServiceFactory.of(actionQueueManagerProvider, projectManagerProvider, databaseHelperProvider));
    this.checklistBooleanStateProvider = DoubleCheck.provider(ChecklistBooleanStateProvider.instance());
    this.checklistSignatureFlowStateManagerProvider = DoubleCheck.provider(() -> new ChecklistSignatureFlowStateManager());
    this.checklistStatusFilterStoreProvider = DoubleCheck.provider(ChecklistStatusFilterStoreFactory.getInstance());
    this.checklistTypeFilterDataProvider = DoubleCheck.provider(ChecklistTypeFilterDataProvider.getInstance());
    // The receiver wraps the shared app network monitor. SyncService receives this instance when
    // it is injected.
    this.connectivityReceiverProvider = DoubleCheck.provider(() -> new ConnectivityReceiver(appNetworkMonitorProvider.get()));
    // The crash reporter is the only consumer of the analytics reporter created earlier from the
    // module.
    this.crashReporterProvider = DoubleCheck.provider(CrashReporterProvider.create(analyticsReporterProvider, appSettingsStoreProvider));
    this.customAttributeRepositoryProvider = DoubleCheck.provider(ReadRepositoryFactory.of(databaseHelperProvider));
    // The data migration manager shares the loader flag model with the Room database factory. It
    // is set on SyncService as its document repository.
    this.dataMigrationManagerProvider = DoubleCheck.provider(LoaderFactory.create(databaseHelperProvider, loaderFlagModelProvider, appSettingsStoreProvider, issueFilterRepositoryProvider, resourceProviderProvider, loginSessionStoreProvider, preferenceAccessorProvider, fileViewerManagerProvider));
    this.datePickerModelProvider = DoubleCheck.provider(DatePickerModelProvider.getInstance());
    // DownloadManager2 is set as the callback on every storage worker, and downloadManager2()
    // returns it. Its file downloader and file viewer manager are the same instances the rest of
    // the graph uses.
    this.downloadManager2Provider = DoubleCheck.provider(StorageWorkerFactory.create(appSettingsStoreProvider, loginSessionStoreProvider, fileViewerManagerProvider, databaseHelperProvider, projectManagerProvider, fileDownloaderProvider, resourceProviderProvider, stringHolderProvider));
    this.draftOpenAllLoaderProvider = DoubleCheck.provider(DraftOpenAllLoaderProvider.getInstance());
    this.draftOpenBasePresenterProvider = DoubleCheck.provider(DraftOpenBasePresenterProvider.getInstance());
    this.draftOpenListModelProvider = DoubleCheck.provider(() -> new DraftOpenListModel());
    this.dueDateFilterModelProvider = DoubleCheck.provider(DueDateFilterModelProvider.getInstance());
    this.editTextInteractorProvider = DoubleCheck.provider(EditTextInteractorProvider.getInstance());
    this.falseBooleanSettingProvider = DoubleCheck.provider(() -> new FalseBooleanSetting());
    this.fieldIssueRootCauseCacheProvider = DoubleCheck.provider(FieldIssueRootCauseCacheFactory.create(databaseHelperProvider, appSettingsStoreProvider));
    this.fieldIssueTypeCacheProvider = DoubleCheck.provider(FieldIssueTypeCacheFactory.create(databaseHelperProvider, appSettingsStoreProvider));
    // The file navigator needs the issue viewer state, so it must follow it. It also shares the
    // folder sync repository and the network monitor with the sync side.
    this.fileNavigatorProvider = DoubleCheck.provider(FileNavigatorFactory.create(folderSyncRepositoryProvider, appNetworkMonitorProvider, fileViewerManagerProvider, issueViewerStateProvider));
    this.filePathBuilderProvider = DoubleCheck.provider(FilePathBuilderFactory.create(viewerSheetsProvider));
    // This lambda builds a FilterTypePresenter on first get(), using the shared checklist type
    // data, filter view model and filter repository.
    this.filterTypePresenterProvider = DoubleCheck.provider(() -> new FilterTypePresenter(checklistTypeFilterDataProvider.get(), filterViewModelProvider.get(), issueFilterRepositoryProvider.get()));
    // The folder page tracker is set as the folder sync helper on both SyncFolderWorker and
    // CancelDownloadWorker, so both workers share it.
    this.folderPageTrackerProvider = DoubleCheck.provider(StorageHelperFactory.create());
    // The Glide loader uses the file path builder and the authorization header presenter, so both
    // must be assigned earlier.
    this.glideImageLoaderProvider = DoubleCheck.provider(RepositoryProvider.create(resourceProviderProvider, filePathBuilderProvider, geoRegionStoreProvider, preferenceAccessorProvider, authorizationHeaderPresenterProvider));
    this.imageMarkupStateHolderProvider = DoubleCheck.provider(() -> new com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder());
    this.integerStoreProvider = DoubleCheck.provider(IntegerStoreProvider.getInstance());
    this.issueListModelProvider = DoubleCheck.provider(() -> new IssueListModel());
    this.issueStatusDataSourceProvider = DoubleCheck.provider(IssueStatusDataSourceProvider.getInstance());
    this.issueSubTypeCacheProvider = DoubleCheck.provider(DbCacheFactory.create(databaseHelperProvider));
    this.issueTextHelperProvider = DoubleCheck.provider(IssueTextHelperFactory.create(dateFormatterProvider));
    this.issueTypeDataSourceProvider = DoubleCheck.provider(IssueTypeDataSourceProvider.getInstance());
    this.issueTypeFilterModelProvider = DoubleCheck.provider(IssueTypeFilterModelProvider.getInstance());
    this.keyboardSubjectProvider = DoubleCheck.provider(() -> new KeyboardSubject());
    // The LaunchDarkly configurator is built from the application, remote prefs, resources, app
    // network monitor and project manager.
    this.launchDarklyConfiguratorProvider = DoubleCheck.provider(AppSessionManagerFactory.create(applicationProvider, remotePrefsProvider, resourceProviderProvider, appNetworkMonitorProvider, projectManagerProvider));
    // The LBS repository takes the action queue manager. The LBS entity cache on the next line
    // wraps this repository together with the project manager.
    this.lbsRepositoryProvider = DoubleCheck.provider(SyncProviderFactory.create(databaseHelperProvider, actionQueueManagerProvider, projectManagerProvider));
    this.lbsEntityCacheProvider = DoubleCheck.provider(LbsEntityCacheFactory.create(lbsRepositoryProvider, projectManagerProvider));
    this.lbsSelectionScopeProvider = DoubleCheck.provider(LbsSelectionScopeProvider.getInstance());
    this.locationSelectionSubjectProvider = DoubleCheck.provider(LocationStoreFactory.getInstance());
    this.loggingInitializerProvider = DoubleCheck.provider(LoggingInitializer_Factory.create(contextProvider));
    this.markupActionSubjectProvider = DoubleCheck.provider(MarkupActionSubject_Factory.create());
    this.markupPermissionHelperProvider = DoubleCheck.provider(SignatureRepositoryFactory.create(projectManagerProvider, loginManagerProvider));
    // The markup repository reuses the markup entity factory and file provider given to the markup
    // sync manager. It also takes the login manager and action queue manager.
    this.markupRepositoryProvider = DoubleCheck.provider(MarkupRepositoryFactory.create(projectManagerProvider, databaseHelperProvider, actionQueueManagerProvider, loginManagerProvider, dateFormatterProvider, markupEntityFactoryProvider, markupFileProviderProvider));
    this.markupStateProvider = DoubleCheck.provider(MarkupState_Factory.create());
    this.markupStatusListProvider = DoubleCheck.provider(MarkupStatusListFactory.getInstance());
    this.measurementStateProvider = DoubleCheck.provider(MeasurementStateProvider.getInstance());
    this.modalVisibilitySubjectProvider = DoubleCheck.provider(ModalVisibilitySubjectProvider.getInstance());
    this.modelDataSourceProvider = DoubleCheck.provider(ModelDataSourceProvider.getInstance());
    this.stringStoreProvider = DoubleCheck.provider(StringStoreProvider.getInstance());
    this.modelPartsStoreProvider = DoubleCheck.provider(ModelPartsStoreProvider.getInstance());
    this.viewerStateStoreProvider = DoubleCheck.provider(ViewerStateStoreProvider.getInstance());
    // The model part cache combines four viewer stores. stringStore(), modelPartsStore(),
    // integerStore() and viewerStateStore() return the same store instances it holds.
    this.modelPartCacheProvider = DoubleCheck.provider(ViewerCacheFactory.create(stringStoreProvider, modelPartsStoreProvider, integerStoreProvider, viewerStateStoreProvider));
    // The selection scope wraps the same ModelPartSelectionHolder that the issue viewer state
    // receives.
    this.modelPartSelectionScopeProvider = DoubleCheck.provider(ModelPartSelectionScopeFactory.create(modelPartSelectionHolderProvider));
    // The offline download manager collects ten providers, including the markup repository and the
    // callout sync manager, so it comes after both. SyncService and CancelDownloadWorker receive
    // it as their sync tracker.
    this.offlineDownloadManagerProvider = DoubleCheck.provider(OfflineDownloadManagerFactory.of(resourceProviderProvider, databaseHelperProvider, fileViewerManagerProvider, actionQueueManagerProvider, appSettingsStoreProvider, issueSyncManagerProvider, markupRepositoryProvider, calloutSyncManagerProvider, featureVisibilityProvider, stringHolderProvider));
    this.pairDataSourceProvider = DoubleCheck.provider(PairDataSourceProvider.getInstance());
    this.photoAttachmentStoreProvider = DoubleCheck.provider(() -> new PhotoAttachmentStore());
    this.photoSourcePickerProvider = DoubleCheck.provider(PhotoSourcePickerFactory.create(pairDataSourceProvider, activityResultSubjectProvider));
    this.photoSourceSubjectProvider = DoubleCheck.provider(PhotoSourceSubjectProvider.getInstance());
    this.pointRoleFilterSourceProvider = DoubleCheck.provider(PointRoleFilterSourceFactory.getInstance());
    this.pointTypeFilterSourceProvider = DoubleCheck.provider(PointTypeFilterSourceFactory.getInstance());
    this.prefixFilterSourceProvider = DoubleCheck.provider(PrefixFilterSourceFactory.getInstance());
    this.projectSyncManagerProvider = DoubleCheck.provider(ControllerProvider.getInstance());
    // ProjectSyncManager2 is set on SyncService as its offline syncer. It shares the folder sync
    // repository and the sync-package issue sync manager with the UI side.
    this.projectSyncManager2Provider = DoubleCheck.provider(ProjectSyncManagerFactory.create(actionQueueManagerProvider, projectManagerProvider, folderSyncRepositoryProvider, issueSyncManagerProvider, appSettingsStoreProvider, databaseHelperProvider, featureVisibilityProvider));
    // This builds the sync-package ProjectSyncManager that projectSyncStatusManager() returns. It
    // is created from the project syncer, database helper, login manager and project manager.
    this.projectSyncStatusManagerProvider = DoubleCheck.provider(IssueSyncFactory.create(projectSyncerProvider, databaseHelperProvider, loginManagerProvider, projectManagerProvider));
    this.roleSourceProvider = DoubleCheck.provider(RoleSourceProvider.getInstance());
    this.rootCauseListModelProvider = DoubleCheck.provider(RootCauseListModelProvider.getInstance());
    this.screenListenerProvider = DoubleCheck.provider(ScreenListenerFactory.create(resourceProviderProvider));
    this.screenTitleSubjectProvider = DoubleCheck.provider(() -> new ScreenTitleSubject());
    this.selectionIdHolderProvider = DoubleCheck.provider(SelectionIdHolderProvider.getInstance());
    // The SheetListCache is constructed directly, with the database helper resolved on its first
    // get().
    this.sheetListCacheProvider = DoubleCheck.provider(() -> new SheetListCache(databaseHelperProvider.get()));
    this.statusAllLoaderProvider = DoubleCheck.provider(StatusAllLoaderProvider.getInstance());
    this.statusPresenterProvider = DoubleCheck.provider(StatusPresenterFactory.getInstance());
    this.stringItemProvider = DoubleCheck.provider(ItemProvider.getInstance());
    // The sync coordinator is assigned near the end, yet the checklist sync repository lambda and
    // the checklist presenter above already refer to it. This works because they read it only
    // through get(), after initialize has finished.
    this.syncCoordinatorProvider = DoubleCheck.provider(ComponentProvider.create(actionQueueManagerProvider, projectManagerProvider, issueAttachmentSyncHandlerProvider, databaseHelperProvider, checklistRequestBuilderProvider, dateFormatterProvider, fileViewerManagerProvider, appSettingsStoreProvider));
    this.toggleSubjectProvider = DoubleCheck.provider(ToggleSubjectProvider.getInstance());
    this.typeSourceProvider = DoubleCheck.provider(TypeSourceProvider.getInstance());
    this.unitTypeModelProvider = DoubleCheck.provider(UnitTypeModelProvider.getInstance());
    this.validationTypeModelProvider = DoubleCheck.provider(ValidationTypeModelProvider.getInstance());
    this.viewFlagModelProvider = DoubleCheck.provider(ViewFlagModelProvider.getInstance());
    this.weatherSettingsStateProvider = DoubleCheck.provider(WeatherSettingsStateFactory.create(appSettingsStoreProvider, resourceProviderProvider));

  }

  /**
   * Common StorageWorker members; every storage worker gets these shared singletons first.
   */
  private <T extends StorageWorker> T injectStorageWorker(T instance) {
    // Each get() returns the component's cached instance, so every storage worker shares one
    // settings store, folder sync repository, database helper, download manager and storage
    // selector. The method returns the instance typed as its own subtype.
    StorageWorkerInjector.setRepository(instance, appSettingsStoreProvider.get());
    StorageWorkerInjector.setProgressNotifier(instance, folderSyncRepositoryProvider.get());
    StorageWorkerInjector.setDatabase(instance, databaseHelperProvider.get());
    // The first get() here builds DownloadManager2. That pulls in its file downloader, file viewer
    // manager and project manager if they do not exist yet.
    StorageWorkerInjector.setCallback(instance, downloadManager2Provider.get());
    StorageWorkerInjector.setScheduler(instance, storageServiceSelectorProvider.get());
    return instance;
  }

  /**
   * The common storage members are set first, then the folder page tracker. DownloadFileWorker and
   * DownloadFolderWorker get only the common part.
   */
  private SyncFolderWorker injectSyncFolderWorker(SyncFolderWorker instance) {
    injectStorageWorker(instance);
    SyncFolderWorkerInjector.setFolderSyncHelper(instance, folderPageTrackerProvider.get());
    return instance;
  }

  /**
   * A cancel worker gets the common storage members first. It then receives the action queue
   * manager, the file viewer manager, the folder page tracker and the offline download manager.
   * The first get() of the offline download manager can also build the markup repository and the
   * callout sync manager.
   */
  private CancelDownloadWorker injectCancelDownloadWorker(CancelDownloadWorker instance) {
    injectStorageWorker(instance);
    CancelDownloadWorkerInjector.setSyncManager(instance, actionQueueManagerProvider.get());
    CancelDownloadWorkerInjector.setDownloadStore(instance, fileViewerManagerProvider.get());
    CancelDownloadWorkerInjector.setFolderSyncHelper(instance, folderPageTrackerProvider.get());
    CancelDownloadWorkerInjector.setSyncTracker(instance, offlineDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Fields are set on an existing service instance rather than through its constructor.
   */
  private SyncService injectSyncService(SyncService instance) {
    // Each of the five setters receives the component-wide instance. The service therefore shares
    // its action queue manager with the workers, presenters and repositories that hold the same
    // object.
    SyncServiceInjector.setSyncManager(instance, actionQueueManagerProvider.get());
    SyncServiceInjector.setDocumentRepository(instance, dataMigrationManagerProvider.get());
    SyncServiceInjector.setOfflineSyncer(instance, projectSyncManager2Provider.get());
    SyncServiceInjector.setConnectivityReceiver(instance, connectivityReceiverProvider.get());
    SyncServiceInjector.setSyncTracker(instance, offlineDownloadManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(SyncService syncService) {
    // Delegates to the private injector, where all of the service's field assignments are made.
    injectSyncService(syncService);
  }

  @Override
  public void inject(DownloadFileWorker worker) {
    // File download workers need only the shared storage members.
    injectStorageWorker(worker);
  }

  @Override
  public void inject(DownloadFolderWorker worker) {
    // Folder download workers need only the shared storage members, the same as file download
    // workers.
    injectStorageWorker(worker);
  }

  @Override
  public void inject(CancelDownloadWorker worker) {
    // Runs the common storage injection first, then sets the cancel-specific members.
    injectCancelDownloadWorker(worker);
  }

  @Override
  public void inject(SyncFolderWorker worker) {
    // Runs the common storage injection, then sets the folder page tracker.
    injectSyncFolderWorker(worker);
  }
  @Override
  public LoggingInitializer loggingInitializer() {
    // The logging initializer is built from the Context alone and cached, so repeated calls return
    // the same object.
    return loggingInitializerProvider.get();
  }

  @Override
  public AppStatusManager appStatusManager() {
    // The app status manager depends only on the Context provider, and each call returns the same
    // cached instance.
    return appStatusManagerProvider.get();
  }

  @Override
  public ScreenListener screenListener() {
    // The screen listener is built from the resource provider and cached for the life of the
    // component.
    return screenListenerProvider.get();
  }



  @Override
  public DownloadManager2 downloadManager2() {
    // This is the same DownloadManager2 instance that every storage worker receives as its
    // callback.
    return downloadManager2Provider.get();
  }

  @Override
  public StatusPresenter statusPresenter() {
    return statusPresenterProvider.get();
  }

  @Override
  public ResourceProvider resourceProvider() {
    return resourceProviderProvider.get();
  }


  @Override
  public ViewFlagModel viewFlagModel() {
    return viewFlagModelProvider.get();
  }

  @Override
  public DailyLogWidgetManager dailyLogRepository() {
    // Returns the daily log widget manager; dailyLogWidgetManager() returns this same object.
    return dailyLogWidgetManagerProvider.get();
  }

  @Override
  public RfiPresenter rfiPresenter() {
    return rfiPresenterProvider.get();
  }

  @Override
  public PrefixFilterSource prefixFilterSource() {
    return prefixFilterSourceProvider.get();
  }

  @Override
  public FeatureVisibility featureVisibility() {
    return featureVisibilityProvider.get();
  }

  @Override
  public PointListPresenter pointListPresenter() {
    return pointListPresenterProvider.get();
  }

  @Override
  public DateFormatter dateFormatter() {
    return dateFormatterProvider.get();
  }

  @Override
  public ToggleSubject toggleSubject() {
    return toggleSubjectProvider.get();
  }

  @Override
  public ActivityResultSubject activityResultSubject() {
    return activityResultSubjectProvider.get();
  }

  @Override
  public ModelPartSelectionScope modelPartSelectionScope() {
    return modelPartSelectionScopeProvider.get();
  }

  @Override
  public LbsSelectionScope lbsSelectionScope() {
    return lbsSelectionScopeProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.sync.IssueSyncManager issueSyncManager() {
    // Returns the sync-package IssueSyncManager, not the issue.sync class built by the lambda in
    // initialize.
    return issueSyncManagerProvider.get();
  }

  @Override
  public IssueListPresenter issueListPresenter() {
    return issueListPresenterProvider.get();
  }

  @Override
  public MarkupRepository markupRepository() {
    return markupRepositoryProvider.get();
  }

  @Override
  public AssigneeManager assigneeManager() {
    return assigneeManagerProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.sync.MarkupStateHolder markupStateHolder() {
    // Returns the sync-package MarkupStateHolder; the image markup holder has its own accessor.
    return markupStateHolderProvider.get();
  }

  @Override
  public DataMigrationManager dataMigrationManager() {
    return dataMigrationManagerProvider.get();
  }

  @Override
  public GlideImageLoader glideImageLoader() {
    return glideImageLoaderProvider.get();
  }

  @Override
  public IssueFormState issueFormState() {
    // This is the one form state object shared by all four issue presenters and the issue viewer
    // state.
    return issueFormStateProvider.get();
  }

  @Override
  public CrashReporter crashReporter() {
    return crashReporterProvider.get();
  }

  @Override
  public IssueSubTypeCache issueSubTypeCache() {
    return issueSubTypeCacheProvider.get();
  }

  @Override
  public ChecklistFormStore checklistFormStore() {
    return checklistFormStoreProvider.get();
  }

  @Override
  public IssueTypeListCache issueTypeListCache() {
    return issueTypeListCacheProvider.get();
  }

  @Override
  public ModalVisibilitySubject modalVisibilitySubject() {
    return modalVisibilitySubjectProvider.get();
  }

  @Override
  public ScreenTitleSubject screenTitleSubject() {
    return screenTitleSubjectProvider.get();
  }

  @Override
  public CalloutSyncManager calloutSyncManager() {
    return calloutSyncManagerProvider.get();
  }

  @Override
  public KeyboardSubject keyboardSubject() {
    return keyboardSubjectProvider.get();
  }

  @Override
  public AppSettingsStore appSettingsStore() {
    // Returns the single settings store that most caches and sync managers were built with.
    return appSettingsStoreProvider.get();
  }

  @Override
  public AppStateManager appStateManager() {
    return appStateManagerProvider.get();
  }

  @Override
  public PhotoSourceSubject photoSourceSubject() {
    return photoSourceSubjectProvider.get();
  }

  @Override
  public FileEntityCache fileEntityCache() {
    return fileEntityCacheProvider.get();
  }

  @Override
  public AppNetworkMonitor appNetworkMonitor() {
    return appNetworkMonitorProvider.get();
  }

  @Override
  public DatabaseHelper databaseHelper() {
    // Returns the database helper shared by the caches, repositories, sync managers and workers.
    return databaseHelperProvider.get();
  }

  @Override
  public StringStore stringStore() {
    return stringStoreProvider.get();
  }

  @Override
  public GeoRegionStore geoRegionStore() {
    // Returns the region store that every regional API pair and selector was built with.
    return geoRegionStoreProvider.get();
  }

  @Override
  public SelectionIdHolder selectionIdHolder() {
    return selectionIdHolderProvider.get();
  }

  @Override
  public ChecklistSyncRepository checklistSyncRepository() {
    // Goes through the lambda provider, so the object returned is the cached sync coordinator that
    // syncCoordinator() also returns.
    return checklistSyncRepositoryProvider.get();
  }

  @Override
  public CustomAttributeRepository customAttributeRepository() {
    return customAttributeRepositoryProvider.get();
  }

  @Override
  public ActionEventBus actionEventBus() {
    // Returns the one event bus shared by the issue, RFI, field-issue and markup sync objects and
    // the action repository.
    return actionEventBusProvider.get();
  }

  @Override
  public FolderSyncRepository folderSyncRepository() {
    // This is the same folder sync repository that storage workers receive as their progress
    // notifier.
    return folderSyncRepositoryProvider.get();
  }

  @Override
  public LoginManager loginManager() {
    // The first call can build much of the sync graph, because the login manager depends on the
    // action queue manager and its dispatcher.
    return loginManagerProvider.get();
  }

  @Override
  public WeatherSettingsState weatherSettingsState() {
    return weatherSettingsStateProvider.get();
  }

  @Override
  public MeasurementState measurementState() {
    return measurementStateProvider.get();
  }

  @Override
  public OfflineFileStore offlineFileStore() {
    return offlineFileStoreProvider.get();
  }

  @Override
  public ProjectManager projectManager() {
    // Returns the project manager that nearly every sync object and presenter shares.
    return projectManagerProvider.get();
  }

  @Override
  public LbsSyncManager lbsSyncManager() {
    return lbsSyncManagerProvider.get();
  }

  @Override
  public OfflineDownloadManager offlineDownloadManager() {
    // This is the same offline download manager that SyncService and CancelDownloadWorker hold.
    return offlineDownloadManagerProvider.get();
  }

  @Override
  public ConfigLoader configLoader() {
    return configLoaderProvider.get();
  }

  @Override
  public MarkupEntityFactory markupEntityFactory() {
    return markupEntityFactoryProvider.get();
  }

  @Override
  public MarkupSessionState markupSessionState() {
    // The first call triggers appModule.provideMarkupSessionState through the lambda provider;
    // later calls return the cached result.
    return markupSessionStateProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.appstate.ProjectSyncManager projectSyncManager() {
    // Returns the appstate ProjectSyncManager, which is separate from the sync-package one
    // returned by projectSyncStatusManager().
    return projectSyncManagerProvider.get();
  }

  @Override
  public MarkupPermissionHelper markupPermissionHelper() {
    return markupPermissionHelperProvider.get();
  }

  @Override
  public IntegerStore integerStore() {
    return integerStoreProvider.get();
  }

  @Override
  public FileViewerManager fileViewerManager() {
    // fileViewerManager() and preferencesHelper() both return this same file viewer manager.
    return fileViewerManagerProvider.get();
  }

  @Override
  public LaunchDarklyConfigurator launchDarklyConfigurator() {
    return launchDarklyConfiguratorProvider.get();
  }

  @Override
  public IssueViewerState issueViewerState() {
    return issueViewerStateProvider.get();
  }

  /**
   * Returns only the update instance. The create instance is held solely by the action queue
   * manager.
   */
  @Override
  public ActionSyncManager actionSyncManager() {
    return updateActionSyncManagerProvider.get();
  }

  @Override
  public AttachmentCleaner attachmentCleaner() {
    return attachmentCleanerProvider.get();
  }

  @Override
  public IssueFilterRepository issueFilterRepository() {
    return issueFilterRepositoryProvider.get();
  }

  @Override
  public PreferenceAccessor preferenceAccessor() {
    return preferenceAccessorProvider.get();
  }

  @Override
  public ChecklistTypeFilterData checklistTypeFilterData() {
    return checklistTypeFilterDataProvider.get();
  }

  @Override
  public LbsRepository lbsRepository() {
    return lbsRepositoryProvider.get();
  }

  @Override
  public PhotoSourcePicker photoSourcePicker() {
    return photoSourcePickerProvider.get();
  }

  @Override
  public LoginSessionStore loginSessionStore() {
    return loginSessionStoreProvider.get();
  }

  @Override
  public ModelPartCache modelPartCache() {
    // Returns the cache built from the four viewer stores that the matching accessors also expose.
    return modelPartCacheProvider.get();
  }

  @Override
  public FileNavigator fileNavigator() {
    return fileNavigatorProvider.get();
  }

  /**
   * Same cached request builder as issueRequestBuilder().
   */
  @Override
  public IssueRequestBuilder issueEditor() {
    return issueRequestBuilderProvider.get();
  }

  @Override
  public ViewerStateStore viewerStateStore() {
    return viewerStateStoreProvider.get();
  }

  @Override
  public ModelPartsStore modelPartsStore() {
    return modelPartsStoreProvider.get();
  }

  @Override
  public AssigneeDataStore assigneeDataStore() {
    return assigneeDataStoreProvider.get();
  }

  @Override
  public AssigneeListModel assigneeListModel() {
    return assigneeListModelProvider.get();
  }

  @Override
  public BooleanStateHolder booleanStateHolder() {
    return booleanStateHolderProvider.get();
  }

  @Override
  public BoundingBoxFlowStateManager boundingBoxFlowStateManager() {
    return boundingBoxFlowStateManagerProvider.get();
  }

  @Override
  public ChecklistBooleanState checklistBooleanState() {
    return checklistBooleanStateProvider.get();
  }

  @Override
  public ChecklistPresenter checklistPresenter() {
    return checklistPresenterProvider.get();
  }

  @Override
  public ChecklistSignatureFlowStateManager checklistSignatureFlowStateManager() {
    // The signature flow state manager is constructed with new in a lambda and cached, so every
    // caller shares it.
    return checklistSignatureFlowStateManagerProvider.get();
  }

  @Override
  public ChecklistStatusFilterStore checklistStatusFilterStore() {
    return checklistStatusFilterStoreProvider.get();
  }

  @Override
  public DailyLogPresenter dailyLogPresenter() {
    return dailyLogPresenterProvider.get();
  }

  @Override
  public DailyLogWidgetManager dailyLogWidgetManager() {
    // Same instance as dailyLogRepository().
    return dailyLogWidgetManagerProvider.get();
  }

  @Override
  public DatePickerModel datePickerModel() {
    return datePickerModelProvider.get();
  }

  @Override
  public DraftOpenAllLoader draftOpenAllLoader() {
    return draftOpenAllLoaderProvider.get();
  }

  @Override
  public DraftOpenBasePresenter draftOpenBasePresenter() {
    return draftOpenBasePresenterProvider.get();
  }

  @Override
  public DraftOpenListModel draftOpenListModel() {
    // The list model is built with new on first use and then reused for the life of the component.
    return draftOpenListModelProvider.get();
  }

  @Override
  public DueDateFilterModel dueDateFilterModel() {
    return dueDateFilterModelProvider.get();
  }

  @Override
  public EditTextInteractor editTextInteractor() {
    return editTextInteractorProvider.get();
  }

  @Override
  public FalseBooleanSetting falseBooleanSetting() {
    // The FalseBooleanSetting is created by a lambda on first call and then cached like the other
    // bindings.
    return falseBooleanSettingProvider.get();
  }

  @Override
  public FieldIssueListPresenter fieldIssueListPresenter() {
    return fieldIssueListPresenterProvider.get();
  }

  @Override
  public FieldIssueRootCauseCache fieldIssueRootCauseCache() {
    return fieldIssueRootCauseCacheProvider.get();
  }

  @Override
  public FieldIssueTypeCache fieldIssueTypeCache() {
    return fieldIssueTypeCacheProvider.get();
  }

  @Override
  public FilterTypePresenter filterTypePresenter() {
    // The presenter is created on first call from the shared checklist type data, filter view
    // model and filter repository.
    return filterTypePresenterProvider.get();
  }

  @Override
  public FilterViewModel filterViewModel() {
    return filterViewModelProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder imageMarkupStateHolder() {
    // Returns the image markup view's MarkupStateHolder, which is a different class from the one
    // markupStateHolder() returns.
    return imageMarkupStateHolderProvider.get();
  }

  @Override
  public IssueListModel issueListModel() {
    return issueListModelProvider.get();
  }

  @Override
  public IssueRequestBuilder issueRequestBuilder() {
    // Same cached request builder as issueEditor().
    return issueRequestBuilderProvider.get();
  }

  @Override
  public IssueStatusDataSource issueStatusDataSource() {
    return issueStatusDataSourceProvider.get();
  }

  @Override
  public IssueTextHelper issueTextHelper() {
    return issueTextHelperProvider.get();
  }

  @Override
  public IssueTypeDataSource issueTypeDataSource() {
    return issueTypeDataSourceProvider.get();
  }

  @Override
  public IssueTypeFilterModel issueTypeFilterModel() {
    return issueTypeFilterModelProvider.get();
  }

  @Override
  public LbsEntityCache lbsEntityCache() {
    return lbsEntityCacheProvider.get();
  }

  @Override
  public LocationSelectionSubject locationSelectionSubject() {
    return locationSelectionSubjectProvider.get();
  }

  @Override
  public MarkupState markupState() {
    return markupStateProvider.get();
  }

  @Override
  public MarkupStatusList markupStatusList() {
    return markupStatusListProvider.get();
  }

  @Override
  public ModelDataSource modelDataSource() {
    return modelDataSourceProvider.get();
  }

  @Override
  public ModelPartSelectionHolder modelPartSelectionHolder() {
    // Returns the holder that is also inside modelPartSelectionScope() and the issue viewer state.
    return modelPartSelectionHolderProvider.get();
  }


  @Override
  public PairDataSource pairDataSource() {
    return pairDataSourceProvider.get();
  }

  @Override
  public PhotoAttachmentStore photoAttachmentStore() {
    // The photo attachment store is created with new on first call and cached.
    return photoAttachmentStoreProvider.get();
  }

  @Override
  public PointRoleFilterSource pointRoleFilterSource() {
    return pointRoleFilterSourceProvider.get();
  }

  @Override
  public PointTypeFilterSource pointTypeFilterSource() {
    return pointTypeFilterSourceProvider.get();
  }

  @Override
  public FileViewerManager preferencesHelper() {
    // Returns the file viewer manager under another name; fileViewerManager() returns the same
    // object.
    return fileViewerManagerProvider.get();
  }

  @Override
  public RoleSource roleSource() {
    return roleSourceProvider.get();
  }

  @Override
  public RootCauseListModel rootCauseListModel() {
    return rootCauseListModelProvider.get();
  }

  @Override
  public StatusAllLoader statusAllLoader() {
    return statusAllLoaderProvider.get();
  }

  @Override
  public StringItem stringItem() {
    return stringItemProvider.get();
  }

  @Override
  public SyncCoordinator syncCoordinator() {
    // The checklist presenter and checklistSyncRepository() also reach this same coordinator
    // instance.
    return syncCoordinatorProvider.get();
  }

  @Override
  public TypeSource typeSource() {
    return typeSourceProvider.get();
  }

  @Override
  public UnitTypeModel unitTypeModel() {
    return unitTypeModelProvider.get();
  }

  @Override
  public ValidationTypeModel validationTypeModel() {
    return validationTypeModelProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.sync.ProjectSyncManager projectSyncStatusManager() {
    // Returns the sync-package ProjectSyncManager built from the project syncer, database helper,
    // login manager and project manager.
    return projectSyncStatusManagerProvider.get();
  }

  @Override
  public MarkupActionSubject markupActionSubject() {
    return markupActionSubjectProvider.get();
  }

  @Override
  public SheetListCache sheetListCache() {
    // The sheet list cache is built from the database helper on first call and then reused.
    return sheetListCacheProvider.get();
  }

  /**
   * Collects the one required module; build() fails if it was never given.
   */
  public static final class Builder {
    /**
     * The field stays null until appModule(...) is called, and build() checks it.
     */
    private AppModule appModule;

    /**
     * The constructor is private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException immediately for a null module, so this setter can
      // never store null. Calling it twice keeps the last module given.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming AppModule when the setter was
      // never called. Otherwise, each build() call creates a new component with empty caches, even
      // if the same module is reused.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
