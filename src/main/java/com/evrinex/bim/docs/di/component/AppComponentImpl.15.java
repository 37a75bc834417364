package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.core.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.core.sync.ProjectSyncManager;
import com.evrinex.bim.docs.core.sync.SyncCoordinator;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;
import com.evrinex.bim.docs.core.sync.selection.SelectionStore;
import com.evrinex.bim.docs.di.module.ActivityModule;
import com.evrinex.bim.docs.session.SessionExpiredActivity;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.f.dailylog.widget.DailyLogWidgetPresenter;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanState;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFragment;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllLoader;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSource;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.issue.assignee.OwnerListFragment;
import com.evrinex.bim.docs.feature.issue.common.owner.OwnerSelectionFragment;
import com.evrinex.bim.docs.feature.issue.details.field.FieldDetailsFragment;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListAdapter;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistTemplateItemsFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListFragment;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.dailylogs.details.DailyLogWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.datepicker.DailyLogDatePickerFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitsDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinner;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistTypeFilterData;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListHostFragment;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterListFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterListFragment;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterSource;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterFragment;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource;
import com.evrinex.bim.docs.ui.filters.option.SearchFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupFragment;
import com.evrinex.bim.docs.ui.issues.activities.BaseIssueActivitiesAdapter;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentListHelper;
import com.evrinex.bim.docs.ui.issues.common.officialresponse.OfficialResponseFragment;
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssueDetailsFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.IssueListFragment;
import com.evrinex.bim.docs.ui.issues.status.PointStatusSpinner;
import com.evrinex.bim.docs.ui.lbs.list.LbsListFragment;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusList;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryAdapter;
import com.evrinex.bim.docs.ui.projects.sync.ProjectSyncFragment;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapter;
import com.evrinex.bim.docs.ui.viewer.calibration.content.CalibrationContentView;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager;
import com.evrinex.bim.docs.ui.viewer.markup.styles.fill.MarkupFillStyleView;
import com.evrinex.bim.docs.ui.viewer.markup.styles.text.MarkupTextStyleView;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementBottomBarAdapter;
import com.evrinex.bim.docs.ui.welcome.WelcomeActivity;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dagger component: providers that read from the AppComponent dependency, its builder and the
// members injector that hands dependencies to UI classes.
public final class AppComponentImpl implements ActivityComponentFactory {
  /**
   * Each field below holds a provider that UI injection reads from, so what it yields on every
   * get() comes from the provider it is assigned.
   */
  private Provider<DueDateFilterModel> dueDateFilter;

  private Provider<AssigneeListModel> commonProvider;

  private Provider<IssueRequestBuilder> settingsStoreProvider;

  private Provider<StatusPresenter> baseProvider;

  private Provider<DailyLogPresenter> dailyLogPresenterProvider;

  private Provider<DailyLogWidgetPresenter> checklistProvider;

  /**
   * Every provider class below follows one rule: it keeps only the AppComponent dependency and
   * asks it again on each get(). Nothing is cached here, so whether callers see one shared
   * instance or a new one each time depends on the AppComponent method alone.
   */
  private static class DailyLogWidgetManagerProvider implements Provider<DailyLogWidgetManager> {
    private final AppComponent component;

    DailyLogWidgetManagerProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * Returns the manager from the dependency. A null result is rejected with a
     * NullPointerException carrying the message below, so injection fails at the point of lookup
     * instead of handing null to a UI class later.
     */
    @Override
    public DailyLogWidgetManager get() {
      DailyLogWidgetManager provided = component.dailyLogWidgetManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies IssueStatusDataSource despite the class name; the name does not match the type it
   * provides.
   */
  private static class HeaderProvider implements Provider<IssueStatusDataSource> {
    private final AppComponent component;

    HeaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueStatusDataSource get() {
      IssueStatusDataSource provided = component.issueStatusDataSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Delegates to dueDateFilterModel() on every call, with no caching in this class.
   */
  private static class DueDateFilterProvider implements Provider<DueDateFilterModel> {
    private final AppComponent component;

    DueDateFilterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DueDateFilterModel get() {
      DueDateFilterModel provided = component.dueDateFilterModel();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies DraftOpenAllLoader; the class name does not describe the type.
   */
  private static class DisplayProvider implements Provider<DraftOpenAllLoader> {
    private final AppComponent component;

    DisplayProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DraftOpenAllLoader get() {
      DraftOpenAllLoader provided = component.draftOpenAllLoader();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class DailyLogPresenterProvider implements Provider<DailyLogPresenter> {
    private final AppComponent component;

    DailyLogPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DailyLogPresenter get() {
      DailyLogPresenter provided = component.dailyLogPresenter();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies IssueTypeFilterModel from the dependency on every call.
   */
  private static class FieldFilterProvider implements Provider<IssueTypeFilterModel> {
    private final AppComponent component;

    FieldFilterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueTypeFilterModel get() {
      IssueTypeFilterModel provided = component.issueTypeFilterModel();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies PointRoleFilterSource, not a generic filter state as the name suggests.
   */
  private static class FilterStateProvider implements Provider<PointRoleFilterSource> {
    private final AppComponent component;

    FilterStateProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PointRoleFilterSource get() {
      PointRoleFilterSource provided = component.pointRoleFilterSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies BoundingBoxFlowStateManager from the dependency.
   */
  private static class ContextualMenuProvider implements Provider<BoundingBoxFlowStateManager> {
    private final AppComponent component;

    ContextualMenuProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BoundingBoxFlowStateManager get() {
      BoundingBoxFlowStateManager provided = component.boundingBoxFlowStateManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies AssigneeListModel; this is the provider type behind the commonProvider field.
   */
  private static class CommonProvider implements Provider<AssigneeListModel> {
    private final AppComponent component;

    CommonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AssigneeListModel get() {
      AssigneeListModel provided = component.assigneeListModel();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ProjectSyncManagerProvider implements Provider<ProjectSyncManager> {
    private final AppComponent component;

    ProjectSyncManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ProjectSyncManager get() {
      ProjectSyncManager provided = component.projectSyncManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies ChecklistBooleanState; the class name does not match the type.
   */
  private static class CommentProvider implements Provider<ChecklistBooleanState> {
    private final AppComponent component;

    CommentProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistBooleanState get() {
      ChecklistBooleanState provided = component.checklistBooleanState();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies LocationSelectionSubject; the class name does not describe the type.
   */
  private static class FilterDateProvider implements Provider<LocationSelectionSubject> {
    private final AppComponent component;

    FilterDateProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LocationSelectionSubject get() {
      LocationSelectionSubject provided = component.locationSelectionSubject();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies IssueTypeDataSource from the dependency on every call.
   */
  private static class DetailProvider implements Provider<IssueTypeDataSource> {
    private final AppComponent component;

    DetailProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueTypeDataSource get() {
      IssueTypeDataSource provided = component.issueTypeDataSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class WeatherSettingsProvider implements Provider<WeatherSettingsState> {
    private final AppComponent component;

    WeatherSettingsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public WeatherSettingsState get() {
      WeatherSettingsState provided = component.weatherSettingsState();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ChecklistStatusFilterStoreProvider implements Provider<ChecklistStatusFilterStore> {
    private final AppComponent component;

    ChecklistStatusFilterStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistStatusFilterStore get() {
      ChecklistStatusFilterStore provided = component.checklistStatusFilterStore();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ChecklistFormStoreProvider implements Provider<ChecklistFormStore> {
    private final AppComponent component;

    ChecklistFormStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistFormStore get() {
      ChecklistFormStore provided = component.checklistFormStore();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies TypeSource through typeSource().
   */
  private static class PointTypeProvider implements Provider<TypeSource> {
    private final AppComponent component;

    PointTypeProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TypeSource get() {
      TypeSource provided = component.typeSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies ActivityResultSubject; the class name does not match the type.
   */
  private static class BaseFragmentProvider implements Provider<ActivityResultSubject> {
    private final AppComponent component;

    BaseFragmentProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityResultSubject get() {
      ActivityResultSubject provided = component.activityResultSubject();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies ChecklistTypeFilterData from the dependency.
   */
  private static class FilterProvider implements Provider<ChecklistTypeFilterData> {
    private final AppComponent component;

    FilterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistTypeFilterData get() {
      ChecklistTypeFilterData provided = component.checklistTypeFilterData();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies PrefixFilterSource; the class name does not match the type.
   */
  private static class FilterFieldProvider implements Provider<PrefixFilterSource> {
    private final AppComponent component;

    FilterFieldProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PrefixFilterSource get() {
      PrefixFilterSource provided = component.prefixFilterSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class SelectionStoreProvider implements Provider<SelectionStore> {
    private final AppComponent component;

    SelectionStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SelectionStore get() {
      SelectionStore provided = component.selectionStore();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class SyncCoordinatorProvider implements Provider<SyncCoordinator> {
    private final AppComponent component;

    SyncCoordinatorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SyncCoordinator get() {
      SyncCoordinator provided = component.syncCoordinator();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies PointTypeFilterSource; the class name does not match the type.
   */
  private static class FilterOptionProvider implements Provider<PointTypeFilterSource> {
    private final AppComponent component;

    FilterOptionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PointTypeFilterSource get() {
      PointTypeFilterSource provided = component.pointTypeFilterSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies IssueFilterRepository; the class name does not match the type.
   */
  private static class ProjectProvider2 implements Provider<IssueFilterRepository> {
    private final AppComponent component;

    ProjectProvider2(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueFilterRepository get() {
      IssueFilterRepository provided = component.issueFilterRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class SelectionIdHolderProvider implements Provider<SelectionIdHolder> {
    private final AppComponent component;

    SelectionIdHolderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SelectionIdHolder get() {
      SelectionIdHolder provided = component.selectionIdHolder();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies ActionEventBus; the class name does not match the type.
   */
  private static class MarkupSyncProvider implements Provider<ActionEventBus> {
    private final AppComponent component;

    MarkupSyncProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActionEventBus get() {
      ActionEventBus provided = component.actionEventBus();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies MarkupStatusList from the dependency.
   */
  private static class MarkupProvider2 implements Provider<MarkupStatusList> {
    private final AppComponent component;

    MarkupProvider2(AppComponent component) {
      this.component = component;
    }

    @Override
    public MarkupStatusList get() {
      MarkupStatusList provided = component.markupStatusList();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Builder for the component. The AppComponent dependency is its only required input.
   */
  public static final class Builder {
    private AppComponent module;

    private Builder() {
    }

    /**
     * Rejects null right away with a NullPointerException, so a bad argument is reported at the
     * call site instead of at build(). Calling this again replaces the earlier value.
     */
    public Builder setDependencies(AppComponent module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * Throws IllegalStateException if setDependencies was never called, naming AppComponent as the
     * missing requirement. Each call creates a new component around the same dependency.
     */
    public ActivityComponentFactory build() {
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new AppComponentImpl(module);
    }
  }

  /**
   * Routes each public inject method of ComponentInjector to a same-named or renamed helper that
   * sets the target's dependencies.
   */
  private final class MembersInjectorImpl implements ComponentInjector {

    /**
     * The ActivityModule argument is not stored or read, so nothing from it reaches any injection
     * below.
     */
    private MembersInjectorImpl(ActivityModule module) {
    }

    @Override
    public void injectDailyLogWidgetFragment(DailyLogWidgetFragment fragment) {
      injectDailyLogWidget2(fragment);
    }

    @Override
    public void injectDailyLogHelper(DailyLogDatePickerFragment fragment) {
      injectDailyLogDetails(fragment);
    }

    @Override
    public void injectFieldIssueDetailsFragment(FieldIssueDetailsFragment fragment) {
      injectFieldIssueDetails(fragment);
    }

    @Override
    public void injectIssueViewerHelper(PointActivitiesFragment fragment) {
      injectActivitiesFragment(fragment);
    }

    /**
     * Sets no members on the fragment; a call has no effect on it.
     */
    @Override
    public void injectFilterTagHelper(PointTypeFilterFragment fragment) {
    }

    @Override
    public void injectWeatherSettingsSpinner(WeatherSettingsSpinner fragment) {
      injectWeatherSpinner(fragment);
    }

    @Override
    public void injectAssigneeListHelper(AssigneeListFragment fragment) {
      injectAssigneeFragment(fragment);
    }

    @Override
    public void injectCalibrationContentView(CalibrationContentView fragment) {
      injectCalibrationContentView2(fragment);
    }

    @Override
    public void injectEdgeViewHelper(OwnerSelectionFragment fragment) {
      injectOwnerSelection(fragment);
    }

    @Override
    public void injectViewerDrawerLayout(ViewerDrawerLayout fragment) {
      injectDrawerLayout(fragment);
    }

    @Override
    public void injectModelFieldHelper(FieldDetailsFragment fragment) {
      injectFieldDetail(fragment);
    }

    @Override
    public void injectMeasurementBottomBarAdapter(MeasurementBottomBarAdapter fragment) {
      injectBottomBarAdapter(fragment);
    }

    @Override
    public void injectProjectSyncFragment(ProjectSyncFragment fragment) {
      injectProjectSyncFragment2(fragment);
    }

    @Override
    public void injectBaseIssueActivitiesAdapter(BaseIssueActivitiesAdapter fragment) {
      injectIssueActivitiesAdapter(fragment);
    }

    @Override
    public void injectCommentListHelper(CommentListHelper fragment) {
      injectCommentFragment(fragment);
    }

    @Override
    public void injectFilterSortHelper2(PointRoleFilterListFragment fragment) {
      injectFilterItem(fragment);
    }

    /**
     * SessionExpiredActivity goes through the injectBaseDialog helper, despite being an activity.
     */
    @Override
    public void injectAccountHelper(SessionExpiredActivity fragment) {
      injectBaseDialog(fragment);
    }

    @Override
    public void injectStorageAdapter(StorageAdapter fragment) {
      injectStorageAdapter2(fragment);
    }

    /**
     * ChecklistSignatureFragment is injected by the helper named injectAnalysisFragment.
     */
    @Override
    public void injectCacheDataHelper(ChecklistSignatureFragment fragment) {
      injectAnalysisFragment(fragment);
    }

    @Override
    public void injectPointStatusSpinner(PointStatusSpinner fragment) {
      injectPointStatusSpinner2(fragment);
    }

    @Override
    public void injectChecklistListAdapter(ChecklistListAdapter fragment) {
      injectChecklistListAdapter2(fragment);
    }

    /**
     * OwnerListFragment is injected by the helper named injectItemListAdapter.
     */
    @Override
    public void injectEdgeHelper(OwnerListFragment fragment) {
      injectItemListAdapter(fragment);
    }

    @Override
    public void injectNoteWidgetFragment(NoteWidgetFragment fragment) {
      injectNoteWidget(fragment);
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity fragment) {
      injectWelcomeActivity2(fragment);
    }

    @Override
    public void injectWeatherSettingsHelper2(MeasurementUnitsDialog fragment) {
      injectWeatherSettings(fragment);
    }

    /**
     * Sets no members on the view; a call has no effect on it.
     */
    @Override
    public void injectMarkupTextStyleView(MarkupTextStyleView fragment) {
    }

    @Override
    public void injectChecklistDetailsFragment(ChecklistDetailsFragment fragment) {
      injectChecklistDetails(fragment);
    }

    @Override
    public void injectOfficialResponseFragment(OfficialResponseFragment fragment) {
      injectOfficialResponseFragment2(fragment);
    }

    @Override
    public void injectViewerDetailHelper(IssueListFragment fragment) {
      injectIssueViewer(fragment);
    }

    @Override
    public void injectChecklistTemplateItemsFragment(
        ChecklistTemplateItemsFragment fragment) {
      injectChecklistItemsFragment(fragment);
    }

    @Override
    public void injectLocationListHelper(LbsListFragment fragment) {
      injectLbsList(fragment);
    }

    @Override
    public void injectMarkupFillStyleView(MarkupFillStyleView fragment) {
      injectFillStyleView(fragment);
    }

    /**
     * Sets no members on the fragment; a call has no effect on it.
     */
    @Override
    public void injectFilterChoiceHelper(PrefixFilterFragment fragment) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity fragment) {
      injectSettingsActivity2(fragment);
    }

    @Override
    public void injectColorPaletteAdapter(ColorPaletteAdapter fragment) {
      injectColorPalette(fragment);
    }

    @Override
    public void injectImageMarkupFragment(ImageMarkupFragment fragment) {
      injectImageMarkupFragment2(fragment);
    }

    @Override
    public void injectFilterTagHelper2(PointTypeFilterListFragment fragment) {
      injectFilterDialog2(fragment);
    }

    /**
     * SearchFragment shares the injectFilterDialog helper name; injectFilterDialog2 handles
     * PointTypeFilterListFragment, so keep the two apart when editing.
     */
    @Override
    public void injectFilterRangeHelper(SearchFragment fragment) {
      injectFilterDialog(fragment);
    }

    /**
     * Sets no members on the fragment. PointRoleFilterListFragment, not this class, is the one
     * that receives injection.
     */
    @Override
    public void injectFilterSortHelper(PointRoleFilterFragment fragment) {
    }

    @Override
    public void injectDueDateHelper(FilterDueDateTypeListHostFragment fragment) {
      injectDueDateFilter(fragment);
    }

    @Override
    public void injectPhotoGalleryAdapter(PhotoGalleryAdapter fragment) {
      injectPhotoGalleryAdapter2(fragment);
    }
  }
}
