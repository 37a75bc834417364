/*
 * Builds the app-level dependency graph on top of an ApplicationComponent and injects dependencies
 * into the app's screens, views and adapters. A caller gets a Builder from builder(), hands it a
 * non-null ApplicationComponent, then calls build(), which creates the component over that parent.
 * Two small adapters wrap the parent's resourceProvider() and activityResultSubject() accessors as
 * Provider objects and reject a null result on every get(). The Provider fields hold the sources
 * for screen state, repositories, sync managers, presenters and routing. The inner
 * ComponentInjectorImpl gives each supported target type one inject overload, which forwards the
 * target to the helper named for that type.
 */
package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.LocalDataManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.domain.sync.PreferencesHelper;
import com.evrinex.bim.docs.domain.sync.ProjectSyncManager;
import com.evrinex.bim.docs.domain.sync.repository.ChecklistRepository;
import com.evrinex.bim.docs.domain.sync.repository.DailyLogRepository;
import com.evrinex.bim.docs.domain.sync.repository.DocumentRepository;
import com.evrinex.bim.docs.domain.sync.repository.QualityIssueRepository;
import com.evrinex.bim.docs.feature.dashboard.main.DashboardFragment;
import com.evrinex.bim.docs.feature.export.ExportManager;
import com.evrinex.bim.docs.feature.files.browser.details.FileDetailsState;
import com.evrinex.bim.docs.feature.files.browser.list.FileListFragment;
import com.evrinex.bim.docs.feature.help.main.HelpFragment;
import com.evrinex.bim.docs.feature.home.main.view.HomeView;
import com.evrinex.bim.docs.feature.images.ImagesFragment;
import com.evrinex.bim.docs.feature.images.ImagesState;
import com.evrinex.bim.docs.feature.issues.detail.attachments.list.AttachmentListAdapter;
import com.evrinex.bim.docs.feature.issues.detail.attachments.list.AttachmentListFragment;
import com.evrinex.bim.docs.feature.issues.detail.comments.CommentsFragment;
import com.evrinex.bim.docs.feature.issues.detail.fields.display.choice.ChoiceDisplayView;
import com.evrinex.bim.docs.feature.issues.detail.fields.display.date.DateDisplayView;
import com.evrinex.bim.docs.feature.issues.detail.fields.display.text.TextDisplayView;
import com.evrinex.bim.docs.feature.issues.detail.fields.edit.FieldEditFragment;
import com.evrinex.bim.docs.feature.issues.detail.fields.edit.choice.ChoiceFieldFragment;
import com.evrinex.bim.docs.feature.issues.detail.fields.edit.choice.ChoiceFieldState;
import com.evrinex.bim.docs.feature.issues.detail.fields.edit.date.DateFieldFragment;
import com.evrinex.bim.docs.feature.issues.detail.fields.edit.text.TextFieldFragment;
import com.evrinex.bim.docs.feature.issues.list.filter.IssueFilterFragment;
import com.evrinex.bim.docs.feature.issues.list.items.IssueItemView;
import com.evrinex.bim.docs.feature.issues.list.items.IssueItemsAdapter;
import com.evrinex.bim.docs.feature.issues.list.items.IssueItemsFragment;
import com.evrinex.bim.docs.feature.issues.list.sort.IssueSortFragment;
import com.evrinex.bim.docs.feature.issues.sync.IssueSyncState;
import com.evrinex.bim.docs.feature.jobs.JobsFragment;
import com.evrinex.bim.docs.feature.jobs.group.main.JobGroupFragment;
import com.evrinex.bim.docs.feature.model.main.ModelFragment;
import com.evrinex.bim.docs.feature.navigation.NavigationFragment;
import com.evrinex.bim.docs.feature.navigation.NavigationMenuView;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.BaseDialogFragment;
import com.evrinex.bim.docs.ui.base.list.selection.SelectionListFragment;
import com.evrinex.bim.docs.ui.base.list.selection.SelectionListState;
import com.evrinex.bim.docs.ui.base.router.ScreenRouter;
import com.evrinex.bim.docs.ui.base.text.TextEditFragment;
import com.evrinex.bim.docs.ui.base.text.TextInputView;
import com.evrinex.bim.docs.ui.base.text.TextPickerFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemPhotosAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListFragment;
import com.evrinex.bim.docs.ui.checklists.template.details.ChecklistTemplateDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.template.list.ChecklistTemplateListFragment;
import com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeState;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.attachment.AttachmentView;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerState;
import com.evrinex.bim.docs.ui.common.datepicker.DateRangePickerState;
import com.evrinex.bim.docs.ui.common.pointrole.RoleFragment;
import com.evrinex.bim.docs.ui.common.pointtype.TypeFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetItemListAdapter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherUnitsState;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListFragment;
import com.evrinex.bim.docs.ui.filters.category.CategoryFilterFragment;
import com.evrinex.bim.docs.ui.filters.company.CompanyFilterFragment;
import com.evrinex.bim.docs.ui.filters.creator.CreatorFilterFragment;
import com.evrinex.bim.docs.ui.filters.date.DateFilterFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragment;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterFragment;
import com.evrinex.bim.docs.ui.filters.rootcause.RootCauseFilterFragment;
import com.evrinex.bim.docs.ui.filters.search.SearchFilterFragment;
import com.evrinex.bim.docs.ui.filters.status.StatusFilterAdapter;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusFilterFragment;
import com.evrinex.bim.docs.ui.filters.status.StatusFilterState;
import com.evrinex.bim.docs.ui.filters.type.TypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.type.TypeFilterState;
import com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupState;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesAdapter;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivityView;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentFragment;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.create.CreateIssueFragment;
import com.evrinex.bim.docs.ui.issues.details.point.PointDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.rfi.RfiDetailsFragment;
import com.evrinex.bim.docs.ui.issues.list.IssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.IssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.IssueListHeaderView;
import com.evrinex.bim.docs.ui.issues.list.IssueListItemView;
import com.evrinex.bim.docs.ui.issues.list.group.GroupFragment;
import com.evrinex.bim.docs.ui.issues.list.sort.SortFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotFragment;
import com.evrinex.bim.docs.ui.issues.viewer.IssuePinView;
import com.evrinex.bim.docs.ui.issues.viewer.IssuePreviewView;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerAdapter;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.main.MainFragment;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragment;
import com.evrinex.bim.MarkupActionMenu;
import com.evrinex.bim.MarkupListAdapter;
import com.evrinex.bim.MarkupListFragment;
import com.evrinex.bim.docs.ui.migration.MigrationPendingFragment;
import com.evrinex.bim.docs.ui.modelbrowser.parts.list.ModelPartListFragment;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesFragment;
import com.evrinex.bim.docs.ui.photos.PhotoFragment;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim.docs.ui.projects.list.ProjectListFragment;
import com.evrinex.bim.docs.ui.projects.list.ProjectListState;
import com.evrinex.bim.docs.ui.projects.spinner.ProjectsSpinner;
import com.evrinex.bim.docs.ui.projects.sync.ProjectSyncState;
import com.evrinex.bim.docs.ui.settings.SettingsFragment;
import com.evrinex.bim.docs.ui.sheet.SheetListFragment;
import com.evrinex.bim.docs.ui.storage.cache.CacheAdapter;
import com.evrinex.bim.docs.ui.storage.cache.CacheFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsState;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragment;
import com.evrinex.bim.docs.ui.storage.storage.StoragePresenter;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerState;
import com.evrinex.bim.docs.ui.viewer.LmvFragment;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationState;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutBottomSheetFragment;
import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentView;
import com.evrinex.bim.docs.ui.viewer.drawer.wrapper.RightDrawerNavigationFrameWrapper;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterFragment;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragment;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupStyleState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupToolPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionView;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStyleFrameLayout;
import com.evrinex.bim.docs.ui.viewer.markup.styles.fill.FillStyleState;
import com.evrinex.bim.docs.ui.viewer.markup.styles.line.MarkupLineStyleView;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSizeAdapter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinner;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementToolbarView;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionViewModel;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriFragment;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerFragment;
import com.evrinex.bim.docs.ui.web.viewer.WebViewerState;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Instances are made by Builder.build(), which passes in the ApplicationComponent set on the
 * builder. The class is final, so its injection behaviour cannot be changed by subclassing.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Providers for screen, filter and picker state objects. Consumers obtain an instance by calling
   * get(). Whether repeated get() calls share one instance depends on how each provider was
   * created, not on this field.
   */
  private Provider<StatusFilterState> statusFilterStateProvider;

  private Provider<FileDetailsState> fileDetailsStateProvider;

  private Provider<MarkupState> markupStateProvider;

  private Provider<TypeFilterState> typeFilterStateProvider;

  /**
   * PreferencesHelper comes from domain.sync, while PreferenceAccessor further down comes from
   * data.local.prefs. They are distinct types held in separate fields, so replacing one does not
   * affect the other.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<MarkupToolPresenter> markupToolPresenterProvider;

  /**
   * Repositories for documents, daily logs, quality issues and checklists are held as providers
   * alongside the UI state. An injection helper can therefore fetch them when a target is injected
   * rather than when the component is built.
   */
  private Provider<DocumentRepository> documentRepositoryProvider;

  private Provider<WebViewerState> webViewerStateProvider;

  private Provider<MarkupStyleState> markupStyleStateProvider;

  private Provider<DailyLogRepository> dailyLogRepositoryProvider;

  private Provider<StorageViewPagerState> storageViewPagerStateProvider;

  private Provider<SelectionListState> selectionListStateProvider;

  /**
   * FolderSyncRepository, IssueSyncManager and OfflineFileStore come from the top-level sync
   * package. ProjectSyncManager and the repositories come from domain.sync, so the two groups are
   * separate types even where their names look alike.
   */
  private Provider<FolderSyncRepository> folderSyncRepositoryProvider;

  private Provider<IssueSyncManager> issueSyncManagerProvider;

  /**
   * Presenters such as MeasurementPresenter, MarkupToolPresenter and StoragePresenter are provided
   * the same way as plain state objects, through get() on their provider.
   */
  private Provider<MeasurementPresenter> measurementPresenterProvider;

  private Provider<ProjectListState> projectListStateProvider;

  private Provider<ProjectSyncManager> projectSyncManagerProvider;

  private Provider<PrecisionViewModel> precisionViewModelProvider;

  private Provider<ProjectSyncState> projectSyncStateProvider;

  private Provider<QualityIssueRepository> qualityIssueRepositoryProvider;

  private Provider<CalibrationState> calibrationStateProvider;

  private Provider<WeatherSettingsState> weatherSettingsStateProvider;

  private Provider<ChecklistRepository> checklistRepositoryProvider;

  private Provider<IssueSyncState> issueSyncStateProvider;

  private Provider<PreferenceAccessor> preferenceAccessorProvider;

  private Provider<DatePickerState> datePickerStateProvider;

  private Provider<WeatherUnitsState> weatherUnitsStateProvider;

  private Provider<ExportManager> exportManagerProvider;

  private Provider<DateRangePickerState> dateRangePickerStateProvider;

  private Provider<ImagesState> imagesStateProvider;

  private Provider<DownloadsState> downloadsStateProvider;

  private Provider<ImageMarkupState> imageMarkupStateProvider;

  private Provider<OfflineFileStore> offlineFileStoreProvider;

  private Provider<AssigneeState> assigneeStateProvider;

  private Provider<FillStyleState> fillStyleStateProvider;

  private Provider<StoragePresenter> storagePresenterProvider;

  private Provider<ChoiceFieldState> choiceFieldStateProvider;

  /**
   * The router is reached through the same Provider.get() path as the state objects. Any target
   * needing navigation therefore receives whatever instance this provider yields.
   */
  private Provider<ScreenRouter> screenRouterProvider;

  /**
   * LocalDataManager is held as a provider like the repositories. Whether callers share one
   * instance depends only on how this provider is set up.
   */
  private Provider<LocalDataManager> localDataManagerProvider;

  // Exposes the parent component's ResourceProvider as a Provider.
  private static class GetResourceProvider implements Provider<ResourceProvider> {
    /**
     * Kept in place of a cached ResourceProvider, so every get() asks the parent component afresh.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Package-private, so only code in this package can wrap a parent this way.
     */
    GetResourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      // Nothing is cached here. If the parent returns a different object on a later call, the next
      // get() returns that new object.
      ResourceProvider resourceProvider = applicationComponent.resourceProvider();
      // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
      // parent returns null. Because of this, get() never hands null to the code that asked for a
      // resource provider.
      Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
      return resourceProvider;
    }
  }

  // Exposes the parent component's ActivityResultSubject as a Provider.
  private static class GetActivityResultSubject implements Provider<ActivityResultSubject> {
    /**
     * Same wrapping as GetResourceProvider, applied to the parent's activityResultSubject()
     * accessor.
     */
    private final ApplicationComponent applicationComponent;

    GetActivityResultSubject(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityResultSubject get() {
      // Read on each get() with no caching, so the parent alone decides whether one shared subject
      // is returned each time.
      ActivityResultSubject activityResultSubject = applicationComponent.activityResultSubject();
      // A null from the parent stops here with NullPointerException instead of reaching a consumer
      // that subscribes to activity results.
      Preconditions.checkNotNull(activityResultSubject, "Cannot return null from a non-@Nullable component method");
      return activityResultSubject;
    }
  }

  /**
   * The only way to get a Builder, since the Builder constructor is private. Each call returns a
   * new builder with no parent set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called. build() refuses to proceed while it is
     * null.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Rejects null at once, so a null parent fails at this setter rather than later in build(). A
     * second call replaces the earlier parent. Returning this allows chaining, e.g.
     * builder().applicationComponent(parent).build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationComponent when the
      // field is still null. So calling build() without first calling applicationComponent(...)
      // fails here instead of producing a half-configured component.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() call creates a new component. Calling it twice on one builder yields two
      // separate components over the same parent.
      return new AppComponentImpl(applicationComponent);
    }

    /**
     * Private so that builder() is the only entry point and the parent check in build() cannot be
     * bypassed.
     */
    private Builder() {}
  }

  /**
   * A non-static inner class, so each instance is bound to one AppComponentImpl and its calls
   * reach that component's members. Java chooses among these overloads at compile time from the
   * argument's declared type. A target must therefore be passed with its own type for its own
   * helper to run; passing it as a supertype reference selects the supertype's overload, if there
   * is one.
   */
  private final class ComponentInjectorImpl implements ComponentInjector {

    /**
     * Every overload in this class forwards its argument unchanged to the helper named for the
     * same type and adds no checks of its own. A null argument is thus passed straight through to
     * that helper.
     */
    @Override
    public void inject(ChecklistTemplateListFragment fragment) {
      injectChecklistTemplateListFragment(fragment);
    }

    @Override
    public void inject(LmvFragment fragment) {
      injectLmvFragment(fragment);
    }

    @Override
    public void inject(TextEditFragment fragment) {
      injectTextEditFragment(fragment);
    }

    @Override
    public void inject(CalloutBottomSheetFragment fragment) {
      injectCalloutBottomSheetFragment(fragment);
    }

    /**
     * Each filter screen (company, creator, date, category, root cause, search, location, type,
     * due date) has its own overload. None of them is routed through a shared filter type.
     */
    @Override
    public void inject(CompanyFilterFragment fragment) {
      injectCompanyFilterFragment(fragment);
    }

    /**
     * Views are injected through the same interface as fragments. The overload is picked by the
     * parameter type alone, with no check of the view's lifecycle or attachment state.
     */
    @Override
    public void inject(MarkupBoundingBoxSelectionView view) {
      injectMarkupBoundingBoxSelectionView(view);
    }

    @Override
    public void inject(AttachmentListFragment fragment) {
      injectAttachmentListFragment(fragment);
    }

    @Override
    public void inject(DownloadsFragment fragment) {
      injectDownloadsFragment(fragment);
    }

    /**
     * Adapters have their own overloads, so a list adapter can be injected on its own rather than
     * through a fragment.
     */
    @Override
    public void inject(AttachmentListAdapter adapter) {
      injectAttachmentListAdapter(adapter);
    }

    @Override
    public void inject(ProjectListFragment fragment) {
      injectProjectListFragment(fragment);
    }

    /**
     * DateDisplayView, TextDisplayView and ChoiceDisplayView each get a separate overload, so each
     * display view must be passed with its own concrete type.
     */
    @Override
    public void inject(DateDisplayView view) {
      injectDateDisplayView(view);
    }

    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    @Override
    public void inject(TextFieldFragment fragment) {
      injectTextFieldFragment(fragment);
    }

    @Override
    public void inject(JobsFragment fragment) {
      injectJobsFragment(fragment);
    }

    @Override
    public void inject(IssueItemsFragment fragment) {
      injectIssueItemsFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * SelectionListFragment comes from ui.base.list.selection, next to SelectionListState. A
     * screen passed through this type runs the selection-list helper, not a helper for its own
     * class.
     */
    @Override
    public void inject(SelectionListFragment fragment) {
      injectSelectionListFragment(fragment);
    }

    @Override
    public void inject(PhotoGalleryFragment fragment) {
      injectPhotoGalleryFragment(fragment);
    }

    @Override
    public void inject(CreatorFilterFragment fragment) {
      injectCreatorFilterFragment(fragment);
    }

    @Override
    public void inject(DateFilterFragment fragment) {
      injectDateFilterFragment(fragment);
    }

    @Override
    public void inject(CacheFragment fragment) {
      injectCacheFragment(fragment);
    }

    /**
     * Only the status filter has an adapter overload among the filters. The other filter screens
     * are injected only through their fragment overloads.
     */
    @Override
    public void inject(StatusFilterAdapter adapter) {
      injectStatusFilterAdapter(adapter);
    }

    @Override
    public void inject(ImagesFragment fragment) {
      injectImagesFragment(fragment);
    }

    @Override
    public void inject(IssueSortFragment fragment) {
      injectIssueSortFragment(fragment);
    }

    @Override
    public void inject(ChecklistItemsFragment fragment) {
      injectChecklistItemsFragment(fragment);
    }

    @Override
    public void inject(PointDetailsFragment fragment) {
      injectPointDetailsFragment(fragment);
    }

    /**
     * Spinners (ProjectsSpinner, IssueStatusSpinner, MeasurementSettingsSpinner) are treated like
     * any other view: one overload per concrete type.
     */
    @Override
    public void inject(ProjectsSpinner spinner) {
      injectProjectsSpinner(spinner);
    }

    @Override
    public void inject(MarkupStyleFrameLayout layout) {
      injectMarkupStyleFrameLayout(layout);
    }

    /**
     * FieldEditFragment has its own overload, separate from the text, date and choice field
     * fragments. A field fragment passed with its concrete type reaches its own helper; passed as
     * FieldEditFragment, it reaches this one.
     */
    @Override
    public void inject(FieldEditFragment fragment) {
      injectFieldEditFragment(fragment);
    }

    @Override
    public void inject(IssueActivitiesFragment fragment) {
      injectIssueActivitiesFragment(fragment);
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    @Override
    public void inject(IssueListFragment fragment) {
      injectIssueListFragment(fragment);
    }

    @Override
    public void inject(IssueItemView view) {
      injectIssueItemView(view);
    }

    @Override
    public void inject(CategoryFilterFragment fragment) {
      injectCategoryFilterFragment(fragment);
    }

    @Override
    public void inject(CacheAdapter adapter) {
      injectCacheAdapter(adapter);
    }

    @Override
    public void inject(NavigationMenuView view) {
      injectNavigationMenuView(view);
    }

    @Override
    public void inject(IssueActivitiesAdapter adapter) {
      injectIssueActivitiesAdapter(adapter);
    }

    @Override
    public void inject(IssueListAdapter adapter) {
      injectIssueListAdapter(adapter);
    }

    @Override
    public void inject(ModelFragment fragment) {
      injectModelFragment(fragment);
    }

    @Override
    public void inject(ChecklistItemPhotosAdapter adapter) {
      injectChecklistItemPhotosAdapter(adapter);
    }

    @Override
    public void inject(StorageFragment fragment) {
      injectStorageFragment(fragment);
    }

    @Override
    public void inject(TextSizeAdapter adapter) {
      injectTextSizeAdapter(adapter);
    }

    @Override
    public void inject(MarkupLineStyleView view) {
      injectMarkupLineStyleView(view);
    }

    @Override
    public void inject(IssueViewerFragment fragment) {
      injectIssueViewerFragment(fragment);
    }

    @Override
    public void inject(SheetListFragment fragment) {
      injectSheetListFragment(fragment);
    }

    @Override
    public void inject(PhotoFragment fragment) {
      injectPhotoFragment(fragment);
    }

    @Override
    public void inject(ChecklistListFragment fragment) {
      injectChecklistListFragment(fragment);
    }

    @Override
    public void inject(TextDisplayView view) {
      injectTextDisplayView(view);
    }

    @Override
    public void inject(RootCauseFilterFragment fragment) {
      injectRootCauseFilterFragment(fragment);
    }

    /**
     * AttachmentView comes from ui.common.attachment, while AttachmentListAdapter and
     * AttachmentListFragment come from the issues detail package. Each is matched by its own exact
     * type.
     */
    @Override
    public void inject(AttachmentView view) {
      injectAttachmentView(view);
    }

    @Override
    public void inject(CommentsFragment fragment) {
      injectCommentsFragment(fragment);
    }

    @Override
    public void inject(ViewerFilterFragment fragment) {
      injectViewerFilterFragment(fragment);
    }

    @Override
    public void inject(ChoiceDisplayView view) {
      injectChoiceDisplayView(view);
    }

    @Override
    public void inject(MarkupListAdapter adapter) {
      injectMarkupListAdapter(adapter);
    }

    @Override
    public void inject(SearchFilterFragment fragment) {
      injectSearchFilterFragment(fragment);
    }

    @Override
    public void inject(ViewerPointListFragment fragment) {
      injectViewerPointListFragment(fragment);
    }

    /**
     * A dialog subclass held through a BaseDialogFragment reference lands in this overload, not in
     * any overload written for the subclass.
     */
    @Override
    public void inject(BaseDialogFragment fragment) {
      injectBaseDialogFragment(fragment);
    }

    @Override
    public void inject(MeasurementFragment fragment) {
      injectMeasurementFragment(fragment);
    }

    @Override
    public void inject(RoleFragment fragment) {
      injectRoleFragment(fragment);
    }

    @Override
    public void inject(TextInputView view) {
      injectTextInputView(view);
    }

    @Override
    public void inject(DateFieldFragment fragment) {
      injectDateFieldFragment(fragment);
    }

    @Override
    public void inject(ViewerIssueListAdapter adapter) {
      injectViewerIssueListAdapter(adapter);
    }

    @Override
    public void inject(ChecklistOverviewFragment fragment) {
      injectChecklistOverviewFragment(fragment);
    }

    @Override
    public void inject(RfiDetailsFragment fragment) {
      injectRfiDetailsFragment(fragment);
    }

    @Override
    public void inject(IssueActivityView view) {
      injectIssueActivityView(view);
    }

    @Override
    public void inject(IssueItemsAdapter adapter) {
      injectIssueItemsAdapter(adapter);
    }

    @Override
    public void inject(IssueStatusSpinner spinner) {
      injectIssueStatusSpinner(spinner);
    }

    /**
     * MarkupActionMenu, MarkupListAdapter and MarkupListFragment are imported from the
     * com.evrinex.bim root package rather than docs.ui. A same-named class in another package
     * would not match these overloads.
     */
    @Override
    public void inject(MarkupActionMenu menu) {
      injectMarkupActionMenu(menu);
    }

    @Override
    public void inject(MarkupListFragment fragment) {
      injectMarkupListFragment(fragment);
    }

    @Override
    public void inject(MeasurementToolbarView view) {
      injectMeasurementToolbarView(view);
    }

    @Override
    public void inject(ChecklistItemsAdapter adapter) {
      injectChecklistItemsAdapter(adapter);
    }

    @Override
    public void inject(FilterDueDateTypeListFragment fragment) {
      injectFilterDueDateTypeListFragment(fragment);
    }

    @Override
    public void inject(ChoiceFieldFragment fragment) {
      injectChoiceFieldFragment(fragment);
    }

    /**
     * CreateContentView lives in the viewer's create package and is injected independently of
     * CreateIssueFragment and CreateMarkupFragment.
     */
    @Override
    public void inject(CreateContentView view) {
      injectCreateContentView(view);
    }

    @Override
    public void inject(LaborWidgetFragment fragment) {
      injectLaborWidgetFragment(fragment);
    }

    @Override
    public void inject(ModelPartListFragment fragment) {
      injectModelPartListFragment(fragment);
    }

    @Override
    public void inject(NavigationFragment fragment) {
      injectNavigationFragment(fragment);
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    /**
     * StatusFilterFragment is imported from ui.filter.statusbase, while StatusFilterAdapter and
     * StatusFilterState come from ui.filters.status. The import decides which class this overload
     * accepts.
     */
    @Override
    public void inject(StatusFilterFragment fragment) {
      injectStatusFilterFragment(fragment);
    }

    @Override
    public void inject(TypeFilterFragment fragment) {
      injectTypeFilterFragment(fragment);
    }

    @Override
    public void inject(LocationFilterFragment fragment) {
      injectLocationFilterFragment(fragment);
    }

    @Override
    public void inject(FillOpacityAdapter adapter) {
      injectFillOpacityAdapter(adapter);
    }

    @Override
    public void inject(DailyLogWidgetListAdapter adapter) {
      injectDailyLogWidgetListAdapter(adapter);
    }

    /**
     * This spinner, MeasurementToolbarView and MeasurementFragment are three separate targets.
     * Injecting the fragment does not by itself reach the toolbar or spinner through this class.
     */
    @Override
    public void inject(MeasurementSettingsSpinner spinner) {
      injectMeasurementSettingsSpinner(spinner);
    }

    @Override
    public void inject(IssueListItemView view) {
      injectIssueListItemView(view);
    }

    /**
     * IssuePinView, IssuePreviewView and IssueViewerAdapter belong to the viewer's issue package.
     * Each has its own overload next to IssueViewerFragment.
     */
    @Override
    public void inject(IssuePinView view) {
      injectIssuePinView(view);
    }

    @Override
    public void inject(SortFragment fragment) {
      injectSortFragment(fragment);
    }

    @Override
    public void inject(MainPageFragment fragment) {
      injectMainPageFragment(fragment);
    }

    @Override
    public void inject(AssigneeViewPagerFragment fragment) {
      injectAssigneeViewPagerFragment(fragment);
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }

    @Override
    public void inject(HomeView view) {
      injectHomeView(view);
    }

    @Override
    public void inject(JobGroupFragment fragment) {
      injectJobGroupFragment(fragment);
    }

    @Override
    public void inject(TypeFragment fragment) {
      injectTypeFragment(fragment);
    }

    /**
     * AssigneeListFragment is imported from ui.base.assignee, whereas AssigneeViewPagerFragment
     * and AssigneeState come from ui.common.assignee. The two fragments are matched as unrelated
     * types here.
     */
    @Override
    public void inject(AssigneeListFragment fragment) {
      injectAssigneeListFragment(fragment);
    }

    @Override
    public void inject(TextPickerFragment fragment) {
      injectTextPickerFragment(fragment);
    }

    /**
     * The only overload taking an activity. Every other target here is a fragment, view, adapter,
     * spinner, layout, menu or wrapper.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(FileViewerFragment fragment) {
      injectFileViewerFragment(fragment);
    }

    @Override
    public void inject(ImageMarkupReviewFragment fragment) {
      injectImageMarkupReviewFragment(fragment);
    }

    @Override
    public void inject(FileListFragment fragment) {
      injectFileListFragment(fragment);
    }

    @Override
    public void inject(ModelPartPropertiesFragment fragment) {
      injectModelPartPropertiesFragment(fragment);
    }

    /**
     * Layouts such as PhotoStripLayout and MarkupStyleFrameLayout are injected by their concrete
     * layout class, separately from the fragments that display photos or markup styles.
     */
    @Override
    public void inject(PhotoStripLayout layout) {
      injectPhotoStripLayout(layout);
    }

    /**
     * The drawer wrapper is injected by its own type, so it is handled separately from
     * NavigationFragment and NavigationMenuView.
     */
    @Override
    public void inject(RightDrawerNavigationFrameWrapper wrapper) {
      injectRightDrawerNavigationFrameWrapper(wrapper);
    }

    @Override
    public void inject(CreateIssueFragment fragment) {
      injectCreateIssueFragment(fragment);
    }

    @Override
    public void inject(IssueFilterFragment fragment) {
      injectIssueFilterFragment(fragment);
    }

    /**
     * The migration-pending screen goes through the same forwarding as every other fragment, with
     * no special handling here.
     */
    @Override
    public void inject(MigrationPendingFragment fragment) {
      injectMigrationPendingFragment(fragment);
    }

    @Override
    public void inject(RobotFragment fragment) {
      injectRobotFragment(fragment);
    }

    @Override
    public void inject(SimpleUriFragment fragment) {
      injectSimpleUriFragment(fragment);
    }

    @Override
    public void inject(CommentFragment fragment) {
      injectCommentFragment(fragment);
    }

    @Override
    public void inject(GroupFragment fragment) {
      injectGroupFragment(fragment);
    }

    @Override
    public void inject(IssueListHeaderView view) {
      injectIssueListHeaderView(view);
    }

    @Override
    public void inject(LaborWidgetItemListAdapter adapter) {
      injectLaborWidgetItemListAdapter(adapter);
    }

    @Override
    public void inject(ChecklistTemplateDetailsFragment fragment) {
      injectChecklistTemplateDetailsFragment(fragment);
    }

    @Override
    public void inject(CreateMarkupFragment fragment) {
      injectCreateMarkupFragment(fragment);
    }

    @Override
    public void inject(IssuePreviewView view) {
      injectIssuePreviewView(view);
    }

    @Override
    public void inject(DailyLogWidgetListFragment fragment) {
      injectDailyLogWidgetListFragment(fragment);
    }

    @Override
    public void inject(IssueViewerAdapter adapter) {
      // To add a new injectable type, declare it in ComponentInjector and add a matching
      // forwarding overload here. This non-abstract class must implement every abstract method of
      // that interface, so a declaration without a matching overload here fails to compile.
      injectIssueViewerAdapter(adapter);
    }
  }
}
