package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.domain.sync.MarkupStateRepository;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.f.dailylog.widget.DailyLogWidgetManagerFragment;
import com.evrinex.bim.docs.f.dailylog.widget.WidgetFragmentInjector;
import com.evrinex.bim.docs.feature.issue.details.presenter.IssueDetailsPresenter;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenBasePresenter;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenPresenter;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllLoader;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllPresenter;
import com.evrinex.bim.docs.feature.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.feature.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.viewer.fragment.FieldIssuePresenter;
import com.evrinex.bim.docs.login.LoginPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.PresenterInjector;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.pointtype.TypePresenter;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListFragment;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListFragmentInjector;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.common.userpicker.CreatorFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.DailyLogWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.DailyLogWidgetInjector;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.selection.SelectionFilterFragment;
import com.evrinex.bim.docs.ui.filters.selection.SelectionFilterFragmentInjector;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.MarkupPresenter;
import com.evrinex.bim.docs.ui.issues.activities.RfiActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.RfiPresenterInjector;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusPresenter;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector;
import com.evrinex.bim.docs.ui.issues.details.rfi.RfiDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.rfi.RfiDetailsInjector;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapterSetters;
import com.evrinex.bim.docs.ui.issues.list.RfiAdapterInjector;
import com.evrinex.bim.docs.ui.issues.list.RfiIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssuesPresenter;
import com.evrinex.bim.docs.ui.main.MainFragment;
import com.evrinex.bim.docs.ui.main.MainFragmentInjector;
import com.evrinex.bim.docs.ui.main.MainPresenter;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragment;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragmentInjector;
import com.evrinex.bim.MarkupActionMenu;
import com.evrinex.bim.MarkupActionMenu_MembersInjector;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationPresenter;
import com.evrinex.bim.docs.ui.viewer.drawer.DrawerPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionView;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionViewMembersInjector;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSizeHelper;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.GlideImageLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dependency-injection component implementation: providers backed by the app component and the
// helpers that build presenters and inject members into fragments, views and adapters.
public final class AppComponentImpl implements ActivityComponentFactory {

  /**
   * Parent component that supplies every dependency used below. Nothing in this class null-checks
   * it, so it must be set before any provider or injector runs.
   */
  private final AppComponent dependencies;
  private Provider<LoginPresenter> repositoryProvider;
  private Provider<CrashReporter> crashReporterProvider;
  private Provider<ScreenListener> accountProvider;
  private Provider<LoginSessionStore> localDataProvider;
  private Provider<AppStateManager> dataProvider;
  private Provider<MarkupStateHolder> imageMarkupProvider;
  private Provider<AssigneeDataStore> assigneeProvider;
  private Provider<DraftOpenBasePresenter> activityConfigProvider;
  private Provider<DownloadsNavigationPresenter> storageProvider;
  private Provider<StatusPresenter> baseProvider;
  private Provider<FieldIssuesPresenter> issueListProvider2;
  private Provider<MarkupPresenter> markupPresenterProvider;
  private Provider<MainPresenter> mainProvider;

  /**
   * Adapts a single app-component getter into a Provider so it can be passed where a Provider is
   * expected. The same pattern repeats in the adapters below.
   */
  private static class ProjectProvider2 implements Provider<IssueFilterRepository> {
    private final AppComponent component;

    ProjectProvider2(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueFilterRepository get() {
      // Delegates to the app component on each get(); this wrapper holds no cached instance, so
      // scoping is whatever the component's method provides.
      IssueFilterRepository issueFilterRepository = component.issueFilterRepository();
      // Preconditions.checkNotNull throws NullPointerException with this message when the
      // component returns null, turning a broken binding into an immediate failure at the call
      // site.
      return Preconditions.checkNotNull(
          issueFilterRepository, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChecklistStatusFilterStoreProvider implements Provider<ChecklistStatusFilterStore> {
    private final AppComponent component;

    ChecklistStatusFilterStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistStatusFilterStore get() {
      ChecklistStatusFilterStore checklistStatusFilterStore = component.checklistStatusFilterStore();
      return Preconditions.checkNotNull(
          checklistStatusFilterStore, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalDataProvider implements Provider<FieldIssueRootCauseCache> {
    private final AppComponent component;

    LocalDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FieldIssueRootCauseCache get() {
      FieldIssueRootCauseCache fieldIssueRootCauseCache = component.fieldIssueRootCauseCache();
      return Preconditions.checkNotNull(
          fieldIssueRootCauseCache, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MarkupStateRepositoryProvider implements Provider<MarkupStateRepository> {
    private final AppComponent component;

    MarkupStateRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MarkupStateRepository get() {
      MarkupStateRepository markupStateRepository = component.markupStateRepository();
      return Preconditions.checkNotNull(
          markupStateRepository, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CommonProvider implements Provider<AssigneeListModel> {
    private final AppComponent component;

    CommonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AssigneeListModel get() {
      AssigneeListModel assigneeListModel = component.assigneeListModel();
      return Preconditions.checkNotNull(
          assigneeListModel, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DueDateFilterProvider implements Provider<DueDateFilterModel> {
    private final AppComponent component;

    DueDateFilterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DueDateFilterModel get() {
      DueDateFilterModel dueDateFilterModel = component.dueDateFilterModel();
      return Preconditions.checkNotNull(
          dueDateFilterModel, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DatePickerProvider implements Provider<DatePickerModel> {
    private final AppComponent component;

    DatePickerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DatePickerModel get() {
      DatePickerModel datePickerModel = component.datePickerModel();
      return Preconditions.checkNotNull(
          datePickerModel, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Builds presenters and injects members into fragments, views and adapters. Each inject method
   * mutates the instance it receives and returns that same instance for chaining.
   */
  private final class MembersInjectorImpl implements ComponentInjector {

    /**
     * Builds a new IssueDetailsPresenter on every call. Each of the fourteen dependencies is read
     * from the app component and checked for null before construction, so a missing binding fails
     * here with NullPointerException rather than later inside the presenter. The arguments are
     * positional, so their order must match the constructor's parameter list.
     */
    private IssueDetailsPresenter createIssueDetailsPresenter() {
      IssueSyncManager issueSyncManager = dependencies.issueSyncManager();
      IssueSyncManager checkedIssueSyncManager = Preconditions.checkNotNull(
          issueSyncManager,
          "Cannot return null from a non-@Nullable component method"
      );

      IssueListPresenter issueListPresenter = dependencies.issueListPresenter();
      IssueListPresenter checkedIssueListPresenter = Preconditions.checkNotNull(
          issueListPresenter,
          "Cannot return null from a non-@Nullable component method"
      );

      AppNetworkMonitor appNetworkMonitor = dependencies.appNetworkMonitor();
      AppNetworkMonitor checkedAppNetworkMonitor = Preconditions.checkNotNull(
          appNetworkMonitor,
          "Cannot return null from a non-@Nullable component method"
      );

      MarkupStateHolder imageMarkupStateHolder = dependencies.imageMarkupStateHolder();
      MarkupStateHolder checkedImageMarkupStateHolder = Preconditions.checkNotNull(
          imageMarkupStateHolder,
          "Cannot return null from a non-@Nullable component method"
      );

      AssigneeDataStore assigneeDataStore = dependencies.assigneeDataStore();
      AssigneeDataStore checkedAssigneeDataStore = Preconditions.checkNotNull(
          assigneeDataStore,
          "Cannot return null from a non-@Nullable component method"
      );

      AssigneeManager assigneeManager = dependencies.assigneeManager();
      AssigneeManager checkedAssigneeManager = Preconditions.checkNotNull(
          assigneeManager,
          "Cannot return null from a non-@Nullable component method"
      );

      DatePickerModel datePickerModel = dependencies.datePickerModel();
      DatePickerModel checkedDatePickerModel = Preconditions.checkNotNull(
          datePickerModel,
          "Cannot return null from a non-@Nullable component method"
      );

      DateFormatter dateFormatter = dependencies.dateFormatter();
      DateFormatter checkedDateFormatter = Preconditions.checkNotNull(
          dateFormatter,
          "Cannot return null from a non-@Nullable component method"
      );

      ActionEventBus actionEventBus = dependencies.actionEventBus();
      ActionEventBus checkedActionEventBus = Preconditions.checkNotNull(
          actionEventBus,
          "Cannot return null from a non-@Nullable component method"
      );

      PhotoAttachmentStore photoAttachmentStore = dependencies.photoAttachmentStore();
      PhotoAttachmentStore checkedPhotoAttachmentStore = Preconditions.checkNotNull(
          photoAttachmentStore,
          "Cannot return null from a non-@Nullable component method"
      );

      AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
      AppSettingsStore checkedAppSettingsStore = Preconditions.checkNotNull(
          appSettingsStore,
          "Cannot return null from a non-@Nullable component method"
      );

      PhotoSourceSubject photoSourceSubject = dependencies.photoSourceSubject();
      PhotoSourceSubject checkedPhotoSourceSubject = Preconditions.checkNotNull(
          photoSourceSubject,
          "Cannot return null from a non-@Nullable component method"
      );

      FileViewerManager fileViewerManager = dependencies.fileViewerManager();
      FileViewerManager checkedFileViewerManager = Preconditions.checkNotNull(
          fileViewerManager,
          "Cannot return null from a non-@Nullable component method"
      );

      ViewFlagModel viewFlagModel = dependencies.viewFlagModel();
      ViewFlagModel checkedViewFlagModel = Preconditions.checkNotNull(
          viewFlagModel,
          "Cannot return null from a non-@Nullable component method"
      );

      return new IssueDetailsPresenter(
          checkedIssueSyncManager,
          checkedIssueListPresenter,
          checkedAppNetworkMonitor,
          checkedImageMarkupStateHolder,
          checkedAssigneeDataStore,
          checkedAssigneeManager,
          checkedDatePickerModel,
          checkedDateFormatter,
          checkedActionEventBus,
          checkedPhotoAttachmentStore,
          checkedAppSettingsStore,
          checkedPhotoSourceSubject,
          checkedFileViewerManager,
          checkedViewFlagModel
      );
    }

    /**
     * The text size helper depends only on the markup state, which must be non-null.
     */
    private TextSizeHelper createTextSizeHelper() {
      MarkupState markupState = dependencies.markupState();
      MarkupState checkedMarkupState = Preconditions.checkNotNull(
          markupState,
          "Cannot return null from a non-@Nullable component method"
      );
      return new TextSizeHelper(checkedMarkupState);
    }

    /**
     * A new ItemListPresenter is made for every fragment injected; no instance is shared between
     * CreatorFragment instances.
     */
    private CreatorFragment injectItemList(CreatorFragment fragment) {
      PresenterInjector.injectPresenter(
          fragment,
          new ItemListPresenter<>()
      );
      return fragment;
    }

    private MainFragment injectMainFragment2(MainFragment fragment) {
      MainFragmentInjector.injectPresenter(
          fragment,
          mainFragmentPresenterProvider.get()
      );
      return fragment;
    }

    private RfiActivitiesFragment injectActivitiesFragment(RfiActivitiesFragment fragment) {
      RfiPresenterInjector.injectPresenter(
          fragment,
          createActivityPresenter()
      );
      return fragment;
    }

    /**
     * Takes the base presenter and resource provider from the app component. Construction order
     * follows DraftOpenPresenter's constructor.
     */
    private DraftOpenPresenter createChecklistPresenter() {
      DraftOpenBasePresenter draftOpenBasePresenter = dependencies.draftOpenBasePresenter();
      DraftOpenBasePresenter checkedDraftOpenBasePresenter = Preconditions.checkNotNull(
          draftOpenBasePresenter,
          "Cannot return null from a non-@Nullable component method"
      );

      ResourceProvider resourceProvider = dependencies.resourceProvider();
      ResourceProvider checkedResourceProvider = Preconditions.checkNotNull(
          resourceProvider,
          "Cannot return null from a non-@Nullable component method"
      );

      return new DraftOpenPresenter(
          checkedDraftOpenBasePresenter,
          checkedResourceProvider
      );
    }

    private TypePresenter createPointTypeHelper() {
      TypeSource typeSource = dependencies.typeSource();
      TypeSource checkedTypeSource = Preconditions.checkNotNull(
          typeSource,
          "Cannot return null from a non-@Nullable component method"
      );
      return new TypePresenter(checkedTypeSource);
    }

    /**
     * Sets the presenter before the user repository. A null from loginManager() throws after the
     * presenter has already been assigned.
     */
    private AssigneeListFragment injectCommonActivity(AssigneeListFragment fragment) {
      AssigneeListFragmentInjector.setPresenter(
          fragment,
          buildFilterSelector()
      );
      LoginManager loginManager = dependencies.loginManager();
      AssigneeListFragmentInjector.setUserRepository(
          fragment,
          Preconditions.checkNotNull(
              loginManager,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      return fragment;
    }

    /**
     * The presenter comes from a provider, while the file navigator is newly built for each
     * injected fragment.
     */
    private MainPageFragment injectMainPageFragment2(MainPageFragment fragment) {
      MainPageFragmentInjector.setPresenter(
          fragment,
          mainPagePresenterProvider.get()
      );
      MainPageFragmentInjector.setFileNavigator(
          fragment,
          newFieldPhotoHelper()
      );
      return fragment;
    }

    /**
     * Fills the shared issue-details members first and the RFI-specific ones after, so every field
     * is set before the fragment is returned. Each getter call is checked on its own, and the
     * first null throws NullPointerException, leaving the fragment partly injected.
     */
    private RfiDetailsFragment injectRfiDetailsFragment2(RfiDetailsFragment fragment) {
      AssigneeManager assigneeManager = dependencies.assigneeManager();
      IssueDetailsFragmentInjector.setLocalStore(
          fragment,
          Preconditions.checkNotNull(
              assigneeManager,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
      IssueDetailsFragmentInjector.setAttachmentManager(
          fragment,
          Preconditions.checkNotNull(
              issueTextHelper,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      GlideImageLoader glideImageLoader = dependencies.glideImageLoader();
      IssueDetailsFragmentInjector.setFormatHelper(
          fragment,
          Preconditions.checkNotNull(
              glideImageLoader,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
      IssueDetailsFragmentInjector.setLocalDataSource(
          fragment,
          Preconditions.checkNotNull(
              appSettingsStore,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      RfiDetailsInjector.injectPresenter(
          fragment,
          createRfiPresenter()
      );

      // This is a second, separate call to issueTextHelper(). Whether it returns the same instance
      // as the earlier call is up to the component's binding, not this method.
      IssueTextHelper issueTextHelper1 = dependencies.issueTextHelper();
      RfiDetailsInjector.injectDetailsHelper(
          fragment,
          Preconditions.checkNotNull(
              issueTextHelper1,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      return fragment;
    }

    /**
     * The argument order must match DraftOpenAllPresenter's constructor. The app settings store is
     * read fresh from the component for this presenter.
     */
    private DraftOpenAllPresenter createChecklistDetailsPresenter() {
      DraftOpenAllLoader draftOpenAllLoader = dependencies.draftOpenAllLoader();
      DraftOpenAllLoader checkedDraftOpenAllLoader = Preconditions.checkNotNull(
          draftOpenAllLoader,
          "Cannot return null from a non-@Nullable component method"
      );

      ResourceProvider resourceProvider = dependencies.resourceProvider();
      ResourceProvider checkedResourceProvider = Preconditions.checkNotNull(
          resourceProvider,
          "Cannot return null from a non-@Nullable component method"
      );

      FilterViewModel filterViewModel = dependencies.filterViewModel();
      FilterViewModel checkedFilterViewModel = Preconditions.checkNotNull(
          filterViewModel,
          "Cannot return null from a non-@Nullable component method"
      );

      IssueFilterRepository issueFilterRepository = dependencies.issueFilterRepository();
      IssueFilterRepository checkedIssueFilterRepository = Preconditions.checkNotNull(
          issueFilterRepository,
          "Cannot return null from a non-@Nullable component method"
      );

      AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
      AppSettingsStore checkedAppSettingsStore = Preconditions.checkNotNull(
          appSettingsStore,
          "Cannot return null from a non-@Nullable component method"
      );

      return new DraftOpenAllPresenter(
          checkedDraftOpenAllLoader,
          checkedResourceProvider,
          checkedFilterViewModel,
          checkedIssueFilterRepository,
          checkedAppSettingsStore
      );
    }

    /**
     * A new DrawerPresenter is built per call around the issue viewer state.
     */
    private DrawerPresenter createDrawerPresenter() {
      IssueViewerState issueViewerState = dependencies.issueViewerState();
      IssueViewerState checkedIssueViewerState = Preconditions.checkNotNull(
          issueViewerState,
          "Cannot return null from a non-@Nullable component method"
      );

      return new DrawerPresenter(checkedIssueViewerState);
    }

    private DailyLogWidgetManagerFragment injectSheetFragment(DailyLogWidgetManagerFragment fragment) {
      WidgetFragmentInjector.injectPresenter(
          fragment,
          checklistProvider.get()
      );
      return fragment;
    }

    private MarkupActionMenu injectMarkupActionMenu2(MarkupActionMenu menu) {
      MarkupActionMenu_MembersInjector.injectPresenter(
          menu,
          buildMarkupManager()
      );
      return menu;
    }

    private SelectionFilterFragment injectFilterDialog2(SelectionFilterFragment fragment) {
      SelectionFilterFragmentInjector.setPresenter(
          fragment,
          filterSheet.get()
      );
      return fragment;
    }

    /**
     * Each call yields a new IssueStatusPresenter. Its four dependencies are null-checked in
     * constructor order.
     */
    private IssueStatusPresenter createSpinnerPresenter() {
      IssueSyncManager issueSyncManager = dependencies.issueSyncManager();
      IssueSyncManager checkedIssueSyncManager = Preconditions.checkNotNull(
          issueSyncManager,
          "Cannot return null from a non-@Nullable component method"
      );

      IssueListPresenter issueListPresenter = dependencies.issueListPresenter();
      IssueListPresenter checkedIssueListPresenter = Preconditions.checkNotNull(
          issueListPresenter,
          "Cannot return null from a non-@Nullable component method"
      );

      MarkupPermissionHelper markupPermissionHelper = dependencies.markupPermissionHelper();
      MarkupPermissionHelper checkedMarkupPermissionHelper = Preconditions.checkNotNull(
          markupPermissionHelper,
          "Cannot return null from a non-@Nullable component method"
      );

      ScreenListener screenListener = dependencies.screenListener();
      ScreenListener checkedScreenListener = Preconditions.checkNotNull(
          screenListener,
          "Cannot return null from a non-@Nullable component method"
      );

      return new IssueStatusPresenter(
          checkedIssueSyncManager,
          checkedIssueListPresenter,
          checkedMarkupPermissionHelper,
          checkedScreenListener
      );
    }

    /**
     * Combines the field issue list presenter with a boolean setting; both must be non-null or
     * construction fails with NullPointerException.
     */
    private FieldIssuePresenter createPhotoPresenter() {
      FieldIssueListPresenter fieldIssueListPresenter = dependencies.fieldIssueListPresenter();
      FieldIssueListPresenter checkedFieldIssueListPresenter = Preconditions.checkNotNull(
          fieldIssueListPresenter,
          "Cannot return null from a non-@Nullable component method"
      );

      FalseBooleanSetting falseBooleanSetting = dependencies.falseBooleanSetting();
      FalseBooleanSetting checkedFalseBooleanSetting = Preconditions.checkNotNull(
          falseBooleanSetting,
          "Cannot return null from a non-@Nullable component method"
      );

      return new FieldIssuePresenter(
          checkedFieldIssueListPresenter,
          checkedFalseBooleanSetting
      );
    }

    private DailyLogWidgetFragment injectDailyLogWidget2(DailyLogWidgetFragment fragment) {
      DailyLogWidgetInjector.injectPresenter(
          fragment,
          dailyLogWidgetPresenterProvider.get()
      );
      return fragment;
    }

    private MarkupBoundingBoxSelectionView injectBoundingBoxView(MarkupBoundingBoxSelectionView view) {
      MarkupBoundingBoxSelectionViewMembersInjector.injectPresenter(
          view,
          contextualMenuPresenterProvider.get()
      );
      return view;
    }

    /**
     * Sets the three base-adapter fields first, then the RFI-specific settings store. A null from
     * any getter stops injection at that point, with the earlier setters already applied.
     */
    private RfiIssueListAdapter injectIssueListFragment(RfiIssueListAdapter adapter) {
      AssigneeManager assigneeManager = dependencies.assigneeManager();
      BaseIssueListAdapterSetters.setAssigneeStore(
          adapter,
          Preconditions.checkNotNull(
              assigneeManager,
              "Cannot return null from a non-@Nullable component method"
          )
      );

      IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
      BaseIssueListAdapterSetters.setIssueDisplayHelper(
          adapter,
          Preconditions.checkNotNull(
              issueTextHelper,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      DateFormatter dateFormatter = dependencies.dateFormatter();
      BaseIssueListAdapterSetters.setDateHelper(
          adapter,
          Preconditions.checkNotNull(
              dateFormatter,
              "Cannot return null from a non-@Nullable component method"
          )
      );

      AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
      RfiAdapterInjector.injectSettingsStore(
          adapter,
          Preconditions.checkNotNull(
              appSettingsStore,
              "Cannot return null from a non-@Nullable component method"
          )
      );

      return adapter;
    }
  }
}
