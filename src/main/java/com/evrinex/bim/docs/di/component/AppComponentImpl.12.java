package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.feature.issue.common.annotation.AnnotationPresenter;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.attributes.list.SingleSelectionItemsPresenter;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenBasePresenter;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoader;
import com.evrinex.bim.docs.feature.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListView;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerPresenter;
import com.evrinex.bim.docs.ui.common.datepicker.PresenterInjector;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.MarkupPresenter;
import com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListPresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.PointIssuesPresenter;
import com.evrinex.bim.docs.ui.issues.point.RobotController;
import com.evrinex.bim.docs.ui.issues.point.RobotFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotFragmentAccessor;
import com.evrinex.bim.docs.ui.issues.viewer.IssuePresenter;
import com.evrinex.bim.MarkupListAdapter;
import com.evrinex.bim.MarkupListAdapter_MembersInjector;
import com.evrinex.bim.MarkupListFragment;
import com.evrinex.bim.MarkupListFragment_MembersInjector;
import com.evrinex.bim.MarkupListPresenter;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFolderFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFolderFragmentInjector;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFolderPresenter;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerFragment;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerFragmentInjector;
import com.evrinex.bim.docs.util.DateFormatter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    private Provider<OfflineDownloadManager> offlineDownloadManagerProvider;

    private Provider<AppStateManager> dataProvider;

    private Provider<FieldIssueListPresenter> listPresenterProvider;

    private Provider<CrashReporter> crashReporterProvider;

    private Provider<OfflineFileStore> configProvider;

    private Provider<DatePickerPresenter> datePickerPresenterProvider;

    private Provider<MarkupStateHolder> imageMarkupProvider;

    private Provider<AssigneeDataStore> assigneeProvider;

    private Provider<DraftOpenBasePresenter> activityConfigProvider;

    private Provider<AnnotationPresenter> annotationPresenter;

    private Provider<MarkupPresenter> markupPresenterProvider;

    private Provider<StatusPresenter> baseProvider;

    private Provider<LoginSessionStore> localDataProvider;

    /**
     * Single source for every dependency taken by the nested providers and by MembersInjectorImpl.
     * It is read on each get() or inject call, so values are fetched lazily and never stored here.
     */
    private final AppDependencies dependencies;

    /**
     * Adapts dependencies.assigneeListModel() to a Provider. Each get() calls the dependency
     * method again, so whether the same instance comes back depends on AppDependencies alone.
     */
    private static class CommonProvider implements Provider<AssigneeListModel> {
        private final AppDependencies component;

        CommonProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public AssigneeListModel get() {
            AssigneeListModel instance = component.assigneeListModel();
            // Null is refused here so that whoever calls get() never receives a null model. The
            // same check is repeated in each provider below.
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Provider wrapper over dependencies.dueDateFilterModel(), with the same null rule as
     * CommonProvider.
     */
    private static class DueDateFilterProvider implements Provider<DueDateFilterModel> {
        private final AppDependencies component;

        DueDateFilterProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public DueDateFilterModel get() {
            DueDateFilterModel instance = component.dueDateFilterModel();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Wraps dependencies.statusAllLoader() despite the class name. The name does not match the
     * type it provides.
     */
    private static class MarkupProvider implements Provider<StatusAllLoader> {
        private final AppDependencies component;

        MarkupProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public StatusAllLoader get() {
            StatusAllLoader instance = component.statusAllLoader();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Wraps dependencies.customAttributeRepository(). The class name does not describe the type
     * provided.
     */
    private static class ContextProvider implements Provider<CustomAttributeRepository> {
        private final AppDependencies component;

        ContextProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public CustomAttributeRepository get() {
            CustomAttributeRepository instance = component.customAttributeRepository();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Provider wrapper over dependencies.datePickerModel(), with the same null rule as
     * CommonProvider.
     */
    private static class DatePickerProvider implements Provider<DatePickerModel> {
        private final AppDependencies component;

        DatePickerProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public DatePickerModel get() {
            DatePickerModel instance = component.datePickerModel();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Wraps dependencies.issueFilterRepository(). The class name does not describe the type
     * provided.
     */
    private static class ProjectProvider2 implements Provider<IssueFilterRepository> {
        private final AppDependencies component;

        ProjectProvider2(AppDependencies component) {
            this.component = component;
        }

        @Override
        public IssueFilterRepository get() {
            IssueFilterRepository instance = component.issueFilterRepository();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Provider wrapper over dependencies.pointListPresenter(), with the same null rule as
     * CommonProvider.
     */
    private static class PointListPresenterProvider implements Provider<PointListPresenter> {
        private final AppDependencies component;

        PointListPresenterProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public PointListPresenter get() {
            PointListPresenter instance = component.pointListPresenter();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Inner class, not static, because it reads the outer instance's dependencies and provider
     * fields. Each inject method writes members into an instance it was given and returns that
     * same instance so calls can be chained.
     */
    private final class MembersInjectorImpl implements ComponentInjector {
        /**
         * Creates a new IssuePresenter on every call. The nine arguments are passed in constructor
         * order, so adding or moving one means changing both sides. Any null dependency throws
         * before the constructor runs.
         */
        private IssuePresenter provideIssueViewerController() {
            return new IssuePresenter(Preconditions.checkNotNull(
                    dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.markupStateHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.featureVisibility(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Sets the presenter from datePickerPresenterProvider. That field must already be set
         * before this runs, otherwise the call throws a NullPointerException.
         */
        private DatePickerFragment injectDatePickerFragment2(
                DatePickerFragment instance
        ) {
            PresenterInjector.injectPresenter(instance, datePickerPresenterProvider.get());

            return instance;
        }

        private MarkupListAdapter injectMarkupListAdapter2(
                MarkupListAdapter instance
        ) {
            // The date formatter is checked for null when the adapter is injected, not when the
            // component is built.
            MarkupListAdapter_MembersInjector
                    .injectHelper(instance, Preconditions.checkNotNull(
                            dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Gives the fragment a presenter from newDrawerHelper(), which is called once for each
         * injection.
         */
        private ViewerDrawerFragment injectViewerDrawer2(
                ViewerDrawerFragment instance
        ) {
            ViewerDrawerFragmentInjector.injectPresenter(instance, newDrawerHelper());

            return instance;
        }

        /**
         * Creates a new single-selection presenter on each call, built on
         * dependencies.issueListModel().
         */
        private SingleSelectionItemsPresenter<TitledItemListView> provideItemListPresenter() {
            return new SingleSelectionItemsPresenter<>(Preconditions.checkNotNull(
                    dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Builds a new PointIssuesPresenter. Arguments go in constructor order.
         * createSheetComponent() sits between issueFormState and issueTypeListCache, and unlike
         * the rest it is not null-checked here.
         */
        private PointIssuesPresenter provideViewerListPresenter() {
            return new PointIssuesPresenter(Preconditions.checkNotNull(
                    dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.fileEntityCache(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"), createSheetComponent(),
                    Preconditions.checkNotNull(
                            dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The presenter comes from downloadsFolderPresenterProvider, so the fragment is given
         * whatever instance that provider returns.
         */
        private DownloadsFolderFragment injectStorageFragment(
                DownloadsFolderFragment instance
        ) {
            DownloadsFolderFragmentInjector.setPresenter(instance, downloadsFolderPresenterProvider.get());

            return instance;
        }

        /**
         * Sets the fragment's presenter from markupViewModel.get(). No null check is made on that
         * result here.
         */
        private MarkupListFragment injectMarkupListFragment2(
                MarkupListFragment instance
        ) {
            MarkupListFragment_MembersInjector
                    .injectPresenter(instance, markupViewModel.get());

            return instance;
        }

        /**
         * Sets two members. The listener comes from issuePointController and is not null-checked.
         * The database helper is null-checked before it is assigned.
         */
        private RobotFragment injectRobotFragment2(RobotFragment instance) {
            RobotFragmentAccessor
                    .setRobotListener(instance, issuePointController.get());
            RobotFragmentAccessor
                    .setDatabase(instance, Preconditions.checkNotNull(
                            dependencies.databaseHelper(), "Cannot return null from a non-@Nullable component method"));

            return instance;
        }
    }
}
