package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.domain.manager.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterPresenter;
import com.evrinex.bim.docs.feature.field.issue.assignee.AssigneeListFragment;
import com.evrinex.bim.docs.issue.assignee.AssigneeListInjector;
import com.evrinex.bim.docs.feature.field.issue.assignee.AssigneePresenter;
import com.evrinex.bim.docs.issue.assignee.OwnerListFragment;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListModel;
import com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssueFragment;
import com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssueFragmentInjector;
import com.evrinex.bim.docs.login.LoginPresenter;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.PresenterInjector;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.BaseChecklistItemsAdapterInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemPhotosAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemPhotosAdapterInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemViewHolderInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragmentInjector;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionContainerFragment;
import com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionInjector;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterListFragment;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterListFragment;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterListFragmentInjector;
import com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupFragmentInjector;
import com.evrinex.bim.docs.ui.issues.common.officialresponse.OfficialResponseFragment;
import com.evrinex.bim.docs.ui.issues.common.officialresponse.OfficialResponseInjector;
import com.evrinex.bim.docs.ui.issues.list.projectissues.FieldIssueMetadataPresenter;
import com.evrinex.bim.docs.ui.issues.viewer.IssuePresenterInjector;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragment;
import com.evrinex.bim.docs.ui.issues.viewer.ViewerIssueFragmentInjector;
import com.evrinex.bim.docs.ui.photos.PhotoFragment;
import com.evrinex.bim.docs.ui.photos.PhotoFragmentMembersInjector;
import com.evrinex.bim.docs.ui.photos.PhotoPresenterRouter;
import com.evrinex.bim.docs.ui.photos.PhotoViewerPresenter;
import com.evrinex.bim.docs.ui.photos.SinglePhotoSelectionPresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationPresenter;
import com.evrinex.bim.docs.ui.viewer.ViewerFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerFragmentInjector2;
import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentPresenter;
import com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssuePresenter;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterFragment;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterListAdapter;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterListAdapterInjector;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPalettePresenter;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionRequest;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dagger component that builds the app's dependency graph from the AppComponent dependencies.
public final class AppComponentImpl implements ActivityComponentFactory {
    private final AppComponent dependencies;

    private Provider<LoginPresenter> repositoryProvider;

    private Provider<StatusPresenter> baseProvider;

    private Provider<DataMigrationManager> apiProvider;

    private Provider<LoginSessionStore> localDataProvider;

    private Provider<DraftOpenListModel> analyticsProvider;

    private Provider<RootCauseListModel> annotationFactory;

    private Provider<FieldIssueMetadataPresenter> issueListProvider;

    private Provider<PrecisionRequest> measureProvider;

    private Provider<ImageMarkupStateHolder> imageMarkupProvider;

    private Provider<DownloadsNavigationPresenter> storageProvider;

    public static final class Builder {
        private AppComponent dependencies;

        private Builder() {
        }

        public ActivityComponentFactory build() {
            // Fails here if setDependencies was never called, so a component is never built
            // without its AppComponent.
            Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
            return new AppComponentImpl(dependencies);
        }

        public Builder setDependencies(final AppComponent dependencies) {
            // Rejects a null argument at once, so a missing graph shows up at the call site, not
            // at the first lookup.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    /**
     * Adapts the AppComponent getter to a Provider, so each get() asks the component again and
     * holds no instance of its own.
     */
    private static class FalseBooleanSettingProvider implements Provider<FalseBooleanSetting> {
        private final AppComponent component;

        FalseBooleanSettingProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public FalseBooleanSetting get() {
            // The getter is not marked @Nullable, so a null result is a wiring error and fails
            // here instead of reaching a consumer.
            return Preconditions.checkNotNull(
                    component.getFalseBooleanSetting(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for ChecklistSignatureFlowStateManager; each get() goes back to the AppComponent
     * getter.
     */
    private static class AnalysisProvider implements Provider<ChecklistSignatureFlowStateManager> {
        private final AppComponent component;

        AnalysisProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public ChecklistSignatureFlowStateManager get() {
            // Same non-null rule: a null from getChecklistSignatureFlowStateManager throws here.
            return Preconditions.checkNotNull(
                    component.getChecklistSignatureFlowStateManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for IssueFilterRepository, read from the AppComponent on every get().
     */
    private static class ProjectProvider2 implements Provider<IssueFilterRepository> {
        private final AppComponent component;

        ProjectProvider2(final AppComponent component) {
            this.component = component;
        }

        @Override
        public IssueFilterRepository get() {
            return Preconditions.checkNotNull(
                    component.getIssueFilterRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for IssueSyncManager, read from the AppComponent on every get().
     */
    private static class IssueSyncManagerProvider implements Provider<IssueSyncManager> {
        private final AppComponent component;

        IssueSyncManagerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public IssueSyncManager get() {
            return Preconditions.checkNotNull(
                    component.getIssueSyncManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for ActivityResultSubject, read from the AppComponent on every get().
     */
    private static class BaseFragmentProvider implements Provider<ActivityResultSubject> {
        private final AppComponent component;

        BaseFragmentProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public ActivityResultSubject get() {
            return Preconditions.checkNotNull(
                    component.getActivityResultSubject(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for IssueRequestBuilder, read from the AppComponent on every get().
     */
    private static class ProjectProvider implements Provider<IssueRequestBuilder> {
        private final AppComponent component;

        ProjectProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public IssueRequestBuilder get() {
            return Preconditions.checkNotNull(
                    component.getIssueRequestBuilder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for DatePickerModel, read from the AppComponent on every get().
     */
    private static class DatePickerProvider implements Provider<DatePickerModel> {
        private final AppComponent component;

        DatePickerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public DatePickerModel get() {
            return Preconditions.checkNotNull(
                    component.getDatePickerModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Builds presenters and fills fragment and adapter fields from the outer AppComponent
     * dependencies. Each new... method makes a fresh object per call, and each inject... method
     * returns the same instance it was given.
     */
    private final class MembersInjectorImpl implements ComponentInjector {
        /**
         * Takes the photo attachment store and the toggle subject; a null from either getter
         * throws before the presenter is made.
         */
        private SinglePhotoSelectionPresenter newPhotoPresenter() {
            return new SinglePhotoSelectionPresenter(
                    Preconditions.checkNotNull(
                            dependencies.getPhotoAttachmentStore(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getToggleSubject(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        private CreateIssuePresenter newCreateIssuePresenter() {
            return new CreateIssuePresenter(
                    Preconditions.checkNotNull(
                            dependencies.getIssueFormState(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Argument order must match the CreateContentPresenter constructor. createSheetComponent()
         * is the only argument not read from the dependencies, and a new one is made on each call.
         */
        private CreateContentPresenter newCreateContentPresenter() {
            return new CreateContentPresenter(
                    Preconditions.checkNotNull(
                            dependencies.getResourceProvider(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getIssueViewerState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getAppSettingsStore(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getIssueFormState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getFileNavigator(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getProjectManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getScreenListener(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getMeasurementState(), "Cannot return null from a non-@Nullable component method"),
                    createSheetComponent(),
                    Preconditions.checkNotNull(
                            dependencies.getFileViewerManager(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Combines two provider-backed presenters with a fresh SinglePhotoSelectionPresenter, so
         * only the third part is new on every call.
         */
        private PhotoPresenterRouter newPhotoListPresenter() {
            return new PhotoPresenterRouter(
                    issueAttachmentPhotoPresenterProvider.get(),
                    issuePhotoPresenterProvider.get(),
                    newPhotoPresenter());
        }

        /**
         * Uses the same toggle subject as newPhotoPresenter, so the gallery and single-photo
         * presenters read one shared source.
         */
        private PhotoViewerPresenter newPhotoGalleryPresenter() {
            return new PhotoViewerPresenter(
                    Preconditions.checkNotNull(
                            dependencies.getToggleSubject(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Each injection gets its own controller from createFilterController().
         */
        private PrefixFilterListFragment injectFilterFragment(PrefixFilterListFragment instance) {
            PrefixFilterListFragmentInjector.injectPresenter(instance, createFilterController());
            return instance;
        }

        private ColorPalettePresenter newColorPalettePresenter() {
            return new ColorPalettePresenter(
                    Preconditions.checkNotNull(
                            dependencies.getMarkupState(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The presenter comes from markupPresenterProvider, so its scope decides whether fragments
         * share one presenter.
         */
        private ImageMarkupFragment injectImageMarkupFragment2(ImageMarkupFragment instance) {
            ImageMarkupFragmentInjector.injectPresenter(
                    instance,
                    markupPresenterProvider.get());
            return instance;
        }

        /**
         * The presenter is set before the image loader. Both are required, and a null loader
         * throws during injection.
         */
        private PhotoFragment injectPhotoFragment2(PhotoFragment instance) {
            PhotoFragmentMembersInjector.injectPresenter(instance, newPhotoGalleryPresenter());
            PhotoFragmentMembersInjector.injectImageLoader(
                    instance,
                    Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The viewer controller comes from a provider, but the data binder is built fresh for each
         * fragment.
         */
        private ViewerFragment injectViewerFragment2(ViewerFragment instance) {
            ViewerFragmentInjector2.setViewerController(instance, viewerHolderProvider.get());
            ViewerFragmentInjector2.setDataBinder(instance, newFieldPhotoHelper());
            return instance;
        }

        /**
         * Three store and helper fields are filled from the dependencies first, then the presenter
         * from provideIssueViewerController(). Any null getter stops injection part-way, with
         * earlier fields already set.
         */
        private IssueViewerFragment injectIssueViewerFragment(IssueViewerFragment instance) {
            ViewerIssueFragmentInjector.injectDataStore(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getAssigneeManager(), "Cannot return null from a non-@Nullable component method"));
            ViewerIssueFragmentInjector.injectIssueHelper(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getIssueTextHelper(), "Cannot return null from a non-@Nullable component method"));
            ViewerIssueFragmentInjector.injectPhotoManager(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getPhotoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
            IssuePresenterInjector.injectPresenter(instance, provideIssueViewerController());
            return instance;
        }

        /**
         * Only the repository field is set, using the app settings store shared with other
         * presenters here.
         */
        private ViewerFilterListAdapter injectFilterListAdapter(ViewerFilterListAdapter instance) {
            ViewerFilterListAdapterInjector.injectRepository(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getAppSettingsStore(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private ViewerFilterFragment injectViewerFilterPresenter(ViewerFilterFragment instance) {
            ViewerFilterFragmentInjector.injectPresenter(instance, newViewerFilter());
            return instance;
        }

        /**
         * The presenter is a fresh object from newFileSelector() on every injection.
         */
        private FieldIssueFragment injectChecklistAdapter(FieldIssueFragment instance) {
            FieldIssueFragmentInjector.setPresenter(instance, newFileSelector());
            return instance;
        }

        /**
         * The presenter comes from filterSelectionPresenterProvider, so sharing follows that
         * provider's scope.
         */
        private FilterSelectionContainerFragment injectFilterHelper(FilterSelectionContainerFragment instance) {
            FilterSelectionInjector.injectPresenter(instance, filterSelectionPresenterProvider.get());
            return instance;
        }

        private OfficialResponseFragment injectOfficialResponseFragment2(
                OfficialResponseFragment instance) {
            OfficialResponseInjector.injectPresenter(instance, newOfficialResponse());
            return instance;
        }

        /**
         * Each dialog gets its own presenter from createFilterPresenter2().
         */
        private PointTypeFilterListFragment injectFilterDialog2(PointTypeFilterListFragment instance) {
            PointTypeFilterListFragmentInjector.injectPresenter(instance, createFilterPresenter2());
            return instance;
        }

        /**
         * The presenter comes from a provider, while the photo picker and the feature-flag helper
         * are set directly. The same newFieldPhotoHelper() factory also serves ViewerFragment, but
         * each call makes a separate object.
         */
        private ChecklistItemsFragment injectChecklistItemsFragment2(ChecklistItemsFragment instance) {
            ChecklistItemsFragmentInjector.injectPresenter(instance, checklistItemsPresenterProvider.get());
            ChecklistItemsFragmentInjector.injectPhotoHelper(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getPhotoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
            ChecklistItemsFragmentInjector.injectFeatureFlags(instance, newFieldPhotoHelper());
            return instance;
        }

        private ChecklistItemPhotosAdapter injectPhotosAdapter(ChecklistItemPhotosAdapter instance) {
            ChecklistItemPhotosAdapterInjector.injectHelper(
                    instance,
                    Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * A new, empty ItemListPresenter is made here with no dependencies, so nothing can fail
         * during this injection.
         */
        private OwnerListFragment injectItemListAdapter(OwnerListFragment instance) {
            PresenterInjector.injectPresenter(instance, new ItemListPresenter<>());
            return instance;
        }

        /**
         * The same UserRepository getter supplies both the presenter's constructor argument and
         * the fragment's store field.
         */
        private AssigneeListFragment injectChecklistDetails(AssigneeListFragment instance) {
            AssigneeListInjector.injectPresenter(instance, newChecklistItemsPresenter());
            AssigneeListInjector.injectStore(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Made fresh for each AssigneeListFragment, from the list model, the assignee manager and
         * the user repository.
         */
        private AssigneePresenter newChecklistItemsPresenter() {
            return new AssigneePresenter(
                    Preconditions.checkNotNull(
                            dependencies.getAssigneeListModel(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getAssigneeManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Five required stores, passed in constructor order; the first null getter throws and the
         * presenter is not made.
         */
        private ChecklistStatusFilterPresenter newChecklistPresenter() {
            return new ChecklistStatusFilterPresenter(
                    Preconditions.checkNotNull(
                            dependencies.getChecklistStatusFilterStore(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getResourceProvider(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getFilterViewModel(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getIssueFilterRepository(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getAppSettingsStore(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Three fields are set by two injector classes: the local store by the base adapter
         * injector, and the status and entity helpers by the view holder injector.
         */
        private ChecklistItemsAdapter injectChecklistItemFragment(ChecklistItemsAdapter instance) {
            BaseChecklistItemsAdapterInjector.injectLocalStore(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getAssigneeManager(), "Cannot return null from a non-@Nullable component method"));
            ChecklistItemViewHolderInjector.injectStatusHelper(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getIssueTextHelper(), "Cannot return null from a non-@Nullable component method"));
            ChecklistItemViewHolderInjector.injectEntityHelper(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getDateFormatter(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }
}
