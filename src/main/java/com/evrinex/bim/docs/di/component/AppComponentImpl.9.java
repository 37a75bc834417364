package com.evrinex.bim.docs.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.DailyLogRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.f.viewer.FileOpener;
import com.evrinex.bim.docs.feature.issues.details.field.FieldIssueFragment;
import com.evrinex.bim.docs.feature.issues.details.field.FieldIssueFragmentInjector;
import com.evrinex.bim.docs.issues.details.FieldIssuePresenter;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.rootcause.RootCausePresenter;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoader;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.feature.levels.LevelsFragment;
import com.evrinex.bim.docs.feature.levels.LevelsFragmentInjector;
import com.evrinex.bim.docs.levels.LevelsPresenter;
import com.evrinex.bim.docs.login.LoginPresenter;
import com.evrinex.bim.docs.login.LoginWebFragment;
import com.evrinex.bim.docs.login.LoginWebFragmentInjector;
import com.evrinex.bim.docs.feature.photos.helper.PhotoHelper;
import com.evrinex.bim.docs.feature.photos.helper.PhotoHelperInjector;
import com.evrinex.bim.docs.webgl.WebGlSupportTesterView;
import com.evrinex.bim.docs.webgl.WebGlSupportTesterViewMembersInjector;
import com.evrinex.bim.docs.ui.base.ActivityInjector;
import com.evrinex.bim.docs.ui.base.ActivityResultDispatcher;
import com.evrinex.bim.docs.ui.base.keyboard.KeyboardVisibilityListener;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListModelPresenter2;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.common.pointrole.RolePresenter;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragmentInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitsViewModel;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsDialogInjector;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypePresenter;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterPresenter;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterPresenter;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource;
import com.evrinex.bim.docs.ui.filters.checklist.FilterTypeFragment;
import com.evrinex.bim.docs.ui.filters.checklist.FilterTypePresenter;
import com.evrinex.bim.docs.ui.filters.checklist.TypeFragmentInjector;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragmentMembersInjector;
import com.evrinex.bim.docs.ui.issues.create.CreateIssueFragmentHelper;
import com.evrinex.bim.docs.ui.issues.create.CreateIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.projectissues.FieldIssueMetadataPresenter;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.detail.RfiDetailsFragment;
import com.evrinex.bim.docs.ui.issues.list.detail.RfiDetailsFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.projectissues.RfiPresenter;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.launcher.LauncherInjector;
import com.evrinex.bim.docs.ui.lbs.list.LbsListFragment;
import com.evrinex.bim.docs.ui.lbs.list.LbsListFragmentInjector;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.projects.list.ProjectListFragment;
import com.evrinex.bim.docs.ui.projects.list.ProjectListFragmentInjector;
import com.evrinex.bim.docs.ui.projects.list.ProjectListPresenter;
import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentPresenterBinder;
import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentView;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerPresenter;
import com.evrinex.bim.docs.ui.viewer.drawer.wrapper.RightDrawerPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapterMembersInjector;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityPresenter;
import com.evrinex.bim.docs.ui.welcome.WelcomeActivity;
import com.evrinex.bim.docs.util.DateFormatter;
import javax.inject.Provider;

/**
 * Dagger-style component that gets every object it hands out from one AppComponent passed in
 * through Builder. Nothing is created from scratch here except the presenters built in the new...
 * methods, and each of those is assembled from parts that AppComponent supplies.
 */
public final class AppComponentImpl implements ActivityComponentFactory {
	/**
	 * This is the only source of upstream bindings. It is fixed at construction, so every provider
	 * and injector below reads from the same instance for the life of this object.
	 */
	private final AppComponent dependencies;
	private Provider<OfflineFileStore> configProvider;
	private Provider<AssigneeListModel> commonProvider;
	private Provider<RoleSource> pointRoleFactory;
	private Provider<DataMigrationManager> apiProvider;
	private Provider<ActivityResultDispatcher> baseActivityProvider;
	private Provider<StatusPresenter> baseProvider;
	private Provider<TemperatureUnitsViewModel> temperatureUnitsViewModelProvider;
	private Provider<RootCauseListModel> annotationFactory;

	/**
	 * Adapts one AppComponent method to a Provider, so that consumers expecting a Provider can be
	 * handed it lazily. The component is asked again on every get(), so whether the same instance
	 * comes back each time depends on AppComponent, not on this class.
	 */
	private static class AssigneeListModelProvider implements Provider<AssigneeListModel> {
		private final AppComponent component;

		AssigneeListModelProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public AssigneeListModel get() {
			AssigneeListModel assigneeListModel = component.assigneeListModel();
			// A null from the component fails here with a NullPointerException, before it can
			// reach the object being injected. The same check follows every dependency lookup in
			// this file.
			checkNotNull(assigneeListModel, "Cannot return null from a non-@Nullable component method");
			return assigneeListModel;
		}
	}

	/**
	 * This and the other small provider classes below behave like AssigneeListModelProvider. Each
	 * one forwards get() to a single AppComponent method and rejects a null result.
	 */
	private static class ChecklistFormStoreProvider implements Provider<ChecklistFormStore> {
		private final AppComponent component;

		ChecklistFormStoreProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public ChecklistFormStore get() {
			ChecklistFormStore checklistFormStore = component.checklistFormStore();
			checkNotNull(checklistFormStore, "Cannot return null from a non-@Nullable component method");
			return checklistFormStore;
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
			checkNotNull(checklistStatusFilterStore, "Cannot return null from a non-@Nullable component method");
			return checklistStatusFilterStore;
		}
	}

	private static class DailyLogPresenterProvider implements Provider<DailyLogPresenter> {
		private final AppComponent component;

		DailyLogPresenterProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public DailyLogPresenter get() {
			DailyLogPresenter dailyLogPresenter = component.dailyLogPresenter();
			checkNotNull(dailyLogPresenter, "Cannot return null from a non-@Nullable component method");
			return dailyLogPresenter;
		}
	}

	private static class DailyLogRepositoryProvider implements Provider<DailyLogRepository> {
		private final AppComponent component;

		DailyLogRepositoryProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public DailyLogRepository get() {
			DailyLogRepository dailyLogRepository = component.dailyLogRepository();
			checkNotNull(dailyLogRepository, "Cannot return null from a non-@Nullable component method");
			return dailyLogRepository;
		}
	}

	private static class DueDateFilterModelProvider implements Provider<DueDateFilterModel> {
		private final AppComponent component;

		DueDateFilterModelProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public DueDateFilterModel get() {
			DueDateFilterModel dueDateFilterModel = component.dueDateFilterModel();
			checkNotNull(dueDateFilterModel, "Cannot return null from a non-@Nullable component method");
			return dueDateFilterModel;
		}
	}

	private static class StatusAllLoaderProvider implements Provider<StatusAllLoader> {
		private final AppComponent component;

		StatusAllLoaderProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public StatusAllLoader get() {
			StatusAllLoader statusAllLoader = component.statusAllLoader();
			checkNotNull(statusAllLoader, "Cannot return null from a non-@Nullable component method");
			return statusAllLoader;
		}
	}

	/**
	 * Only Builder can create the component, and only after setDependencies has been called with a
	 * non-null value.
	 */
	public static final class Builder {
		private AppComponent module;

		private Builder() {
		}

		public Builder setDependencies(AppComponent dependencies) {
			// Rejects a null argument immediately, so the failure points at the caller rather than
			// surfacing later in build().
			checkNotNull(dependencies);
			this.module = dependencies;
			return this;
		}

		public ActivityComponentFactory build() {
			// Throws if setDependencies was never called, so an AppComponentImpl cannot exist
			// without its upstream component. Calling setDependencies more than once keeps only
			// the last value.
			checkBuilderRequirement(module, AppComponent.class);
			return new AppComponentImpl(module);
		}
	}

	/**
	 * Inner, non-static class so it can reach dependencies and the Provider fields of the
	 * enclosing component. The inject... methods set fields on an instance that already exists and
	 * return that same instance. The new... methods build a fresh presenter on every call.
	 */
	private final class MembersInjectorImpl implements ComponentInjector {

		private FilterTypeFragment injectFilterSettings(FilterTypeFragment instance) {
			FilterTypePresenter filterTypePresenter = dependencies.filterTypePresenter();
			checkNotNull(filterTypePresenter, "Cannot return null from a non-@Nullable component method");
			TypeFragmentInjector.injectPresenter(instance, filterTypePresenter);
			return instance;
		}

		private LevelsFragment injectFileInfo(LevelsFragment instance) {
			// The presenter comes from a Provider field of the outer class rather than straight
			// from dependencies. Whether two fragments end up sharing one presenter therefore
			// depends on how that provider is set up.
			LevelsFragmentInjector.injectPresenter(instance, levelsPresenterProvider.get());
			return instance;
		}

		/**
		 * Each call creates a new IssueTypeFilterPresenter. Its five collaborators are fetched and
		 * null-checked in constructor-argument order, so the first null stops construction before
		 * any later lookup runs.
		 */
		private IssueTypeFilterPresenter newFieldFilter() {
			IssueTypeFilterModel issueTypeFilterModel = dependencies.issueTypeFilterModel();
			checkNotNull(issueTypeFilterModel, "Cannot return null from a non-@Nullable component method");
			FilterViewModel filterViewModel = dependencies.filterViewModel();
			checkNotNull(filterViewModel, "Cannot return null from a non-@Nullable component method");
			IssueTypeListCache issueTypeListCache = dependencies.issueTypeListCache();
			checkNotNull(issueTypeListCache, "Cannot return null from a non-@Nullable component method");
			ResourceProvider resourceProvider = dependencies.resourceProvider();
			checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
			IssueFilterRepository issueFilterRepository = dependencies.issueFilterRepository();
			checkNotNull(issueFilterRepository, "Cannot return null from a non-@Nullable component method");
			return new IssueTypeFilterPresenter(issueTypeFilterModel, filterViewModel, issueTypeListCache, resourceProvider, issueFilterRepository);
		}

		private RfiDetailsFragment injectIssueDetail(RfiDetailsFragment instance) {
			RfiDetailsFragmentInjector.injectPresenter(instance, rfiPresenterProvider.get());
			return instance;
		}

		private RightDrawerPresenter newDrawerWrapper() {
			IssueViewerState issueViewerState = dependencies.issueViewerState();
			checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");
			return new RightDrawerPresenter(issueViewerState);
		}

		/**
		 * Base-activity members are injected before the launcher-specific presenter. That mirrors
		 * injectWelcomeActivity, which does only the first two steps because WelcomeActivity has
		 * no presenter of its own.
		 */
		private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
			ActivityInjector.injectActivityResultDispatcher(instance, baseActivityProvider.get());
			ActivityInjector.injectKeyboardVisibilityListener(instance, keyboardVisibilityListenerProvider.get());
			// newLauncher() runs on every injection, so each LauncherActivity instance receives
			// its own presenter.
			LauncherInjector.injectPresenter(instance, newLauncher());
			return instance;
		}

		private ProjectIssueListFragment injectIssueList(ProjectIssueListFragment instance) {
			ProjectIssueListFragmentInjector.injectPresenter(instance, issueListProvider.get());
			return instance;
		}

		/**
		 * The presenter comes from a provider, while the formatter and settings store are fetched
		 * fresh from dependencies. A null formatter throws only after the presenter has already
		 * been set on the fragment, which leaves the instance partly injected.
		 */
		private WeatherWidgetFragment injectWeatherWidget(WeatherWidgetFragment instance) {
			WeatherWidgetFragmentInjector.injectPresenter(instance, weatherWidgetPresenterProvider.get());
			DateFormatter dateFormatter = dependencies.dateFormatter();
			checkNotNull(dateFormatter, "Cannot return null from a non-@Nullable component method");
			WeatherWidgetFragmentInjector.injectDateFormatter(instance, dateFormatter);
			AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
			checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
			WeatherWidgetFragmentInjector.injectAppSettingsStore(instance, appSettingsStore);
			return instance;
		}

		/**
		 * Despite its name, this method returns a FileOpener built from the photo attachment
		 * store, the viewer state and the file viewer manager.
		 */
		private FileOpener newFieldPhotoHelper() {
			PhotoAttachmentStore photoAttachmentStore = dependencies.photoAttachmentStore();
			checkNotNull(photoAttachmentStore, "Cannot return null from a non-@Nullable component method");
			IssueViewerState issueViewerState = dependencies.issueViewerState();
			checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");
			FileViewerManager fileViewerManager = dependencies.fileViewerManager();
			checkNotNull(fileViewerManager, "Cannot return null from a non-@Nullable component method");
			return new FileOpener(photoAttachmentStore, issueViewerState, fileViewerManager);
		}

		/**
		 * The drawer presenter takes both viewer state and form state. Both must be non-null or
		 * construction stops before the presenter exists.
		 */
		private ViewerDrawerPresenter newDrawerHelper() {
			IssueViewerState issueViewerState = dependencies.issueViewerState();
			checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");
			IssueFormState issueFormState = dependencies.issueFormState();
			checkNotNull(issueFormState, "Cannot return null from a non-@Nullable component method");
			return new ViewerDrawerPresenter(issueViewerState, issueFormState);
		}

		private ColorPaletteAdapter injectColorPalette(ColorPaletteAdapter instance) {
			ColorPaletteAdapterMembersInjector.injectPresenter(instance, newColorPalettePresenter());
			return instance;
		}

		private PhotoHelper injectPhotoHelper(PhotoHelper instance) {
			PhotoHelperInjector.injectPresenter(instance, newSelectionPresenter());
			return instance;
		}

		private FieldIssueFragment injectFieldIssue(FieldIssueFragment instance) {
			FieldIssueFragmentInjector.injectPresenter(instance, fieldIssuePresenterProvider.get());
			return instance;
		}

		/**
		 * Only the settings store is injected here. No presenter is involved.
		 */
		private WebGlSupportTesterView injectSettingsView(WebGlSupportTesterView instance) {
			AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
			checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
			WebGlSupportTesterViewMembersInjector.injectAppSettingsStore(instance, appSettingsStore);
			return instance;
		}

		private FillOpacityPresenter newFillHelper() {
			MarkupState markupState = dependencies.markupState();
			checkNotNull(markupState, "Cannot return null from a non-@Nullable component method");
			return new FillOpacityPresenter(markupState);
		}

		private RolePresenter newPointRoleHelper() {
			RoleSource roleSource = dependencies.roleSource();
			checkNotNull(roleSource, "Cannot return null from a non-@Nullable component method");
			return new RolePresenter(roleSource);
		}

		private CreateContentView injectCreateContentView(CreateContentView instance) {
			CreateContentPresenterBinder.injectPresenter(instance, newCreateContentPresenter());
			return instance;
		}

		private LbsListFragment injectLbsList(LbsListFragment instance) {
			LbsListFragmentInjector.injectPresenter(instance, newLocationListPresenter());
			return instance;
		}

		private ProjectListFragment injectProjectList(ProjectListFragment instance) {
			ProjectListFragmentInjector.injectPresenter(instance, projectList.get());
			return instance;
		}

		private LoginWebFragment injectOptionsView(LoginWebFragment instance) {
			LoginWebFragmentInjector.injectPresenter(instance, repositoryProvider.get());
			return instance;
		}

		private FilterDueDateTypePresenter newDueDateFilter() {
			DueDateFilterModel dueDateFilterModel = dependencies.dueDateFilterModel();
			checkNotNull(dueDateFilterModel, "Cannot return null from a non-@Nullable component method");
			ResourceProvider resourceProvider = dependencies.resourceProvider();
			checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
			FilterViewModel filterViewModel = dependencies.filterViewModel();
			checkNotNull(filterViewModel, "Cannot return null from a non-@Nullable component method");
			return new FilterDueDateTypePresenter(dueDateFilterModel, resourceProvider, filterViewModel);
		}

		/**
		 * Creates a RootCausePresenter from the list model, the root-cause cache and the resource
		 * provider, in that order.
		 */
		private RootCausePresenter newIssueHelper() {
			RootCauseListModel rootCauseListModel = dependencies.rootCauseListModel();
			checkNotNull(rootCauseListModel, "Cannot return null from a non-@Nullable component method");
			FieldIssueRootCauseCache fieldIssueRootCauseCache = dependencies.fieldIssueRootCauseCache();
			checkNotNull(fieldIssueRootCauseCache, "Cannot return null from a non-@Nullable component method");
			ResourceProvider resourceProvider = dependencies.resourceProvider();
			checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
			return new RootCausePresenter(rootCauseListModel, fieldIssueRootCauseCache, resourceProvider);
		}

		/**
		 * Injection order is photo picker first, then the presenter, then the text helper. A null
		 * text helper therefore throws after the first two have already been assigned.
		 */
		private CreateFieldIssueFragment injectCreateFieldIssue(CreateFieldIssueFragment instance) {
			PhotoSourcePicker photoSourcePicker = dependencies.photoSourcePicker();
			checkNotNull(photoSourcePicker, "Cannot return null from a non-@Nullable component method");
			CreateIssueFragmentHelper.injectPhotoSourcePicker(instance, photoSourcePicker);
			CreateFieldIssueFragmentMembersInjector.injectPresenter(instance, createIssuePresenterProvider.get());
			IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
			checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
			CreateFieldIssueFragmentMembersInjector.injectIssueTextHelper(instance, issueTextHelper);
			return instance;
		}

		private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
			ActivityInjector.injectActivityResultDispatcher(instance, baseActivityProvider.get());
			ActivityInjector.injectKeyboardVisibilityListener(instance, keyboardVisibilityListenerProvider.get());
			return instance;
		}

		/**
		 * Builds a PointRoleFilterPresenter that also needs the DatabaseHelper, unlike the other
		 * filter presenters in this class.
		 */
		private PointRoleFilterPresenter newFilterHelper2() {
			PointRoleFilterSource pointRoleFilterSource = dependencies.pointRoleFilterSource();
			checkNotNull(pointRoleFilterSource, "Cannot return null from a non-@Nullable component method");
			ResourceProvider resourceProvider = dependencies.resourceProvider();
			checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
			DatabaseHelper databaseHelper = dependencies.databaseHelper();
			checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable component method");
			return new PointRoleFilterPresenter(pointRoleFilterSource, resourceProvider, databaseHelper);
		}

		/**
		 * The view model comes from temperatureUnitsViewModelProvider, which is an outer-class
		 * field, not a direct AppComponent call.
		 */
		private WeatherSettingsDialog injectWeatherSettings(WeatherSettingsDialog instance) {
			WeatherSettingsDialogInjector.injectViewModel(instance, temperatureUnitsViewModelProvider.get());
			return instance;
		}

		/**
		 * Builds a new AssigneeListModelPresenter2 from four AppComponent bindings, each checked
		 * for null in the order they are passed to the constructor.
		 */
		private AssigneeListModelPresenter2 newAssigneeHelper() {
			AssigneeDataStore assigneeDataStore = dependencies.assigneeDataStore();
			checkNotNull(assigneeDataStore, "Cannot return null from a non-@Nullable component method");
			AssigneeManager assigneeManager = dependencies.assigneeManager();
			checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
			LoginManager loginManager = dependencies.loginManager();
			checkNotNull(loginManager, "Cannot return null from a non-@Nullable component method");
			ChecklistSyncRepository checklistSyncRepository = dependencies.checklistSyncRepository();
			checkNotNull(checklistSyncRepository, "Cannot return null from a non-@Nullable component method");
			return new AssigneeListModelPresenter2(assigneeDataStore, assigneeManager, loginManager, checklistSyncRepository);
		}
	}
}
