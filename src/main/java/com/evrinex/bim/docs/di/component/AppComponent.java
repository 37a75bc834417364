package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.data.local.UserRepository;
import com.evrinex.bim.docs.data.local.AppConfigurator;
import com.evrinex.bim.docs.data.worker.storage.StorageWorkerManager;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.core.sync.ProjectDataRepository;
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
import com.evrinex.bim.docs.sync.DailyLogRepository;
import com.evrinex.bim.docs.sync.FileNavigator;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.IssueEditor;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.LbsSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.MarkupEntityFactory;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.core.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.core.sync.MarkupStateHolder;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.core.sync.appstate.ChecklistSelectionScope;
import com.evrinex.bim.docs.core.sync.appstate.IssueSelectionScope;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.core.sync.appstate.MarkupSelectionScope;
import com.evrinex.bim.docs.appstate.ModelPartSelectionScope;
import com.evrinex.bim.docs.core.sync.appstate.ProjectSyncManager;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;
import com.evrinex.bim.docs.core.sync.appstate.SheetSelectionState;
import com.evrinex.bim.docs.core.tracking.EventTracker;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.LaunchDarklyConfigurator;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.OfflineFileStore;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.IssueAttributeCache;
import com.evrinex.bim.docs.data.local.cache.IssueSubTypeCache;
import com.evrinex.bim.docs.data.local.cache.IssueTemplateCache;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.LocationCache;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.config.AppConfig;
import com.evrinex.bim.docs.data.model.session.state.SessionState;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.data.worker.storage.CancelDownloadWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadFileWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadFolderWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadWorkManager;
import com.evrinex.bim.docs.data.worker.storage.SyncFolderWorker;
import com.evrinex.bim.docs.feature.common.view.list.ListStatePresenter;
import com.evrinex.bim.docs.feature.forms.list.FormListPresenter;
import com.evrinex.bim.docs.feature.forms.list.detail.FormDetailPresenter;
import com.evrinex.bim.docs.feature.issue.comments.IssueCommentsPresenter;
import com.evrinex.bim.docs.feature.issue.form.attachment.list.AttachmentListPresenter;
import com.evrinex.bim.docs.feature.issue.form.field.input.choice.ChoiceFieldPresenter;
import com.evrinex.bim.docs.feature.issue.form.field.input.number.NumberFieldPresenter;
import com.evrinex.bim.docs.feature.issue.form.field.input.text.TextFieldPresenter;
import com.evrinex.bim.docs.feature.issue.form.field.view.date.DateFieldViewPresenter;
import com.evrinex.bim.docs.feature.issue.form.field.view.list.ListFieldViewPresenter;
import com.evrinex.bim.docs.feature.issue.form.field.view.note.NoteFieldViewPresenter;
import com.evrinex.bim.docs.feature.issue.form.field.view.yesno.YesNoFieldViewPresenter;
import com.evrinex.bim.docs.feature.issue.form.section.SectionPresenter;
import com.evrinex.bim.docs.feature.issue.form.signature.SignaturePresenter;
import com.evrinex.bim.docs.feature.issue.form.summary.FormSummaryPresenter;
import com.evrinex.bim.docs.feature.issue.presenter.CommentListPresenter;
import com.evrinex.bim.docs.feature.issue.presenter.IssueDetailsPresenter;
import com.evrinex.bim.docs.feature.issue.presenter.IssueFilterPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.domain.managers.AppStatusManager;
import com.evrinex.bim.docs.domain.managers.LoggingInitializer;
import com.evrinex.bim.docs.ui.base.KeyboardSubject;
import com.evrinex.bim.docs.ui.base.ScreenTitleSubject;
import com.evrinex.bim.docs.ui.base.dialog.selection.SelectionDialogState;
import com.evrinex.bim.docs.ui.base.text.TextInputState;
import com.evrinex.bim.docs.ui.base.toolbar.ToolbarState;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeState;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerState;
import com.evrinex.bim.docs.ui.common.picker.PickerState;
import com.evrinex.bim.docs.ui.common.pointrole.PointRoleState;
import com.evrinex.bim.docs.ui.common.pointtype.PointTypeState;
import com.evrinex.bim.docs.ui.common.selection.SelectionState;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistStatusFilterData;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistTypeFilterData;
import com.evrinex.bim.docs.ui.filters.company.CompanyFilterSource;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterData;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterData;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterSource;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource;
import com.evrinex.bim.docs.ui.filters.status.StatusFilterData;
import com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupViewState;
import com.evrinex.bim.docs.ui.markup.list.item.action.MarkupActionState;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.photos.ToggleSubject;
import com.evrinex.bim.docs.ui.viewer.IntegerStore;
import com.evrinex.bim.docs.ui.viewer.ModelPartsStore;
import com.evrinex.bim.docs.ui.viewer.StringStore;
import com.evrinex.bim.docs.ui.viewer.ViewerStateStore;
import com.evrinex.bim.docs.ui.viewer.markup.Attachment;
import com.evrinex.bim.docs.ui.viewer.markup.LmvMarkupResource;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.ContextualMenuState;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementUnitState;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.GlideImageLoader;

/**
 * The entry point into the Dagger object graph
 */
public interface AppComponent {
    LoggingInitializer loggingInitializer();

    AppStatusManager appStatusManager();

    ScreenListener screenListener();

    UserRepository userRepository();

    AppConfigurator appConfigurator();

    StorageWorkerManager storageWorkerManager();

    StatusPresenter statusPresenter();

    ResourceProvider resourceProvider();

    ProjectDataRepository projectDataRepository();

    ViewFlagModel viewFlagModel();


    /**
     * Each no-argument method below exposes one binding from the graph to code that cannot take
     * constructor injection; the generated component decides whether a call returns a shared or a
     * fresh instance.
     */
    DailyLogRepository dailyLogRepository();

    ListFieldViewPresenter listFieldViewPresenter();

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

    CompanyFilterSource companyFilterSource();

    FormSummaryPresenter formSummaryPresenter();

    SignaturePresenter signaturePresenter();

    TextFieldPresenter textFieldPresenter();

    MarkupStateHolder markupStateHolder();

    DataMigrationManager dataMigrationManager();

    AppConfig appConfig();

    /**
     * Fills the injectable members of a SyncService that the system created, so the graph never
     * builds it itself; call before the service uses any injected field.
     */
    void inject(SyncService syncService);

    Attachment attachment();

    GlideImageLoader glideImageLoader();

    IssueFormState issueFormState();

    CrashReporter crashReporter();

    IssueSubTypeCache issueSubTypeCache();

    ChecklistFormStore checklistFormStore();

    ListStatePresenter listStatePresenter();

    IssueTypeListCache issueTypeListCache();

    PointRoleState pointRoleState();

    ModalVisibilitySubject modalVisibilitySubject();

    /**
     * Workers are created by the work runtime, not by the graph, so each worker must be passed
     * here before it touches its injected members.
     */
    void inject(DownloadFileWorker worker);

    ScreenTitleSubject screenTitleSubject();

    CalloutSyncManager calloutSyncManager();

    IssueDetailsPresenter issueDetailsPresenter();

    DownloadWorkManager downloadWorkManager();

    /**
     * Same contract as the other worker inject methods: the graph only populates members of an
     * instance built elsewhere.
     */
    void inject(DownloadFolderWorker worker);

    ChoiceFieldPresenter choiceFieldPresenter();

    KeyboardSubject keyboardSubject();

    AppSettingsStore appSettingsStore();

    AppStateManager appStateManager();

    PhotoSourceSubject photoSourceSubject();

    FileEntityCache fileEntityCache();

    AppNetworkMonitor appNetworkMonitor();

    DatabaseHelper databaseHelper();

    StringStore stringStore();

    SessionState sessionState();

    FormDetailPresenter formDetailPresenter();

    GeoRegionStore geoRegionStore();

    SelectionIdHolder selectionIdHolder();

    ChecklistSyncRepository checklistSyncRepository();

    CustomAttributeRepository customAttributeRepository();

    ActionEventBus actionEventBus();

    FolderSyncRepository folderSyncRepository();

    LocationCache locationCache();

    LoginManager loginManager();

    WeatherSettingsState weatherSettingsState();

    ImageMarkupViewState imageMarkupViewState();

    LmvMarkupResource lmvMarkupResource();

    MeasurementState measurementState();

    SheetSelectionState sheetSelectionState();

    OfflineFileStore offlineFileStore();

    ProjectManager projectManager();

    MeasurementUnitState measurementUnitState();

    PointTypeState pointTypeState();

    LbsSyncManager lbsSyncManager();

    SectionPresenter sectionPresenter();

    OfflineDownloadManager offlineDownloadManager();

    ConfigLoader configLoader();

    MarkupEntityFactory markupEntityFactory();

    MarkupSessionState markupSessionState();

    IssueFilterPresenter issueFilterPresenter();

    StatusFilterData statusFilterData();

    SelectionDialogState selectionDialogState();

    IssueSelectionScope issueSelectionScope();

    IssueAttributeCache issueAttributeCache();

    ProjectSyncManager projectSyncManager();

    MarkupPermissionHelper markupPermissionHelper();

    ChecklistSelectionScope checklistSelectionScope();

    CommentListPresenter commentListPresenter();

    NumberFieldPresenter numberFieldPresenter();

    DateFieldViewPresenter dateFieldViewPresenter();

    IntegerStore integerStore();

    FileViewerManager fileViewerManager();

    PickerState pickerState();

    IssueTemplateCache issueTemplateCache();

    DueDateFilterData dueDateFilterData();

    ContextualMenuState contextualMenuState();

    SelectionState selectionState();

    /**
     * Members injection for a CancelDownloadWorker created outside the graph.
     */
    void inject(CancelDownloadWorker worker);

    /**
     * Members injection for a SyncFolderWorker created outside the graph.
     */
    void inject(SyncFolderWorker worker);

    LaunchDarklyConfigurator launchDarklyConfigurator();

    YesNoFieldViewPresenter yesNoFieldViewPresenter();

    MarkupSelectionScope markupSelectionScope();

    EventTracker eventTracker();

    IssueViewerState issueViewerState();

    ActionSyncManager actionSyncManager();

    NoteFieldViewPresenter noteFieldViewPresenter();

    LocationFilterSource locationFilterSource();

    IssueCommentsPresenter issueCommentsPresenter();

    TextInputState textInputState();

    AttachmentCleaner attachmentCleaner();

    IssueFilterRepository issueFilterRepository();

    PreferenceAccessor preferenceAccessor();

    ChecklistTypeFilterData checklistTypeFilterData();

    DatePickerState datePickerState();

    ChecklistStatusFilterData checklistStatusFilterData();

    LbsRepository lbsRepository();

    PhotoSourcePicker photoSourcePicker();

    LoginSessionStore loginSessionStore();

    ToolbarState toolbarState();

    FormListPresenter formListPresenter();

    AttachmentListPresenter attachmentListPresenter();

    AssigneeState assigneeState();

    MarkupActionState markupActionState();

    ModelPartCache modelPartCache();

    FileNavigator fileNavigator();

    FieldFilterData fieldFilterData();

    IssueEditor issueEditor();

    ViewerStateStore viewerStateStore();

    ModelPartsStore modelPartsStore();
}
