package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.CalloutSyncManager;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.domain.sync.OfflineFilesManager;
import com.evrinex.bim.docs.domain.sync.PreferencesHelper;
import com.evrinex.bim.docs.domain.sync.ProjectDataRepository;
import com.evrinex.bim.docs.domain.sync.UserRepository;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.feature.list.common.filter.FilterListPresenter;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.PairDataSource;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListPresenter;
import com.evrinex.bim.docs.ui.checklists.template.list.ChecklistTemplateListPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogListPresenter;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupPresenter;
import com.evrinex.bim.docs.ui.issues.create.CreatePointPresenter;
import com.evrinex.bim.docs.ui.main.MainPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStylesContainerPresenter;
import com.evrinex.bim.docs.util.DateFormatter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Component implementation; the nested providers hand out objects taken from the AppComponent dependency.
public final class AppComponentImpl implements ActivityComponentFactory {
  private Provider<MarkupStylesContainerPresenter> markupStylesContainerProvider;

  private Provider<FilterListPresenter> filterListPresenterProvider;

  private Provider<ImageMarkupPresenter> imageMarkupPresenterProvider;

  private Provider<StatusPresenter> baseProvider;

  private Provider<ChecklistListPresenter> checklistListProvider;

  private Provider<MainPresenter> mainProvider;

  private Provider<CreatePointPresenter> createProvider;

  private Provider<ChecklistTemplateListPresenter> checklistTemplateListProvider;

  private Provider<DailyLogListPresenter> dailyLogListProvider;

  private Provider<WeatherWidgetPresenter> weatherWidgetProvider;

  private Provider<IssueTypeDataSource> issueTypeDataSourceProvider;

  private Provider<PrefixFilterSource> prefixFilterSourceProvider;

  private Provider<NoteWidgetPresenter> noteWidgetProvider;

  private Provider<AssigneeManager> cacheProvider;

  private Provider<PointRoleFilterSource> pointRoleFilterSourceProvider;

  /**
   * Each nested provider holds no instance of its own. Every get() calls the AppComponent method
   * again, so whether callers share one object depends only on how that method scopes it.
   */
  private static class MarkupStateHolderProvider implements Provider<MarkupStateHolder> {
    private final AppComponent component;

    MarkupStateHolderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MarkupStateHolder get() {
      // A null from the dependency throws NullPointerException with this message at lookup time,
      // rather than letting a null reach an injected field or constructor. The same rule holds for
      // every provider below.
      return Preconditions.checkNotNull(component.markupStateHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps component.fieldIssueListPresenter(). The provider can be handed out before the presenter
   * is needed, because nothing is fetched until get().
   */
  private static class FieldIssueListPresenterProvider implements Provider<FieldIssueListPresenter> {
    private final AppComponent component;

    FieldIssueListPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FieldIssueListPresenter get() {
      return Preconditions.checkNotNull(component.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PointListPresenterProvider implements Provider<PointListPresenter> {
    private final AppComponent component;

    PointListPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PointListPresenter get() {
      return Preconditions.checkNotNull(component.pointListPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RfiPresenterProvider implements Provider<RfiPresenter> {
    private final AppComponent component;

    RfiPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RfiPresenter get() {
      return Preconditions.checkNotNull(component.rfiPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IssueListPresenterProvider implements Provider<IssueListPresenter> {
    private final AppComponent component;

    IssueListPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueListPresenter get() {
      return Preconditions.checkNotNull(component.issueListPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps component.markupRepository(). Repeated get() calls return whatever the dependency
   * returns each time, with nothing kept here.
   */
  private static class MarkupRepositoryProvider implements Provider<MarkupRepository> {
    private final AppComponent component;

    MarkupRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MarkupRepository get() {
      return Preconditions.checkNotNull(component.markupRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalloutSyncManagerProvider implements Provider<CalloutSyncManager> {
    private final AppComponent component;

    CalloutSyncManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CalloutSyncManager get() {
      return Preconditions.checkNotNull(component.calloutSyncManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OfflineFilesManagerProvider implements Provider<OfflineFilesManager> {
    private final AppComponent component;

    OfflineFilesManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public OfflineFilesManager get() {
      return Preconditions.checkNotNull(component.offlineFilesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceAccessorProvider implements Provider<PreferenceAccessor> {
    private final AppComponent component;

    PreferenceAccessorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PreferenceAccessor get() {
      return Preconditions.checkNotNull(component.preferenceAccessor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FilterViewModelProvider implements Provider<FilterViewModel> {
    private final AppComponent component;

    FilterViewModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FilterViewModel get() {
      return Preconditions.checkNotNull(component.filterViewModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IssueViewerStateProvider implements Provider<IssueViewerState> {
    private final AppComponent component;

    IssueViewerStateProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueViewerState get() {
      return Preconditions.checkNotNull(component.issueViewerState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IssueSyncManagerProvider implements Provider<IssueSyncManager> {
    private final AppComponent component;

    IssueSyncManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueSyncManager get() {
      return Preconditions.checkNotNull(component.issueSyncManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesHelperProvider implements Provider<PreferencesHelper> {
    private final AppComponent component;

    PreferencesHelperProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PreferencesHelper get() {
      return Preconditions.checkNotNull(component.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ChecklistSignatureFlowStateManager from
   * component.checklistSignatureFlowStateManager(); the class name does not follow the supplied
   * type.
   */
  private static class AnalysisProvider implements Provider<ChecklistSignatureFlowStateManager> {
    private final AppComponent component;

    AnalysisProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistSignatureFlowStateManager get() {
      return Preconditions.checkNotNull(component.checklistSignatureFlowStateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChecklistPresenterProvider implements Provider<ChecklistPresenter> {
    private final AppComponent component;

    ChecklistPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistPresenter get() {
      return Preconditions.checkNotNull(component.checklistPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CrashReporterProvider implements Provider<CrashReporter> {
    private final AppComponent component;

    CrashReporterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CrashReporter get() {
      return Preconditions.checkNotNull(component.crashReporter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ResourceProvider from component.resourceProvider(). Keep this distinct from the
   * javax.inject Provider interface it implements.
   */
  private static class ResourcesProvider implements Provider<ResourceProvider> {
    private final AppComponent component;

    ResourcesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(component.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppStateManager from component.appStateManager(); the class name does not follow the
   * supplied type.
   */
  private static class ItemProvider implements Provider<AppStateManager> {
    private final AppComponent component;

    ItemProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppStateManager get() {
      return Preconditions.checkNotNull(component.appStateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OfflineDownloadManagerProvider implements Provider<OfflineDownloadManager> {
    private final AppComponent component;

    OfflineDownloadManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public OfflineDownloadManager get() {
      return Preconditions.checkNotNull(component.offlineDownloadManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DateFormatterProvider implements Provider<DateFormatter> {
    private final AppComponent component;

    DateFormatterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DateFormatter get() {
      return Preconditions.checkNotNull(component.dateFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ModelDataSource from component.modelDataSource().
   */
  private static class UiBaseProvider implements Provider<ModelDataSource> {
    private final AppComponent component;

    UiBaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ModelDataSource get() {
      return Preconditions.checkNotNull(component.modelDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ModalVisibilitySubject from component.modalVisibilitySubject().
   */
  private static class TwoPanelProvider implements Provider<ModalVisibilitySubject> {
    private final AppComponent component;

    TwoPanelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ModalVisibilitySubject get() {
      return Preconditions.checkNotNull(component.modalVisibilitySubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FalseBooleanSettingProvider implements Provider<FalseBooleanSetting> {
    private final AppComponent component;

    FalseBooleanSettingProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FalseBooleanSetting get() {
      return Preconditions.checkNotNull(component.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies PhotoAttachmentStore from component.photoAttachmentStore().
   */
  private static class EntityProvider implements Provider<PhotoAttachmentStore> {
    private final AppComponent component;

    EntityProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PhotoAttachmentStore get() {
      return Preconditions.checkNotNull(component.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeatureVisibilityProvider implements Provider<FeatureVisibility> {
    private final AppComponent component;

    FeatureVisibilityProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureVisibility get() {
      return Preconditions.checkNotNull(component.featureVisibility(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BooleanStateHolderProvider implements Provider<BooleanStateHolder> {
    private final AppComponent component;

    BooleanStateHolderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BooleanStateHolder get() {
      return Preconditions.checkNotNull(component.booleanStateHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppNetworkMonitorProvider implements Provider<AppNetworkMonitor> {
    private final AppComponent component;

    AppNetworkMonitorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppNetworkMonitor get() {
      return Preconditions.checkNotNull(component.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ViewFlagModelProvider implements Provider<ViewFlagModel> {
    private final AppComponent component;

    ViewFlagModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ViewFlagModel get() {
      return Preconditions.checkNotNull(component.viewFlagModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent component;

    UserRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(component.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LbsRepositoryProvider implements Provider<LbsRepository> {
    private final AppComponent component;

    LbsRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LbsRepository get() {
      return Preconditions.checkNotNull(component.lbsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppSettingsStore from component.appSettingsStore().
   */
  private static class LocalRepositoryProvider implements Provider<AppSettingsStore> {
    private final AppComponent component;

    LocalRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppSettingsStore get() {
      return Preconditions.checkNotNull(component.appSettingsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProjectDataRepositoryProvider implements Provider<ProjectDataRepository> {
    private final AppComponent component;

    ProjectDataRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ProjectDataRepository get() {
      return Preconditions.checkNotNull(component.projectDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScreenListenerProvider implements Provider<ScreenListener> {
    private final AppComponent component;

    ScreenListenerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ScreenListener get() {
      return Preconditions.checkNotNull(component.screenListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeoRegionStoreProvider implements Provider<GeoRegionStore> {
    private final AppComponent component;

    GeoRegionStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public GeoRegionStore get() {
      return Preconditions.checkNotNull(component.geoRegionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies DataMigrationManager from component.dataMigrationManager().
   */
  private static class ApiProvider implements Provider<DataMigrationManager> {
    private final AppComponent component;

    ApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataMigrationManager get() {
      return Preconditions.checkNotNull(component.dataMigrationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies LoginSessionStore from component.loginSessionStore().
   */
  private static class LocalDataProvider implements Provider<LoginSessionStore> {
    private final AppComponent component;

    LocalDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LoginSessionStore get() {
      return Preconditions.checkNotNull(component.loginSessionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies StatusPresenter from component.statusPresenter(). It shares its simple name with the
   * baseProvider field's role but is a separate nested type.
   */
  private static class BaseProvider implements Provider<StatusPresenter> {
    private final AppComponent component;

    BaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public StatusPresenter get() {
      return Preconditions.checkNotNull(component.statusPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ActivityResultSubject from component.activityResultSubject().
   */
  private static class BaseFragmentProvider implements Provider<ActivityResultSubject> {
    private final AppComponent component;

    BaseFragmentProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityResultSubject get() {
      return Preconditions.checkNotNull(component.activityResultSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PairDataSourceProvider implements Provider<PairDataSource> {
    private final AppComponent component;

    PairDataSourceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PairDataSource get() {
      return Preconditions.checkNotNull(component.pairDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single AppComponent dependency before the component is created. The private
   * constructor means a Builder can only be obtained through this class.
   */
  public static final class Builder {
    private AppComponent module;

    /**
     * Passing null fails here with NullPointerException, so a bad argument is reported at the call
     * that supplied it rather than later in build().
     */
    public Builder setDependencies(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Calling build() without setDependencies() throws IllegalStateException naming AppComponent,
     * instead of creating a component whose providers would fail on every get().
     */
    public ActivityComponentFactory build() {
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      // The same AppComponent instance is passed on, so every nested provider reads from the one
      // dependency set on this builder.
      return new AppComponentImpl(module);
    }

    private Builder() {}
  }
}
