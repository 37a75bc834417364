package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.analytics.AnalyticsTracker;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.issue.checklist.details.content.section.ChecklistItemView;
import com.evrinex.bim.docs.issue.checklist.details.content.section.ChecklistSectionView;
import com.evrinex.bim.docs.issue.checklist.edit.ChecklistEditPresenter;
import com.evrinex.bim.docs.issue.checklist.form.ChecklistFormPresenter;
import com.evrinex.bim.docs.issue.checklist.form.ChecklistFormView;
import com.evrinex.bim.docs.issue.checklist.overview.filter.status.ChecklistStatusPresenter;
import com.evrinex.bim.docs.issue.checklist.overview.filter.type.ChecklistTypePresenter;
import com.evrinex.bim.docs.issue.checklist.overview.list.item.ChecklistOverviewItemView;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsView;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.issue.state.IssueStateStore;
import com.evrinex.bim.docs.issue.viewer.fragment.PointEditorFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.PointPresenter;
import com.evrinex.bim.docs.sync.CalloutSyncManager;
import com.evrinex.bim.docs.sync.ConfigRepository;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.DailyLogRepository;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.IssueEditor;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.MarkupEntityFactory;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistAttachmentsFragment;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistTemplateItemsAdapter;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.common.pointrole.RoleFragment;
import com.evrinex.bim.docs.ui.common.pointrole.RoleFragmentInjector;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListFragment;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitsDialog;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldIssueTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupPresenter;
import com.evrinex.bim.docs.ui.issues.activities.comment.IssueCommentActivity;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.RfiStatusSpinner;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateIssuePresenter2;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment;
import com.evrinex.bim.docs.ui.issues.create.CreatePointPresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.RfiIssuesPresenter;
import com.evrinex.bim.docs.ui.issues.list.rfi.RfiListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListPresenter;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusFilterFragment;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusFilterFragmentInjector;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionFragment;
import com.evrinex.bim.docs.ui.sheet.SheetListPresenter;
import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFolderPresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationFragmentInjector;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationPresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsPageFragment;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerFragment;
import com.evrinex.bim.docs.ui.viewer.IntegerStore;
import com.evrinex.bim.docs.ui.viewer.ModelPartsStore;
import com.evrinex.bim.docs.ui.viewer.StringStore;
import com.evrinex.bim.docs.ui.viewer.ViewerFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.bim.docs.ui.viewer.ViewerStateStore;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationFragment;
import com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssueFragment;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerFragment;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterListAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupStyleState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupToolsState;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSizeAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager;
import com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinner;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsAdapter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.util.DateFormatter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger-style component that builds objects for activity-level screens. Shared services come from
 * the parent AppComponent held in dependencies, and the Provider fields hold per-type factories.
 * Every value pulled from the parent is null-checked before use, so a parent that returns null
 * fails at injection time with a NullPointerException. The failure does not surface later inside a
 * presenter.
 */
public final class AppComponentImpl implements ActivityComponentFactory {
    private Provider<DateFormatter> utilProvider;

    private Provider<DailyLogRepository> dailyLogRepositoryProvider;

    private Provider<FieldIssuePresenter> issueListViewerProvider;

    private Provider<RfiIssuesPresenter> issueListFilterProvider;

    private Provider<CrashReporter> crashReporterProvider;

    private Provider<ViewerIssueListPresenter> issueListProvider2;

    private Provider<SheetListPresenter> sheetListPresenterProvider;

    private Provider<MarkupState> markupEditorProvider;

    private Provider<MarkupStyleState> markupToolProvider;

    private Provider<MarkupToolsState> markupAdapterProvider;

    private Provider<OfflineFileStore> aiService;

    private Provider<IssueStateStore> issueStateStoreProvider;

    private Provider<ImageMarkupPresenter> imageMarkupProvider;

    private Provider<ChecklistTypePresenter> checklistTypePresenterProvider;

    private Provider<DownloadsFolderPresenter> downloadsFolderPresenterProvider;

    private Provider<CreateIssuePresenter2> createIssueProvider;

    private Provider<CalloutSyncManager> calloutSyncManagerProvider;

    private Provider<ChecklistStatusPresenter> checklistStatusPresenterProvider;

    private Provider<ChecklistEditPresenter> checklistEditPresenterProvider;

    private Provider<ChecklistFormPresenter> checklistFormPresenterProvider;

    private Provider<StatusPresenter> baseProvider;

    private Provider<LoginSessionStore> localDataProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    private Provider<CreatePointPresenter> createProvider;

    private Provider<AssigneeManager> cacheProvider;

    private Provider<IssueTypeListCache> localQueryProvider;

    /**
     * Parent component every provider and builder reads from. Each call to one of its methods may
     * or may not return a shared instance, depending on how the parent scopes it. This class adds
     * no caching of its own on top.
     */
    private final AppComponent dependencies;

    /**
     * Adapts AppComponent.configRepository() to a Provider. It reads the parent's method again on
     * every get() and keeps no result, so scoping is whatever the parent applies.
     */
    private static class ConfigRepositoryProvider implements Provider<ConfigRepository> {
        private final AppComponent component;

        ConfigRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ConfigRepository get() {
            ConfigRepository configRepository = this.component.configRepository();
            // A non-@Nullable component method must not yield null. The check turns such a breach
            // into an immediate NullPointerException carrying this message.
            Preconditions.checkNotNull(configRepository, "Cannot return null from a non-@Nullable component method");
            return configRepository;
        }
    }

    /**
     * Same adapter pattern as ConfigRepositoryProvider, for dailyLogPresenter(). Each get() asks
     * the parent again.
     */
    private static class DailyLogPresenterProvider implements Provider<DailyLogPresenter> {
        private final AppComponent component;

        DailyLogPresenterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DailyLogPresenter get() {
            DailyLogPresenter presenter = this.component.dailyLogPresenter();
            // Fails fast if the parent hands back null for a method declared non-null.
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable component method");
            return presenter;
        }
    }

    /**
     * Provider wrapper over checklistStatusFilterStore(). Nothing is cached here, so repeated
     * get() calls mirror the parent's own scoping.
     */
    private static class ChecklistStatusFilterStoreProvider implements Provider<ChecklistStatusFilterStore> {
        private final AppComponent component;

        ChecklistStatusFilterStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ChecklistStatusFilterStore get() {
            ChecklistStatusFilterStore statusFilterStore = this.component.checklistStatusFilterStore();
            Preconditions.checkNotNull(statusFilterStore, "Cannot return null from a non-@Nullable component method");
            return statusFilterStore;
        }
    }

    /**
     * Provider wrapper over assigneeListModel(). It keeps no cache and checks for null on every
     * call.
     */
    private static class AssigneeListModelProvider implements Provider<AssigneeListModel> {
        private final AppComponent component;

        AssigneeListModelProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AssigneeListModel get() {
            AssigneeListModel model = this.component.assigneeListModel();
            Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable component method");
            return model;
        }
    }

    /**
     * Provider wrapper over dueDateFilterModel(). It follows the same fetch-then-check rule as the
     * other adapters.
     */
    private static class DueDateFilterModelProvider implements Provider<DueDateFilterModel> {
        private final AppComponent component;

        DueDateFilterModelProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DueDateFilterModel get() {
            DueDateFilterModel model = this.component.dueDateFilterModel();
            Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable component method");
            return model;
        }
    }

    /**
     * Members injector for screens. Each public inject method delegates to a private helper of a
     * similar name, so the ComponentInjector interface stays a thin routing layer. Renaming either
     * side means updating the pair together.
     */
    private final class MembersInjectorImpl implements ComponentInjector {

        /**
         * Builds a fresh ViewerMarkupPresenter on each call, with no caching. Each of the parent
         * dependencies is fetched and null-checked one by one before construction, so the
         * presenter is never created with a null argument.
         */
        private ViewerMarkupPresenter buildViewerPresenter() {
            // Cannot return null from a non-@Nullable component method
            FolderSyncRepository syncRepository = AppComponentImpl.this.dependencies.folderSyncRepository();
            // First of a chain of identical guards. A null here stops the build before any later
            // dependency is requested.
            Preconditions.checkNotNull(syncRepository, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            CalloutSyncManager calloutSyncManager = AppComponentImpl.this.dependencies.calloutSyncManager();
            Preconditions.checkNotNull(calloutSyncManager, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueSyncManager issueSyncManager = AppComponentImpl.this.dependencies.issueSyncManager();
            Preconditions.checkNotNull(issueSyncManager, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupRepository markupRepository = AppComponentImpl.this.dependencies.markupRepository();
            Preconditions.checkNotNull(markupRepository, "Cannot return null from a non-@Nullable component method");

            // The one argument built locally rather than fetched from the parent. Because it comes
            // from a factory method on the outer class, no null check is applied to it here.
            OfflineFileStore wrapper = AppComponentImpl.this.newOfflineFileStore();
            // Cannot return null from a non-@Nullable component method
            IssueViewerState issueViewerState = AppComponentImpl.this.dependencies.issueViewerState();
            Preconditions.checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ModelPartSelectionHolder modelPartSelectionHolder = AppComponentImpl.this.dependencies.modelPartSelectionHolder();
            Preconditions.checkNotNull(modelPartSelectionHolder, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            AppNetworkMonitor appNetworkMonitor = AppComponentImpl.this.dependencies.appNetworkMonitor();
            Preconditions.checkNotNull(appNetworkMonitor, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueListPresenter issueListPresenter = AppComponentImpl.this.dependencies.issueListPresenter();
            Preconditions.checkNotNull(issueListPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            RfiPresenter rfiPresenter = AppComponentImpl.this.dependencies.rfiPresenter();
            Preconditions.checkNotNull(rfiPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            PointListPresenter pointListPresenter = AppComponentImpl.this.dependencies.pointListPresenter();
            Preconditions.checkNotNull(pointListPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueTypeListCache issueTypeListCache = AppComponentImpl.this.dependencies.issueTypeListCache();
            Preconditions.checkNotNull(issueTypeListCache, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            FieldIssueListPresenter fieldIssueListPresenter = AppComponentImpl.this.dependencies.fieldIssueListPresenter();
            Preconditions.checkNotNull(fieldIssueListPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupStateHolder markupStateHolder = AppComponentImpl.this.dependencies.markupStateHolder();
            Preconditions.checkNotNull(markupStateHolder, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupSessionState markupSessionState = AppComponentImpl.this.dependencies.markupSessionState();
            Preconditions.checkNotNull(markupSessionState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueFormState issueFormState = AppComponentImpl.this.dependencies.issueFormState();
            Preconditions.checkNotNull(issueFormState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ResourceProvider resourceProvider = AppComponentImpl.this.dependencies.resourceProvider();
            Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            FeatureVisibility featureVisibility = AppComponentImpl.this.dependencies.featureVisibility();
            Preconditions.checkNotNull(featureVisibility, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ScreenListener screenListener = AppComponentImpl.this.dependencies.screenListener();
            Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            AppSettingsStore appSettingsStore = AppComponentImpl.this.dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            GeoRegionStore geoRegionStore = AppComponentImpl.this.dependencies.geoRegionStore();
            Preconditions.checkNotNull(geoRegionStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ModelPartCache modelPartCache = AppComponentImpl.this.dependencies.modelPartCache();
            Preconditions.checkNotNull(modelPartCache, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueEditor issueEditor = AppComponentImpl.this.dependencies.issueEditor();
            Preconditions.checkNotNull(issueEditor, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupEntityFactory markupEntityFactory = AppComponentImpl.this.dependencies.markupEntityFactory();
            Preconditions.checkNotNull(markupEntityFactory, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueFilterRepository issueFilterRepository = AppComponentImpl.this.dependencies.issueFilterRepository();
            Preconditions.checkNotNull(issueFilterRepository, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupState markupState = AppComponentImpl.this.dependencies.markupState();
            Preconditions.checkNotNull(markupState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupStyleState markupStyleState = AppComponentImpl.this.dependencies.markupStyleState();
            Preconditions.checkNotNull(markupStyleState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MeasurementState measurementState = AppComponentImpl.this.dependencies.measurementState();
            Preconditions.checkNotNull(measurementState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            BoundingBoxFlowStateManager boundingBoxFlowStateManager = AppComponentImpl.this.dependencies.boundingBoxFlowStateManager();
            Preconditions.checkNotNull(boundingBoxFlowStateManager, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            LoginManager loginManager = AppComponentImpl.this.dependencies.loginManager();
            Preconditions.checkNotNull(loginManager, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            DatabaseHelper databaseHelper = AppComponentImpl.this.dependencies.databaseHelper();
            Preconditions.checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            StringStore stringStore = AppComponentImpl.this.dependencies.stringStore();
            Preconditions.checkNotNull(stringStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ModelPartsStore modelPartsStore = AppComponentImpl.this.dependencies.modelPartsStore();
            Preconditions.checkNotNull(modelPartsStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IntegerStore integerStore = AppComponentImpl.this.dependencies.integerStore();
            Preconditions.checkNotNull(integerStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ViewerStateStore viewerStateStore = AppComponentImpl.this.dependencies.viewerStateStore();
            Preconditions.checkNotNull(viewerStateStore, "Cannot return null from a non-@Nullable component method");

            // Argument order must match the ViewerMarkupPresenter constructor exactly. Several
            // parameters sit next to each other with distinct types, but reordering within
            // same-typed runs would compile and miswire silently.
            ViewerMarkupPresenter viewerMarkupPresenter = new ViewerMarkupPresenter(
                    syncRepository,
                    calloutSyncManager,
                    issueSyncManager,
                    markupRepository,
                    wrapper,
                    issueViewerState,
                    modelPartSelectionHolder,
                    appNetworkMonitor,
                    issueListPresenter,
                    rfiPresenter,
                    pointListPresenter,
                    issueTypeListCache,
                    fieldIssueListPresenter,
                    markupStateHolder,
                    markupSessionState,
                    issueFormState,
                    resourceProvider,
                    featureVisibility,
                    screenListener,
                    appSettingsStore,
                    geoRegionStore,
                    modelPartCache,
                    issueEditor,
                    markupEntityFactory,
                    issueFilterRepository,
                    markupState,
                    markupStyleState,
                    measurementState,
                    boundingBoxFlowStateManager,
                    loginManager,
                    databaseHelper,
                    stringStore,
                    modelPartsStore,
                    integerStore,
                    viewerStateStore
            );
            return viewerMarkupPresenter;
        }

        /**
         * Builds a new PointPresenter from the point list presenter and a boolean setting, both
         * taken from the parent. Despite the method name, the result is a PointPresenter.
         */
        private PointPresenter buildSyncProvider() {
            // Cannot return null from a non-@Nullable component method
            PointListPresenter pointListPresenter = AppComponentImpl.this.dependencies.pointListPresenter();
            Preconditions.checkNotNull(pointListPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            FalseBooleanSetting falseBooleanSetting = AppComponentImpl.this.dependencies.falseBooleanSetting();
            // Checked like every other parent value. A missing setting stops the build instead of
            // defaulting.
            Preconditions.checkNotNull(falseBooleanSetting, "Cannot return null from a non-@Nullable component method");

            // Constructor order is pointListPresenter first, then the setting.
            PointPresenter viewerPointsPresenter = new PointPresenter(pointListPresenter, falseBooleanSetting);
            return viewerPointsPresenter;
        }

        /**
         * Sets the fragment's presenter from storageProvider and returns the same instance so
         * calls can be chained. The cast assumes that provider yields a
         * DownloadsNavigationPresenter; any other type throws ClassCastException at injection
         * time.
         */
        private DownloadsNavigationFragment injectStorageFile(DownloadsNavigationFragment instance) {
            DownloadsNavigationFragmentInjector.setPresenter(instance, (DownloadsNavigationPresenter) AppComponentImpl.this.storageProvider.get());
            return instance;
        }

        /**
         * Passes a newly created markup presenter into the fragment. Each injection builds its own
         * presenter rather than sharing one.
         */
        private MarkupStatusFilterFragment injectMarkupEditor(MarkupStatusFilterFragment instance) {
            MarkupStatusFilterFragmentInjector.injectAdapter(instance, createMarkupPresenter());
            return instance;
        }

        /**
         * Each RoleFragment injected here receives a newly created helper from
         * newPointRoleHelper().
         */
        private RoleFragment injectRoleFragment2(RoleFragment instance) {
            RoleFragmentInjector.injectPresenter(instance, newPointRoleHelper());
            return instance;
        }

        /**
         * Routes to the private helper. This interface entry point adds no logic of its own.
         */
        @Override
        public void injectViewerDrawerHelper(ViewerDrawerFragment instance) {
            injectViewerDrawer2(instance);
        }

        @Override
        public void injectWeatherSettingsHelper(TemperatureUnitsDialog instance) {
            injectWeatherSettings2(instance);
        }

        @Override
        public void injectChecklistTemplateItemHelper(ChecklistAttachmentsFragment instance) {
            injectChecklistItem(instance);
        }

        @Override
        public void injectWeatherWidgetFragment(WeatherWidgetFragment instance) {
            injectWeatherWidget2(instance);
        }

        /**
         * IssueDetailsView instances are injected through the issue details base helper, not a
         * view-specific one.
         */
        @Override
        public void injectDataBindingHelper(IssueDetailsView instance) {
            injectIssueDetailsBase(instance);
        }

        @Override
        public void injectFieldIssueTypeFilterFragment(FieldIssueTypeFilterFragment instance) {
            injectFieldIssueTypeFilter2(instance);
        }

        /**
         * Both this entry and injectMarkupEditor end in the same markup status filter wiring.
         */
        @Override
        public void injectMarkupHelper(MarkupStatusFilterFragment instance) {
            injectMarkupEditor(instance);
        }

        @Override
        public void injectDatePickerFragment(DatePickerFragment instance) {
            injectDatePickerFragment2(instance);
        }

        @Override
        public void injectCreateMarkupStatusSpinner(CreateMarkupStatusSpinner instance) {
            injectCreateMarkupStatusSpinner2(instance);
        }

        @Override
        public void injectFieldFilterHelper(FieldFilterSelectionListFragment instance) {
            injectFieldFilter2(instance);
        }

        @Override
        public void injectViewerFilterListAdapter(ViewerFilterListAdapter instance) {
            injectFilterListAdapter(instance);
        }

        @Override
        public void injectCreatePointFragment(CreatePointFragment instance) {
            injectCreatePointFragment2(instance);
        }

        @Override
        public void injectBrushSizeAdapter(BrushSizeAdapter instance) {
            injectBrushSizeAdapter2(instance);
        }

        @Override
        public void injectCreateIssueFragment(CreateIssueFragment instance) {
            injectCreateIssueFragment2(instance);
        }

        /**
         * DownloadsPageFragment goes through injectStorageView. The helper name differs from the
         * target type.
         */
        @Override
        public void injectStorageHelper(DownloadsPageFragment instance) {
            injectStorageView(instance);
        }

        @Override
        public void injectCalibrationFragment(CalibrationFragment instance) {
            injectCalibrationFragment2(instance);
        }

        @Override
        public void injectChecklistHelper(ChecklistSectionView instance) {
            injectChecklistSection(instance);
        }

        @Override
        public void injectChecklistTemplateItemsAdapter(ChecklistTemplateItemsAdapter instance) {
            injectChecklistAdapter(instance);
        }

        @Override
        public void injectFilterHelper(LocationFilterFragment instance) {
            injectFilterFragment(instance);
        }

        @Override
        public void injectProjectSelectionFragment(ProjectSelectionFragment instance) {
            injectProjectSelectionFragment2(instance);
        }

        @Override
        public void injectStorageViewPagerFragment(StorageViewPagerFragment instance) {
            injectStorageViewPager2(instance);
        }

        @Override
        public void injectFieldIssueStatusSpinner(FieldIssueStatusSpinner instance) {
            injectIssueStatusSpinner(instance);
        }

        @Override
        public void injectLauncherActivity(LauncherActivity instance) {
            injectLauncherActivity2(instance);
        }

        @Override
        public void injectCreateFieldIssueFragment(CreateFieldIssueFragment instance) {
            injectCreateFieldIssue2(instance);
        }

        @Override
        public void injectViewerFragment(ViewerFragment instance) {
            injectViewerFragment2(instance);
        }

        /**
         * ChecklistOverviewItemView is routed to injectHelperView.
         */
        @Override
        public void injectGraphicsHelper(ChecklistOverviewItemView instance) {
            injectHelperView(instance);
        }

        @Override
        public void injectMeasurementFragment(MeasurementFragment instance) {
            injectMeasurementFragment2(instance);
        }

        /**
         * RfiListFragment is routed to injectIssueDetail, not to an RFI-named helper.
         */
        @Override
        public void injectIssueListHelper(RfiListFragment instance) {
            injectIssueDetail(instance);
        }

        @Override
        public void injectRfiStatusSpinner(RfiStatusSpinner instance) {
            injectRfiStatusSpinner2(instance);
        }

        /**
         * PointEditorFragment is injected via injectEditorFragment.
         */
        @Override
        public void injectFieldHelper(PointEditorFragment instance) {
            injectEditorFragment(instance);
        }

        @Override
        public void injectCommentHelper(IssueCommentActivity instance) {
            injectIssueCommentActivity(instance);
        }

        /**
         * ChecklistFormView is routed to injectFieldView.
         */
        @Override
        public void injectFormHelper(ChecklistFormView instance) {
            injectFieldView(instance);
        }

        /**
         * AssigneeListFragment is routed to injectCommonActivity even though the target is a
         * fragment.
         */
        @Override
        public void injectCommonHelper(AssigneeListFragment instance) {
            injectCommonActivity(instance);
        }

        @Override
        public void injectStorageItemHelper(StorageContainerFragment instance) {
            injectStorageItemFragment(instance);
        }

        @Override
        public void injectMarkupToolsAdapter(MarkupToolsAdapter instance) {
            injectToolsAdapter(instance);
        }

        @Override
        public void injectChecklistItemHelper(ChecklistItemView instance) {
            injectChecklistItemView(instance);
        }

        @Override
        public void injectPhotoPagerFragment(PhotoPagerFragment instance) {
            injectPhotoPagerFragment2(instance);
        }

        /**
         * ViewerIssueListFragment is routed to injectIssueListViewer.
         */
        @Override
        public void injectViewerListHelper(ViewerIssueListFragment instance) {
            injectIssueListViewer(instance);
        }
    }
}
