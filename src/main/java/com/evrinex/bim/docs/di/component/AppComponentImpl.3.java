package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.PreferenceStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.domain.auth.AuthRepository;
import com.evrinex.bim.docs.domain.remote.RemoteDataManager;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.domain.sync.appstate.AppStateModel;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.feature.analytics.AnalyticsTracker;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.feature.field.list.status.filter.ItemListFragment;
import com.evrinex.bim.docs.feature.field.list.status.filter.completion.CompletionStateFilterModel;
import com.evrinex.bim.docs.status.draftopen.DraftOpenFragment;
import com.evrinex.bim.docs.status.draftopen.DraftOpenFragmentInjector;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListModel;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllFragment;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllFragmentInjector;
import com.evrinex.bim.docs.feature.media.upload.UploadManager;
import com.evrinex.bim.docs.modelbrowser.host.PropertiesHostFragment;
import com.evrinex.bim.docs.feature.modelbrowser.PropertiesHostFragmentInjector;
import com.evrinex.bim.docs.modelbrowser.host.PropertiesPresenter;
import com.evrinex.bim.docs.modelbrowser.tree.ModelBrowserTreeFragment;
import com.evrinex.bim.docs.modelbrowser.tree.ModelTreePresenter;
import com.evrinex.bim.docs.modelbrowser.tree.TreePresenterInjector;
import com.evrinex.bim.docs.ui.base.common.selection.SelectionPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.PresenterInjector;
import com.evrinex.bim.docs.ui.base.toolbar.ToolbarPresenter;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListPresenter;
import com.evrinex.bim.docs.ui.filters.field.FieldIssueTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldIssueTypeFilterFragmentInjector;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterFragment;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterInjector;
import com.evrinex.bim.docs.ui.filters.option.OptionSelectionFragmentInjector;
import com.evrinex.bim.docs.ui.filters.option.SearchFragment;
import com.evrinex.bim.docs.ui.filters.option.SearchListPresenter;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.activities.BaseIssueActivitiesAdapter;
import com.evrinex.bim.docs.ui.issues.activities.BaseIssueActivitiesAdapterInjector;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapterSetters;
import com.evrinex.bim.docs.ui.issues.list.FieldIssueAdapterInjector;
import com.evrinex.bim.docs.ui.issues.list.FieldIssueListAdapter;
import com.evrinex.bim.docs.ui.main.MainPresenter;
import com.evrinex.bim.docs.ui.migration.MigrationPendingFragment;
import com.evrinex.bim.docs.ui.migration.MigrationPendingFragmentInjector;
import com.evrinex.bim.docs.ui.migration.MigrationPendingPresenter;
import com.evrinex.bim.docs.ui.modelbrowser.parts.list.ModelPartsListFragment;
import com.evrinex.bim.docs.ui.modelbrowser.parts.list.ModelPartsListFragmentInjector;
import com.evrinex.bim.docs.ui.modelbrowser.parts.list.ModelPartsListPresenter;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesFragment;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesInjector;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesPresenter;
import com.evrinex.bim.docs.ui.photos.PhotosPresenter;
import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragmentInjector;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationFragmentInjector;
import com.evrinex.bim.docs.ui.storage.offline.OfflineStoragePresenter;
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapter;
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapterInjector;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragment;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragmentInjector;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerFragment;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationFragment;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.calibration.content.CalibrationContentView;
import com.evrinex.bim.docs.ui.viewer.calibration.content.CalibrationContentViewInjector;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSizeAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSizeAdapterInjector;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSizeAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSizeAdapterInjector;
import com.evrinex.bim.docs.ui.web.viewer.WebViewerPresenter;
import com.evrinex.bim.docs.ui.welcome.WelcomePresenter;
import com.evrinex.bim.docs.util.DateFormatter;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the app's views and adapters to the objects they need. Values come either from the parent
 * AppComponent held in dependencies, or from the Provider fields below. Nothing here caches a
 * value itself: every inject or create call asks its source again.
 */
public final class AppComponentImpl implements ActivityComponentFactory {

  /**
   * These providers are only read, never assigned, in the code shown. Whether get() returns a
   * shared or a fresh instance depends on how each provider is built, not on this class.
   */
  private Provider<DateFormatter> dateFormatterProvider;
  private Provider<AppStateModel> appStateModelProvider;
  private Provider<UploadManager> uploadManagerProvider;
  private Provider<WebViewerPresenter> webViewerPresenterProvider;
  private Provider<SelectionPresenter> selectionPresenterProvider;
  private Provider<OfflineFileStore> offlineFileStoreProvider;
  private Provider<MarkupStateHolder> markupStateHolderProvider;
  private Provider<CompletionStateFilterModel> completionStateFilterModelProvider;
  private Provider<OfflineStoragePresenter> offlineStoragePresenterProvider;
  private Provider<ToolbarPresenter> toolbarPresenterProvider;
  private Provider<PreferenceStore> preferenceStoreProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<RemoteDataManager> remoteDataManagerProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private Provider<GeoRegionStore> geoRegionStoreProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<PhotosPresenter> photosPresenterProvider;
  private Provider<WelcomePresenter> welcomePresenterProvider;
  private Provider<MigrationPendingPresenter> migrationPendingPresenterProvider;
  private Provider<ProjectManager> projectManagerProvider;
  private Provider<FieldFilterSelectionListPresenter> fieldFilterSelectionListPresenterProvider;
  /**
   * Parent component that supplies every dependency not built here. Each of its methods is treated
   * as non-null. A null return makes Preconditions.checkNotNull throw a NullPointerException with
   * the message given, so injection stops rather than leaving a null field.
   */
  private final AppComponent dependencies;

  /**
   * Holds one inject method per target type plus helpers that build presenters. The inject methods
   * return the same instance they receive, so callers can chain. Being an inner class, it reads
   * the outer component's dependencies and provider fields directly.
   */
  private final class MembersInjectorImpl implements ComponentInjector {

    /**
     * Sets sixteen collaborators one after another in a fixed order. If any parent method returns
     * null, the NullPointerException is thrown at that step and the setters after it do not run.
     * The adapter is then left partly injected and should not be used.
     */
    private BaseIssueActivitiesAdapter injectIssueActivitiesAdapter(BaseIssueActivitiesAdapter instance) {
      // The image loader is fetched from the parent on every injection, not once per component.
      // Each adapter therefore gets whatever the parent returns at that moment.
      BaseIssueActivitiesAdapterInjector.injectImageLoader(instance,
          Preconditions.checkNotNull(dependencies.imageLoader(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setAssigneeManager(instance,
          Preconditions.checkNotNull(dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setFieldIssueRootCauseCache(instance,
          Preconditions.checkNotNull(dependencies.fieldIssueRootCauseCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setFieldIssueTypeCache(instance,
          Preconditions.checkNotNull(dependencies.fieldIssueTypeCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setIssueTypeListCache(instance,
          Preconditions.checkNotNull(dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setIssueSubTypeCache(instance,
          Preconditions.checkNotNull(dependencies.issueSubTypeCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setLbsEntityCache(instance,
          Preconditions.checkNotNull(dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setIssueTextHelper(instance,
          Preconditions.checkNotNull(dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setDateFormatter(instance,
          Preconditions.checkNotNull(dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setAppSettingsStore(instance,
          Preconditions.checkNotNull(dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setPhotoAttachmentStore(instance,
          Preconditions.checkNotNull(dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setViewFlagModel(instance,
          Preconditions.checkNotNull(dependencies.viewFlagModel(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setFileViewerManager(instance,
          Preconditions.checkNotNull(dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setAppNetworkMonitor(instance,
          Preconditions.checkNotNull(dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setRfiPresenter(instance,
          Preconditions.checkNotNull(dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setCustomAttributeRepository(instance,
          Preconditions.checkNotNull(dependencies.customAttributeRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The presenter comes from the provider, so its lifetime follows that provider's binding. It
     * is not tied to this fragment.
     */
    private FieldFilterSelectionListFragment injectFieldFilterSelectionListFragment(FieldFilterSelectionListFragment instance) {
      FieldFilterSelectionListFragmentInjector.injectPresenter(instance, fieldFilterSelectionListPresenterProvider.get());
      return instance;
    }

    private MigrationPendingFragment injectMigrationPendingFragment(MigrationPendingFragment instance) {
      MigrationPendingFragmentInjector.injectPresenter(instance, migrationPendingPresenterProvider.get());
      return instance;
    }

    private StorageAdapter injectStorageAdapter(StorageAdapter instance) {
      StorageAdapterInjector.injectImageLoader(instance,
          Preconditions.checkNotNull(dependencies.imageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Builds a new PropertiesPresenter on every call, so two host fragments never share presenter
     * state. The model part cache and the selection holder still come from the parent and may be
     * shared.
     */
    private PropertiesPresenter createPropertiesPresenter() {
      return new PropertiesPresenter(
          Preconditions.checkNotNull(dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.modelPartSelectionHolder(), "Cannot return null from a non-@Nullable component method"));
    }

    private ItemListFragment injectItemListFragment(ItemListFragment instance) {
      // A new ItemListPresenter with no constructor arguments is built for each fragment. Nothing
      // from the parent is needed, so this step cannot fail on a null dependency.
      PresenterInjector.injectPresenter(instance, new ItemListPresenter<>());
      return instance;
    }

    /**
     * The three list adapter setters run before the LBS store is set. A null from an earlier
     * parent method stops injection before the LBS store is assigned.
     */
    private FieldIssueListAdapter injectFieldIssueListAdapter(FieldIssueListAdapter instance) {
      BaseIssueListAdapterSetters.setAssigneeManager(instance,
          Preconditions.checkNotNull(dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setIssueTextHelper(instance,
          Preconditions.checkNotNull(dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setDateFormatter(instance,
          Preconditions.checkNotNull(dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      FieldIssueAdapterInjector.injectLbsStore(instance,
          Preconditions.checkNotNull(dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private PropertiesHostFragment injectPropertiesHostFragment(PropertiesHostFragment instance) {
      // A fresh presenter from createPropertiesPresenter is used per fragment instance.
      // Re-injecting the same fragment replaces its presenter with a new one.
      PropertiesHostFragmentInjector.injectPresenter(instance, createPropertiesPresenter());
      return instance;
    }

    private StorageFragment injectStorageFragment(StorageFragment instance) {
      StorageFragmentInjector.injectPresenter(instance, storagePresenterProvider.get());
      return instance;
    }

    /**
     * Takes the same two parent values as createPropertiesPresenter and in the same order, but
     * builds a separate ModelPartPropertiesPresenter. The two screens therefore keep independent
     * presenter state over shared cache and selection data.
     */
    private ModelPartPropertiesPresenter createModelPartPropertiesPresenter() {
      return new ModelPartPropertiesPresenter(
          Preconditions.checkNotNull(dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.modelPartSelectionHolder(), "Cannot return null from a non-@Nullable component method"));
    }

    private LocationFilterFragment injectLocationFilterFragment(LocationFilterFragment instance) {
      LocationFilterInjector.injectPresenter(instance, locationFilterPresenterProvider.get());
      return instance;
    }

    private DraftOpenFragment injectDraftOpenFragment(DraftOpenFragment instance) {
      // A new draft/open presenter is built for each fragment instance.
      DraftOpenFragmentInjector.setPresenter(instance, createDraftOpenPresenter());
      return instance;
    }

    private ModelPartPropertiesFragment injectModelPartPropertiesFragment(ModelPartPropertiesFragment instance) {
      ModelPartPropertiesInjector.setPresenter(instance, createModelPartPropertiesPresenter());
      return instance;
    }

    private StorageNavigationFragment injectStorageNavigationFragment(StorageNavigationFragment instance) {
      StorageNavigationFragmentInjector.injectPresenter(instance, storageNavigationPresenterProvider.get());
      return instance;
    }

    /**
     * The argument order here is selection scope first, then cache. createModelPartsListPresenter
     * uses the reverse order. Each must match its own constructor, so they cannot be swapped when
     * copying one to the other.
     */
    private ModelTreePresenter createModelTreePresenter() {
      return new ModelTreePresenter(
          Preconditions.checkNotNull(dependencies.modelPartSelectionScope(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"));
    }

    private BrushSizeAdapter injectBrushSizeAdapter(BrushSizeAdapter instance) {
      BrushSizeAdapterInjector.inject(instance, createBrushSizePresenter());
      return instance;
    }

    private StatusAllFragment injectStatusAllFragment(StatusAllFragment instance) {
      // A new presenter is built per fragment, so filter state is not carried between
      // StatusAllFragment instances by the presenter itself.
      StatusAllFragmentInjector.injectPresenter(instance, createStatusAllPresenter());
      return instance;
    }

    private ModelBrowserTreeFragment injectModelBrowserTreeFragment(ModelBrowserTreeFragment instance) {
      TreePresenterInjector.injectPresenter(instance, createModelTreePresenter());
      return instance;
    }

    private StorageContainerFragment injectStorageContainerFragment(StorageContainerFragment instance) {
      // A new navigation helper is built per fragment injection.
      StorageContainerFragmentInjector.injectNavigationHelper(instance, createStorageNavigationHelper());
      return instance;
    }

    /**
     * Cache first, then selection scope. This is the opposite of createModelTreePresenter's order.
     */
    private ModelPartsListPresenter createModelPartsListPresenter() {
      return new ModelPartsListPresenter(
          Preconditions.checkNotNull(dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.modelPartSelectionScope(), "Cannot return null from a non-@Nullable component method"));
    }

    private CalibrationContentView injectCalibrationContentView(CalibrationContentView instance) {
      CalibrationContentViewInjector.injectPresenter(instance, createCalibrationContentPresenter());
      return instance;
    }

    private FieldIssueStatusSpinner injectFieldIssueStatusSpinner(FieldIssueStatusSpinner instance) {
      FieldIssueStatusSpinnerInjector.injectPresenter(instance, createFieldIssueStatusSpinnerPresenter());
      return instance;
    }

    private ModelPartsListFragment injectModelPartsListFragment(ModelPartsListFragment instance) {
      ModelPartsListFragmentInjector.injectPresenter(instance, createModelPartsListPresenter());
      return instance;
    }

    /**
     * The view pager fragment receives two injections. The navigation helper is set through
     * StorageContainerFragmentInjector, as for StorageContainerFragment, and then the view pager
     * presenter is set. Each call builds a new navigation helper, so a container and a view pager
     * never share one.
     */
    private StorageViewPagerFragment injectStorageViewPagerFragment(StorageViewPagerFragment instance) {
      StorageContainerFragmentInjector.injectNavigationHelper(instance, createStorageNavigationHelper());
      StorageViewPagerFragmentInjector.injectPresenter(instance, storageViewPagerPresenterProvider.get());
      return instance;
    }

    /**
     * Both the issue list model and the string item are read from the parent on every call. A new
     * SearchListPresenter is returned each time.
     */
    private SearchListPresenter createSearchListPresenter() {
      return new SearchListPresenter(
          Preconditions.checkNotNull(dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.stringItem(), "Cannot return null from a non-@Nullable component method"));
    }

    private CalibrationFragment injectCalibrationFragment(CalibrationFragment instance) {
      CalibrationFragmentInjector.injectPresenter(instance, calibrationPresenterProvider.get());
      return instance;
    }

    private FieldIssueTypeFilterFragment injectFieldIssueTypeFilterFragment(FieldIssueTypeFilterFragment instance) {
      FieldIssueTypeFilterFragmentInjector.injectPresenter(instance, createFieldIssueTypeFilterPresenter());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      // The search fragment is injected through OptionSelectionFragmentInjector with a fresh
      // option selector. Its setter is the one used for option selection screens.
      OptionSelectionFragmentInjector.setSelector(instance, createOptionSelector());
      return instance;
    }

    private TextSizeAdapter injectTextSizeAdapter(TextSizeAdapter instance) {
      TextSizeAdapterInjector.inject(instance, createTextSizePresenter());
      return instance;
    }
  }

  // Each provider below exposes one dependency of the parent component and rejects null.
  private static class ChecklistStatusFilterStoreProvider implements Provider<ChecklistStatusFilterStore> {
    /**
     * The component is stored once at construction. Each get() asks it again, so this provider
     * adds no caching of its own.
     */
    private final AppComponent component;

    ChecklistStatusFilterStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistStatusFilterStore get() {
      // A null from the parent becomes a NullPointerException here, at the time of get(), not when
      // the provider is created.
      return Preconditions.checkNotNull(component.checklistStatusFilterStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DraftOpenListModelProvider implements Provider<DraftOpenListModel> {
    private final AppComponent component;

    DraftOpenListModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DraftOpenListModel get() {
      return Preconditions.checkNotNull(component.draftOpenListModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes the parent's database helper as a Provider so it can be handed to code that expects
   * one. Every get() call goes back to the parent.
   */
  private static class LocalDbProvider implements Provider<DatabaseHelper> {
    private final AppComponent component;

    LocalDbProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DatabaseHelper get() {
      return Preconditions.checkNotNull(component.databaseHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DueDateFilterProvider implements Provider<DueDateFilterModel> {
    private final AppComponent component;

    DueDateFilterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DueDateFilterModel get() {
      return Preconditions.checkNotNull(component.dueDateFilterModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the ChecklistSyncRepository type, but its value comes from the parent's
   * syncCoordinator() method, not from a method named after the type.
   */
  private static class ChecklistSyncRepositoryProvider implements Provider<ChecklistSyncRepository> {
    private final AppComponent component;

    ChecklistSyncRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistSyncRepository get() {
      // The returned object is whatever syncCoordinator() yields, checked only for null.
      return Preconditions.checkNotNull(component.syncCoordinator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() fetches the LBS selection scope from the parent again. Any sharing of the scope is
   * decided by the parent, not by this provider.
   */
  private static class LbsSelectionScopeProvider implements Provider<LbsSelectionScope> {
    private final AppComponent component;

    LbsSelectionScopeProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LbsSelectionScope get() {
      return Preconditions.checkNotNull(component.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
