package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.core.sync.UserManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.core.sync.appstate.ProjectSyncManager;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFragment;
import com.evrinex.bim.docs.checklist.signature.FieldInjector;
import com.evrinex.bim.docs.features.documents.info.view.DocumentInfoFragment;
import com.evrinex.bim.docs.features.documents.info.view.DocumentInfoFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypePresenter;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.feature.issue.details.custom.IssueCustomDetailsFragment;
import com.evrinex.bim.docs.feature.issue.details.custom.IssueCustomDetailsFragmentInjector;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.viewer.fragment.PointFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.PointFragmentInjector;
import com.evrinex.bim.docs.login.LoginPresenter;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistDetailsPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragmentInjector;
import com.evrinex.bim.docs.ui.filters.filterlist.FilterListFragment;
import com.evrinex.bim.docs.ui.filters.filterlist.FilterListInjector;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesFragmentInjector;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentPresenter;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector;
import com.evrinex.bim.docs.ui.issues.details.point.PointDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.point.PointPresenterInjector;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapterSetters;
import com.evrinex.bim.docs.ui.issues.list.IssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.IssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.status.PointStatusPresenter;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssuePresenterInjector;
import com.evrinex.bim.docs.ui.issues.viewer.ViewerIssueFragmentInjector;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryPresenter;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayoutInjector;
import com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionPresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsPagePresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsPagePresenterFactory;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerPresenter;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.GlideImageLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds activity-level objects from an AppComponent, which supplies every shared dependency.
 * Nothing here caches those dependencies; each request goes back to the component.
 */
public final class AppComponentImpl implements ActivityComponentFactory {

    /**
     * Source of every dependency used below. It is fixed at construction, so every activity
     * component made here shares the same parent.
     */
    private final AppComponent dependencies;

    /**
     * These Provider fields are held per instance. Each get() call decides for itself whether it
     * returns a new or a shared object.
     */
    private Provider<LoginPresenter> repositoryProvider;

    private Provider<LoginSessionStore> localDataProvider;

    private Provider<AppStateManager> dataProvider;

    private Provider<RootCauseListModel> annotationFactory;

    private Provider<DataMigrationManager> apiProvider;

    private Provider<DatabaseHelper> databaseProvider;

    private Provider<StatusPresenter> baseProvider;

    private Provider<MarkupStateHolder> imageMarkupProvider;

    private Provider<PhotoGalleryPresenter> photosProvider;

    private Provider<FileViewerPresenter> webViewerProvider;

    private Provider<IssuePresenter> issueListViewer;

    private Provider<ChecklistDetailsPresenter> checklistOverviewProvider;

    private Provider<FieldIssuePresenter> issueListViewerProvider;

    /**
     * Adapts the component's checklistFormStore() into a Provider. get() calls the component again
     * every time, so any scoping comes from the component, not from this wrapper.
     */
    private static class ChecklistFormStoreProvider implements Provider<ChecklistFormStore> {
        private final AppComponent appComponent;

        ChecklistFormStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChecklistFormStore get() {
            ChecklistFormStore checklistFormStore = appComponent.checklistFormStore();
            // A null from the component fails here with a NullPointerException carrying this
            // message. It does not surface later inside the object that receives the value.
            Preconditions.checkNotNull(checklistFormStore, "Cannot return null from a non-@Nullable component method");
            return checklistFormStore;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class UserManagerProvider implements Provider<UserManager> {
        private final AppComponent appComponent;

        UserManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserManager get() {
            UserManager userManager = appComponent.userManager();
            Preconditions.checkNotNull(userManager, "Cannot return null from a non-@Nullable component method");
            return userManager;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class IssueFilterRepositoryProvider implements Provider<IssueFilterRepository> {
        private final AppComponent appComponent;

        IssueFilterRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IssueFilterRepository get() {
            IssueFilterRepository issueFilterRepository = appComponent.issueFilterRepository();
            Preconditions.checkNotNull(issueFilterRepository, "Cannot return null from a non-@Nullable component method");
            return issueFilterRepository;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class IssueSyncManagerProvider implements Provider<IssueSyncManager> {
        private final AppComponent appComponent;

        IssueSyncManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IssueSyncManager get() {
            IssueSyncManager issueSyncManager = appComponent.issueSyncManager();
            Preconditions.checkNotNull(issueSyncManager, "Cannot return null from a non-@Nullable component method");
            return issueSyncManager;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class SignatureFlowStateManagerProvider implements Provider<ChecklistSignatureFlowStateManager> {
        private final AppComponent appComponent;

        SignatureFlowStateManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChecklistSignatureFlowStateManager get() {
            ChecklistSignatureFlowStateManager signatureFlowStateManager = appComponent.signatureFlowStateManager();
            Preconditions.checkNotNull(signatureFlowStateManager, "Cannot return null from a non-@Nullable component method");
            return signatureFlowStateManager;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class DataMigrationManagerProvider implements Provider<DataMigrationManager> {
        private final AppComponent appComponent;

        DataMigrationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataMigrationManager get() {
            DataMigrationManager dataMigrationManager = appComponent.dataMigrationManager();
            Preconditions.checkNotNull(dataMigrationManager, "Cannot return null from a non-@Nullable component method");
            return dataMigrationManager;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class ActivityResultSubjectProvider implements Provider<ActivityResultSubject> {
        private final AppComponent appComponent;

        ActivityResultSubjectProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityResultSubject get() {
            ActivityResultSubject activityResultSubject = appComponent.activityResultSubject();
            Preconditions.checkNotNull(activityResultSubject, "Cannot return null from a non-@Nullable component method");
            return activityResultSubject;
        }
    }

    /**
     * The only way to create an AppComponentImpl, because the constructor of Builder is private
     * and build() is the single exit point.
     */
    public static final class Builder {
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null immediately. A null argument can therefore never be the reason build()
            // fails.
            Preconditions.checkNotNull(appComponent);
            // Calling this again replaces the earlier component; the last call wins.
            this.appComponent = appComponent;
            return this;
        }

        public ActivityComponentFactory build() {
            // Throws IllegalStateException if appComponent(...) was never called. No half-wired
            // factory is ever returned.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AppComponentImpl(appComponent);
        }

        private Builder() {}
    }

    /**
     * Builds and injects screen objects. It reads the outer dependencies on every call, so two
     * screens get whatever the component returns each time rather than a copy held here.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Creates a new IssueTypePresenter on every call. All five inputs are checked for null
         * before construction, so a failure names no partially built presenter.
         */
        private IssueTypePresenter createItemPresenter() {
            IssueTypeDataSource issueTypeDataSource = dependencies.issueTypeDataSource();
            Preconditions.checkNotNull(issueTypeDataSource, "Cannot return null from a non-@Nullable component method");
            ResourceProvider resourceProvider = dependencies.resourceProvider();
            Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
            FilterViewModel filterViewModel = dependencies.filterViewModel();
            Preconditions.checkNotNull(filterViewModel, "Cannot return null from a non-@Nullable component method");
            IssueFilterRepository issueFilterRepository = dependencies.issueFilterRepository();
            Preconditions.checkNotNull(issueFilterRepository, "Cannot return null from a non-@Nullable component method");
            AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
            // Argument order must match the IssueTypePresenter constructor. Several of these types
            // could not be swapped safely if the signature changes.
            return new IssueTypePresenter(issueTypeDataSource, resourceProvider, filterViewModel,
                    issueFilterRepository, appSettingsStore);
        }

        /**
         * Fills the fragment's fields in place and returns the same instance, so callers may chain
         * on it.
         */
        private ChecklistOverviewFragment injectChecklistOverviewFragment(
                ChecklistOverviewFragment checklistOverviewFragment) {
            // The presenter comes from checklistOverviewProvider. Whether it is shared between
            // fragments depends on that provider, not on this method.
            ChecklistOverviewFragmentInjector.injectPresenter(checklistOverviewFragment,
                    checklistOverviewProvider.get());
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            ChecklistOverviewFragmentInjector.injectAssigneeManager(checklistOverviewFragment, assigneeManager);
            LbsEntityCache lbsEntityCache = dependencies.lbsEntityCache();
            Preconditions.checkNotNull(lbsEntityCache, "Cannot return null from a non-@Nullable component method");
            ChecklistOverviewFragmentInjector.injectLbsEntityCache(checklistOverviewFragment, lbsEntityCache);
            DateFormatter dateFormatter = dependencies.dateFormatter();
            Preconditions.checkNotNull(dateFormatter, "Cannot return null from a non-@Nullable component method");
            ChecklistOverviewFragmentInjector.injectDateFormatter(checklistOverviewFragment, dateFormatter);
            return checklistOverviewFragment;
        }

        /**
         * Base-class fields (assignee manager, text helper, image loader, settings) are set first.
         * The presenter is set last, after those fields are already in place.
         */
        private IssueCustomDetailsFragment injectIssueDetailsBase(IssueCustomDetailsFragment instance) {
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectAssigneeManager(instance, assigneeManager);
            IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
            Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectIssueTextHelper(instance, issueTextHelper);
            GlideImageLoader imageLoader = dependencies.imageLoader();
            Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectImageLoader(instance, imageLoader);
            AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectAppSettingsStore(instance, appSettingsStore);
            // A new details presenter is created for each fragment injected.
            IssueCustomDetailsFragmentInjector.injectPresenter(instance, createIssueDetailsPresenter());
            return instance;
        }

        /**
         * Only the image loader is injected; the layout receives nothing else from here.
         */
        private PhotoStripLayout injectPhotoStripLayout(PhotoStripLayout instance) {
            GlideImageLoader imageLoader = dependencies.imageLoader();
            Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
            PhotoStripLayoutInjector.injectImageLoader(instance, imageLoader);
            return instance;
        }

        /**
         * Each fragment gets the presenter returned by provideViewerListPresenter() at injection
         * time.
         */
        private ViewerPointListFragment injectViewerPointListFragment(ViewerPointListFragment fragment) {
            ViewerPointListFragmentInjector.injectPresenter(fragment, provideViewerListPresenter());
            return fragment;
        }

        /**
         * Creation goes through DownloadsPagePresenterFactory rather than a constructor. Only the
         * project manager is passed in.
         */
        private DownloadsPagePresenter createStoragePresenter() {
            ProjectManager projectManager = dependencies.projectManager();
            Preconditions.checkNotNull(projectManager, "Cannot return null from a non-@Nullable component method");
            return DownloadsPagePresenterFactory.create(projectManager);
        }

        /**
         * Creates a new PointStatusPresenter per call from four shared dependencies, each rejected
         * if null.
         */
        private PointStatusPresenter createIssueStatusPresenter() {
            IssueSyncManager issuesSync = dependencies.issueSyncManager();
            Preconditions.checkNotNull(issuesSync, "Cannot return null from a non-@Nullable component method");
            PointListPresenter pointListPresenter = dependencies.pointListPresenter();
            Preconditions.checkNotNull(pointListPresenter, "Cannot return null from a non-@Nullable component method");
            MarkupPermissionHelper permissionHelper = dependencies.markupPermissionHelper();
            Preconditions.checkNotNull(permissionHelper, "Cannot return null from a non-@Nullable component method");
            ScreenListener screenListener = dependencies.screenListener();
            Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
            return new PointStatusPresenter(issuesSync, pointListPresenter, permissionHelper,
                    screenListener);
        }

        /**
         * The presenter is taken from documentRepository.get() each time a fragment is injected.
         */
        private ChecklistSignatureFragment analysisFragment(ChecklistSignatureFragment instance) {
            FieldInjector.injectPresenter(instance, documentRepository.get());
            return instance;
        }

        /**
         * The presenter is taken from filterAdapter.get() each time a fragment is injected.
         */
        private FilterListFragment injectFilterPresenter(FilterListFragment instance) {
            FilterListInjector.injectPresenter(instance, filterAdapter.get());
            return instance;
        }

        /**
         * Each fragment receives a presenter built fresh by newWeatherPresenter().
         */
        private PointActivitiesFragment injectActivitiesFragment(PointActivitiesFragment fragment) {
            PointActivitiesFragmentInjector.injectPresenter(fragment, newWeatherPresenter());
            return fragment;
        }

        /**
         * Each fragment receives the presenter returned by buildSyncProvider().
         */
        private PointFragment injectInputFragment(PointFragment fragment) {
            PointFragmentInjector.injectPresenter(fragment, buildSyncProvider());
            return fragment;
        }

        /**
         * Requires seven dependencies. Any null among them stops construction with the
         * component-method message before CommentPresenter is created.
         */
        private CommentPresenter createCommentPresenter() {
            IssueSyncManager issuesSync = dependencies.issueSyncManager();
            Preconditions.checkNotNull(issuesSync, "Cannot return null from a non-@Nullable component method");
            FieldIssueListPresenter presenter = dependencies.fieldIssueListPresenter();
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable component method");
            AppNetworkMonitor appNetworkMonitor = dependencies.networkMonitor();
            Preconditions.checkNotNull(appNetworkMonitor, "Cannot return null from a non-@Nullable component method");
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            ResourceProvider resourceProvider = dependencies.resourceProvider();
            Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
            PhotoSourceSubject photoSourceSubject = dependencies.photoSourceSubject();
            Preconditions.checkNotNull(photoSourceSubject, "Cannot return null from a non-@Nullable component method");
            AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
            // Argument order must match the CommentPresenter constructor exactly.
            return new CommentPresenter(issuesSync, presenter, appNetworkMonitor, assigneeManager,
                    resourceProvider, photoSourceSubject, appSettingsStore);
        }

        /**
         * Creates a new presenter on each call. Note that the project sync manager is read from
         * appProjectSyncManager(), not from a method named projectSyncManager.
         */
        private ProjectSelectionPresenter createProjectSelection() {
            SelectionIdHolder selectionIdHolder = dependencies.selectionIdHolder();
            Preconditions.checkNotNull(selectionIdHolder, "Cannot return null from a non-@Nullable component method");
            ProjectManager projectManager = dependencies.projectManager();
            Preconditions.checkNotNull(projectManager, "Cannot return null from a non-@Nullable component method");
            LoginManager loginManager = dependencies.loginManager();
            Preconditions.checkNotNull(loginManager, "Cannot return null from a non-@Nullable component method");
            ScreenListener screenListener = dependencies.screenListener();
            Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
            ProjectSyncManager projectSyncManager = dependencies.appProjectSyncManager();
            Preconditions.checkNotNull(projectSyncManager, "Cannot return null from a non-@Nullable component method");
            return new ProjectSelectionPresenter(selectionIdHolder, projectManager, loginManager,
                    screenListener, projectSyncManager);
        }

        /**
         * The presenter is created anew for each fragment injected.
         */
        private DocumentInfoFragment injectDocumentInfoFragment(DocumentInfoFragment instance) {
            DocumentInfoFragmentInjector.injectPresenter(instance, createDocumentInfoPresenter());
            return instance;
        }

        /**
         * Despite the method name, this injects an IssueListAdapter. It only sets the three shared
         * helpers held by the base setters.
         */
        private IssueListAdapter injectIssueListFragment(IssueListAdapter instance) {
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            BaseIssueListAdapterSetters.injectAssigneeManager(instance, assigneeManager);
            IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
            Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
            BaseIssueListAdapterSetters.injectIssueTextHelper(instance, issueTextHelper);
            DateFormatter dateFormatter = dependencies.dateFormatter();
            Preconditions.checkNotNull(dateFormatter, "Cannot return null from a non-@Nullable component method");
            BaseIssueListAdapterSetters.injectDateFormatter(instance, dateFormatter);
            return instance;
        }

        /**
         * Repeats the base details injection used for IssueCustomDetailsFragment, then sets the
         * point-specific presenter last.
         */
        private PointDetailsFragment injectPointDetailsFragment(PointDetailsFragment fragment) {
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectAssigneeManager(fragment, assigneeManager);
            IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
            Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectIssueTextHelper(fragment, issueTextHelper);
            GlideImageLoader imageLoader = dependencies.imageLoader();
            Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectImageLoader(fragment, imageLoader);
            AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectAppSettingsStore(fragment, appSettingsStore);
            PointPresenterInjector.injectPresenter(fragment, buildIssuePointDetails());
            return fragment;
        }

        /**
         * Shared viewer fields are set through ViewerIssueFragmentInjector before the RFI
         * presenter is attached.
         */
        private RfiIssueFragment injectRfiIssueFragment(RfiIssueFragment fragment) {
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            ViewerIssueFragmentInjector.injectAssigneeManager(fragment, assigneeManager);
            IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
            Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
            ViewerIssueFragmentInjector.injectIssueTextHelper(fragment, issueTextHelper);
            PhotoSourcePicker photoSourcePicker = dependencies.photoSourcePicker();
            Preconditions.checkNotNull(photoSourcePicker, "Cannot return null from a non-@Nullable component method");
            ViewerIssueFragmentInjector.injectPhotoSourcePicker(fragment, photoSourcePicker);
            // A new issue viewer presenter is built for each fragment injected.
            RfiIssuePresenterInjector.injectPresenter(fragment, createIssueViewer());
            return fragment;
        }
    }
}
