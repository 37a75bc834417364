/*
 * Lists the accessors and injection methods through which application code pulls shared objects
 * out of the application-level graph. Each no-argument method returns the graph's binding for its
 * return type. Two methods with the same return type therefore resolve through the same binding,
 * whatever their names say. The void inject methods instead fill the fields of objects the
 * platform creates itself: the sync service and four storage workers. Nothing here holds state;
 * whether a call returns a shared or a fresh object depends on the scope of its binding.
 */
package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.worker.storage.DownloadManager2;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.ActionSyncManager;
import com.evrinex.bim.docs.sync.AttachmentCleaner;
import com.evrinex.bim.docs.sync.CalloutSyncManager;
import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.ConfigLoader;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.FileNavigator;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.LbsSyncManager;
import com.evrinex.bim.docs.sync.MarkupEntityFactory;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.appstate.ModelPartSelectionScope;
import com.evrinex.bim.docs.appstate.ProjectSyncManager;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.LaunchDarklyConfigurator;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.IssueSubTypeCache;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.data.worker.storage.CancelDownloadWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadFileWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadFolderWorker;
import com.evrinex.bim.docs.data.worker.storage.SyncFolderWorker;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.domain.managers.AppStatusManager;
import com.evrinex.bim.docs.domain.managers.LoggingInitializer;
import com.evrinex.bim.docs.ui.base.KeyboardSubject;
import com.evrinex.bim.docs.ui.base.ScreenTitleSubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistTypeFilterData;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.photos.ToggleSubject;
import com.evrinex.bim.docs.ui.viewer.IntegerStore;
import com.evrinex.bim.docs.ui.viewer.ModelPartsStore;
import com.evrinex.bim.docs.ui.viewer.StringStore;
import com.evrinex.bim.docs.ui.viewer.ViewerStateStore;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanState;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllLoader;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenBasePresenter;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.FieldIssueTypeCache;
import com.evrinex.bim.docs.ui.filters.checklist.FilterTypePresenter;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSource;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusList;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.ui.base.PairDataSource;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterSource;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoader;
import com.evrinex.bim.docs.ui.common.search.StringItem;
import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationTypeModel;

/**
 * The entry point into the Dagger object graph
 */
public interface AppComponent {
    LoggingInitializer loggingInitializer();

    AppStatusManager appStatusManager();

    ScreenListener screenListener();

    DownloadManager2 downloadManager2();

    StatusPresenter statusPresenter();

    ResourceProvider resourceProvider();

    ViewFlagModel viewFlagModel();

    /**
     * Returns a DailyLogWidgetManager despite its name, the same type as dailyLogWidgetManager().
     * Both go through one binding, so changing that binding affects callers of either method.
     */
    DailyLogWidgetManager dailyLogRepository();

    RfiPresenter rfiPresenter();

    PrefixFilterSource prefixFilterSource();

    FeatureVisibility featureVisibility();

    PointListPresenter pointListPresenter();

    DateFormatter dateFormatter();

    ToggleSubject toggleSubject();

    ActivityResultSubject activityResultSubject();

    ModelPartSelectionScope modelPartSelectionScope();

    LbsSelectionScope lbsSelectionScope();

    IssueSyncManager issueSyncManager();

    IssueListPresenter issueListPresenter();

    MarkupRepository markupRepository();

    AssigneeManager assigneeManager();

    /**
     * The sync-package MarkupStateHolder; imageMarkupStateHolder() returns a different type with
     * the same simple name and its own binding.
     */
    MarkupStateHolder markupStateHolder();

    DataMigrationManager dataMigrationManager();

    /**
     * Fills the injected fields of a SyncService the platform has already created; it must run
     * before the service reads any of those fields.
     */
    void inject(SyncService syncService);

    GlideImageLoader glideImageLoader();

    IssueFormState issueFormState();

    CrashReporter crashReporter();

    IssueSubTypeCache issueSubTypeCache();

    ChecklistFormStore checklistFormStore();

    IssueTypeListCache issueTypeListCache();

    ModalVisibilitySubject modalVisibilitySubject();

    /**
     * Field injection for a download worker, which the platform instantiates itself and so cannot
     * be built through a constructor here; the other three worker inject methods follow the same
     * rule.
     */
    void inject(DownloadFileWorker worker);

    ScreenTitleSubject screenTitleSubject();

    CalloutSyncManager calloutSyncManager();

    void inject(DownloadFolderWorker worker);

    KeyboardSubject keyboardSubject();

    /**
     * The settings store AppModule builds over the PreferenceAccessor that preferenceAccessor()
     * also returns.
     */
    AppSettingsStore appSettingsStore();

    AppStateManager appStateManager();

    PhotoSourceSubject photoSourceSubject();

    FileEntityCache fileEntityCache();

    /**
     * Built in AppModule.provideNetworkRepo from a NetworkConnectivityChecker.
     */
    AppNetworkMonitor appNetworkMonitor();

    DatabaseHelper databaseHelper();

    StringStore stringStore();

    /**
     * The region store that each regional selector in AppModule receives next to its US and EMEA
     * clients.
     */
    GeoRegionStore geoRegionStore();

    SelectionIdHolder selectionIdHolder();

    ChecklistSyncRepository checklistSyncRepository();

    CustomAttributeRepository customAttributeRepository();

    ActionEventBus actionEventBus();

    FolderSyncRepository folderSyncRepository();

    LoginManager loginManager();

    WeatherSettingsState weatherSettingsState();

    MeasurementState measurementState();

    OfflineFileStore offlineFileStore();

    /**
     * Built in AppModule.provideSyncRepo from the storage selector, settings store, database
     * helper and project syncer.
     */
    ProjectManager projectManager();

    LbsSyncManager lbsSyncManager();

    OfflineDownloadManager offlineDownloadManager();

    ConfigLoader configLoader();

    MarkupEntityFactory markupEntityFactory();

    /**
     * Created by AppModule.provideMarkupSessionState.
     */
    MarkupSessionState markupSessionState();

    /**
     * The appstate ProjectSyncManager. The sync-package class of the same simple name is reached
     * through projectSyncStatusManager(), which is written with its full name because only this
     * one is imported.
     */
    ProjectSyncManager projectSyncManager();

    MarkupPermissionHelper markupPermissionHelper();

    IntegerStore integerStore();

    /**
     * Same return type as preferencesHelper(), so both names resolve through one FileViewerManager
     * binding.
     */
    FileViewerManager fileViewerManager();

    void inject(CancelDownloadWorker worker);

    void inject(SyncFolderWorker worker);

    LaunchDarklyConfigurator launchDarklyConfigurator();

    IssueViewerState issueViewerState();

    ActionSyncManager actionSyncManager();

    AttachmentCleaner attachmentCleaner();

    IssueFilterRepository issueFilterRepository();

    /**
     * Each regional API client built in AppModule is configured with this accessor, and so is the
     * settings store.
     */
    PreferenceAccessor preferenceAccessor();

    ChecklistTypeFilterData checklistTypeFilterData();

    LbsRepository lbsRepository();

    PhotoSourcePicker photoSourcePicker();

    /**
     * The session store AppModule hands to the RefreshTokenNetworkConfig of both auth clients.
     */
    LoginSessionStore loginSessionStore();

    ModelPartCache modelPartCache();

    FileNavigator fileNavigator();

    /**
     * Returns IssueRequestBuilder, as issueRequestBuilder() does; the two names share one binding.
     */
    IssueRequestBuilder issueEditor();

    ViewerStateStore viewerStateStore();

    ModelPartsStore modelPartsStore();

    /**
     * Bindings the activity-level components read from this graph.
     */
    AssigneeDataStore assigneeDataStore();

    AssigneeListModel assigneeListModel();

    BooleanStateHolder booleanStateHolder();

    BoundingBoxFlowStateManager boundingBoxFlowStateManager();

    ChecklistBooleanState checklistBooleanState();

    ChecklistPresenter checklistPresenter();

    ChecklistSignatureFlowStateManager checklistSignatureFlowStateManager();

    ChecklistStatusFilterStore checklistStatusFilterStore();

    DailyLogPresenter dailyLogPresenter();

    DailyLogWidgetManager dailyLogWidgetManager();

    DatePickerModel datePickerModel();

    DraftOpenAllLoader draftOpenAllLoader();

    DraftOpenBasePresenter draftOpenBasePresenter();

    DraftOpenListModel draftOpenListModel();

    DueDateFilterModel dueDateFilterModel();

    EditTextInteractor editTextInteractor();

    FalseBooleanSetting falseBooleanSetting();

    FieldIssueListPresenter fieldIssueListPresenter();

    FieldIssueRootCauseCache fieldIssueRootCauseCache();

    FieldIssueTypeCache fieldIssueTypeCache();

    FilterTypePresenter filterTypePresenter();

    FilterViewModel filterViewModel();

    /**
     * Spelled out in full because MarkupStateHolder is already imported from the sync package for
     * markupStateHolder(); the two are separate types with separate bindings.
     */
    com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder imageMarkupStateHolder();

    IssueListModel issueListModel();

    IssueRequestBuilder issueRequestBuilder();

    IssueStatusDataSource issueStatusDataSource();

    IssueTextHelper issueTextHelper();

    IssueTypeDataSource issueTypeDataSource();

    IssueTypeFilterModel issueTypeFilterModel();

    LbsEntityCache lbsEntityCache();

    LocationSelectionSubject locationSelectionSubject();

    MarkupState markupState();

    MarkupStatusList markupStatusList();

    ModelDataSource modelDataSource();

    ModelPartSelectionHolder modelPartSelectionHolder();

    PairDataSource pairDataSource();

    PhotoAttachmentStore photoAttachmentStore();

    PointRoleFilterSource pointRoleFilterSource();

    PointTypeFilterSource pointTypeFilterSource();

    /** The other versions' PreferencesHelper is this version's FileViewerManager. */
    FileViewerManager preferencesHelper();

    RoleSource roleSource();

    RootCauseListModel rootCauseListModel();

    StatusAllLoader statusAllLoader();

    StringItem stringItem();

    SyncCoordinator syncCoordinator();

    TypeSource typeSource();

    UnitTypeModel unitTypeModel();

    ValidationTypeModel validationTypeModel();

    /**
     * The project sync runner that reports whether a project is synced.
     */
    com.evrinex.bim.docs.sync.ProjectSyncManager projectSyncStatusManager();

    com.evrinex.bim.docs.ui.viewer.markup.MarkupActionSubject markupActionSubject();

    com.evrinex.bim.docs.data.local.cache.SheetListCache sheetListCache();
}
