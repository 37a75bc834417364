/*
 * Builds and injects activity-level screens, fragments and views from one parent AppComponent,
 * which is the only state the component shares across its pieces. Callers must first pass the
 * AppComponent to Builder.setDependencies and then call build(). The nested static provider
 * classes each wrap a single accessor of that parent as a javax.inject.Provider. The inner
 * MembersInjectorImpl reaches the same parent through AppComponentImpl.this, either to set
 * collaborators on an already-constructed object through the static *Injector helpers or to
 * assemble presenters. Every accessor result is null-checked with Dagger's Preconditions before
 * use, so a null from the parent fails fast with a NullPointerException carrying the shown
 * message.
 */
package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.db.LocalDatabase;
import com.evrinex.bim.docs.sync.CalloutSyncManager;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionFragment;
import com.evrinex.bim.docs.ui.projects.spinner.ProjectsSpinner;
import com.evrinex.bim.docs.ui.projects.sync.ProjectSyncFragment;
import com.evrinex.bim.docs.ui.viewer.LmvFragment;
import com.evrinex.bim.docs.ui.viewer.LmvFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssueFragment;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragment;
import com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinner;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dagger component that hands the dependencies of AppComponent to the activity-scoped injector.
public final class AppComponentImpl implements ActivityComponentFactory {
  /**
   * Provider fields hold the dependencies whose get() is called at injection time; whether get()
   * returns a shared or a fresh instance is decided by the provider stored here, not by the
   * injecting code.
   */
  private Provider<CrashReporter> crashReporterProvider;

  private Provider<com.evrinex.bim.docs.ui.issues.point.PointPresenter> pointPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.storage.repository.StorageRepository> storageRepositoryProvider;

  /**
   * Read by injectCreateItemFragment; one get() per injected fragment.
   */
  private Provider<com.evrinex.bim.docs.ui.issues.create.CreateItemPresenter> createItemPresenterProvider;

  private Provider<com.evrinex.bim.docs.issue.presenter.IssueListPresenter> issueListPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.base.activity.ActivityStateHolder> activityStateHolderProvider;

  private Provider<com.evrinex.bim.docs.data.local.DataRepository> dataRepositoryProvider;

  /**
   * Read by injectWelcomeFragment2, with one get() for each WelcomeFragment injected.
   */
  private Provider<com.evrinex.bim.docs.ui.welcome.WelcomePresenter> welcomePresenterProvider;

  /**
   * Read by injectDailyLogEditor; each editor fragment receives whatever this provider's get()
   * returns at that moment.
   */
  private Provider<com.evrinex.bim.docs.features.field.dailylog.editor.DailyLogEditorPresenter> dailyLogEditorPresenterProvider;

  /**
   * The parent component that every provider and injector method in this class draws from; final
   * and set once in the constructor.
   */
  private final AppComponent appComponent;

  /**
   * Private so that only Builder.build() creates instances, which guarantees the stored parent has
   * already passed the null check in setDependencies and the requirement check in build().
   */
  private AppComponentImpl(AppComponent appDependencies) {
    this.appComponent = appDependencies;
  }

  /**
   * Adapts contextualMenuManager() of the parent into a Provider; every get() calls the accessor
   * again, so any caching or scoping is up to the parent.
   */
  private static class ContextualMenuProvider implements Provider<com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.ContextualMenuManager> {
    private final AppComponent appDependencies;

    ContextualMenuProvider(AppComponent appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.ContextualMenuManager get() {
      com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.ContextualMenuManager contextualMenuManager = appDependencies.contextualMenuManager();
      // Turns a null from the parent into an immediate NullPointerException with this message, so
      // consumers of get() never see null.
      Preconditions.checkNotNull(contextualMenuManager, "Cannot return null from a non-@Nullable component method");
      return contextualMenuManager;
    }
  }

  /**
   * Same adapter shape for the date filter state: get() defers to dateFilterState() on each call
   * and rejects a null result.
   */
  private static class FilterDateProvider implements Provider<com.evrinex.bim.docs.ui.filters.date.DateFilterState> {
    private final AppComponent appDependencies;

    FilterDateProvider(AppComponent appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public com.evrinex.bim.docs.ui.filters.date.DateFilterState get() {
      com.evrinex.bim.docs.ui.filters.date.DateFilterState dateFilterState = appDependencies.dateFilterState();
      Preconditions.checkNotNull(dateFilterState, "Cannot return null from a non-@Nullable component method");
      return dateFilterState;
    }
  }

  /**
   * Wraps dialogManager() of the parent; holds no instance of its own between calls.
   */
  private static class BaseDialogProvider implements Provider<com.evrinex.bim.docs.ui.base.dialog.common.DialogManager> {
    private final AppComponent appDependencies;

    BaseDialogProvider(AppComponent appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public com.evrinex.bim.docs.ui.base.dialog.common.DialogManager get() {
      com.evrinex.bim.docs.ui.base.dialog.common.DialogManager dialogManager = appDependencies.dialogManager();
      Preconditions.checkNotNull(dialogManager, "Cannot return null from a non-@Nullable component method");
      return dialogManager;
    }
  }

  /**
   * Exposes the parent's calloutSyncManager() as a Provider, calling it anew and null-checking it
   * on each get().
   */
  private static class CalloutSyncManagerProvider implements Provider<CalloutSyncManager> {
    private final AppComponent appDependencies;

    CalloutSyncManagerProvider(AppComponent appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public CalloutSyncManager get() {
      CalloutSyncManager calloutSyncManager = appDependencies.calloutSyncManager();
      Preconditions.checkNotNull(calloutSyncManager, "Cannot return null from a non-@Nullable component method");
      return calloutSyncManager;
    }
  }

  /**
   * Exposes issueSyncManager() as a Provider; the injector methods below call the same accessor
   * directly instead of going through this class.
   */
  private static class IssueSyncManagerProvider implements Provider<IssueSyncManager> {
    private final AppComponent appDependencies;

    IssueSyncManagerProvider(AppComponent appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public IssueSyncManager get() {
      IssueSyncManager issueSyncManager = appDependencies.issueSyncManager();
      Preconditions.checkNotNull(issueSyncManager, "Cannot return null from a non-@Nullable component method");
      return issueSyncManager;
    }
  }

  /**
   * Wraps crashReporter() of the parent with the same per-call lookup and null check as the other
   * adapters.
   */
  private static class CrashReporterProvider implements Provider<CrashReporter> {
    private final AppComponent appDependencies;

    CrashReporterProvider(AppComponent appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public CrashReporter get() {
      CrashReporter crashReporter = appDependencies.crashReporter();
      Preconditions.checkNotNull(crashReporter, "Cannot return null from a non-@Nullable component method");
      return crashReporter;
    }
  }

  /**
   * Provides the parent's baseFragmentHelper(), looked up and null-checked each time get() runs.
   */
  private static class BaseFragmentProvider implements Provider<com.evrinex.bim.docs.ui.base.BaseFragmentHelper> {
    private final AppComponent appDependencies;

    BaseFragmentProvider(AppComponent appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public com.evrinex.bim.docs.ui.base.BaseFragmentHelper get() {
      com.evrinex.bim.docs.ui.base.BaseFragmentHelper baseFragmentHelper = appDependencies.baseFragmentHelper();
      Preconditions.checkNotNull(baseFragmentHelper, "Cannot return null from a non-@Nullable component method");
      return baseFragmentHelper;
    }
  }

  /**
   * Required order is setDependencies, then build; the builder keeps only the parent reference
   * until build() copies it into a new component.
   */
  public static final class Builder {
    private AppComponent appDependencies;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException right here rather than at build time; returns
     * this for chaining, and a second call replaces the earlier parent.
     */
    public Builder setDependencies(AppComponent appDependencies) {
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    public ActivityComponentFactory build() {
      // Throws IllegalStateException naming AppComponent if setDependencies was never called; each
      // successful build returns a new component around the same parent.
      Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
      return new AppComponentImpl(appDependencies);
    }
  }

  // Members injection for the activity-scoped screens and views.
  private final class MembersInjectorImpl implements ComponentInjector {

    /**
     * Sets the presenter on an already-constructed fragment and returns that same instance;
     * createIssuePresenter() is called once per injection.
     */
    private CreateIssueFragment injectCreateIssueFragment2(CreateIssueFragment fragment) {
      com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssueFragmentInjector.injectPresenter(fragment, createIssuePresenter());
      return fragment;
    }

    /**
     * Injects the presenter obtained from issueDetailPresenter() into the detail fragment and
     * hands the fragment back unchanged otherwise.
     */
    private com.evrinex.bim.docs.features.field.issues.detail.view.IssueDetailFragment injectIssueDetailFragment(com.evrinex.bim.docs.features.field.issues.detail.view.IssueDetailFragment fragment) {
      com.evrinex.bim.docs.features.field.issues.detail.view.IssueDetailFragmentInjector.injectPresenter(fragment, issueDetailPresenter());
      return fragment;
    }

    /**
     * Pulls the editor presenter from dailyLogEditorPresenterProvider at injection time, so each
     * fragment receives whatever that provider returns then.
     */
    private com.evrinex.bim.docs.features.field.dailylog.editor.DailyLogEditorFragment injectDailyLogEditor(com.evrinex.bim.docs.features.field.dailylog.editor.DailyLogEditorFragment fragment) {
      com.evrinex.bim.docs.features.field.dailylog.editor.DailyLogEditorFragmentInjector.injectPresenter(fragment, AppComponentImpl.this.dailyLogEditorPresenterProvider.get());
      return fragment;
    }

    /**
     * Same single-field injection for the welcome screen, sourced from welcomePresenterProvider.
     */
    private WelcomeFragment injectWelcomeFragment2(WelcomeFragment fragment) {
      com.evrinex.bim.docs.ui.welcome.WelcomeFragmentInjector.injectPresenter(fragment, AppComponentImpl.this.welcomePresenterProvider.get());
      return fragment;
    }

    /**
     * Fetches filter state, resource provider and database from the parent in that order, checking
     * each before the next; for example, if resourceProvider() returns null, statusFilterState()
     * has already been read, the NullPointerException is thrown, and no presenter is built.
     */
    private com.evrinex.bim.docs.ui.filters.status.StatusFilterPresenter createFilterPresenter2() {
      com.evrinex.bim.docs.ui.filters.status.StatusFilterState filterState = AppComponentImpl.this.appComponent.statusFilterState();
      Preconditions.checkNotNull(filterState, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.data.local.ResourceProvider resourceProvider = AppComponentImpl.this.appComponent.resourceProvider();
      Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
      LocalDatabase localDatabase = AppComponentImpl.this.appComponent.localDatabase();
      Preconditions.checkNotNull(localDatabase, "Cannot return null from a non-@Nullable component method");
      return new com.evrinex.bim.docs.ui.filters.status.StatusFilterPresenter(filterState, resourceProvider, localDatabase);
    }

    /**
     * Builds the settings presenter through SettingsPresenterFactory.create rather than a
     * constructor, passing only the checked ConfigManager.
     */
    private com.evrinex.bim.docs.ui.settings.SettingsPresenter createSettingsPresenter() {
      com.evrinex.bim.docs.domain.config.ConfigManager configManager = AppComponentImpl.this.appComponent.configManager();
      Preconditions.checkNotNull(configManager, "Cannot return null from a non-@Nullable component method");
      return com.evrinex.bim.docs.ui.settings.SettingsPresenterFactory.create(configManager);
    }

    /**
     * Injects in three steps: photo source picker, presenter, media uploader. If mediaUploader()
     * returns null, the exception comes after the picker and presenter have already been set,
     * leaving the fragment partly injected.
     */
    private com.evrinex.bim.docs.ui.issues.create.CreateItemFragment injectCreateItemFragment(com.evrinex.bim.docs.ui.issues.create.CreateItemFragment fragment) {
      com.evrinex.bim.docs.ui.photos.PhotoSourcePicker photoSourcePicker = AppComponentImpl.this.appComponent.photoSourcePicker();
      Preconditions.checkNotNull(photoSourcePicker, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.ui.issues.create.BaseCreateFragmentInjector.injectPhotoSourcePicker(fragment, photoSourcePicker);
      com.evrinex.bim.docs.ui.issues.create.CreateItemFragmentInjector.injectPresenter(fragment,
          AppComponentImpl.this.createItemPresenterProvider.get());
      com.evrinex.bim.docs.features.field.media.MediaUploader mediaUploader = AppComponentImpl.this.appComponent.mediaUploader();
      Preconditions.checkNotNull(mediaUploader, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.ui.issues.create.CreateItemFragmentInjector.injectMediaUploader(fragment, mediaUploader);
      return fragment;
    }

    /**
     * Sets the presenter from detailPresenter() on the base detail fragment; one call per
     * injection.
     */
    private com.evrinex.bim.docs.features.field.issues.detail.view.BaseDetailFragment injectBaseDetailFragment(com.evrinex.bim.docs.features.field.issues.detail.view.BaseDetailFragment fragment) {
      com.evrinex.bim.docs.features.field.issues.detail.view.BaseDetailFragmentInjector.injectPresenter(fragment, detailPresenter());
      return fragment;
    }

    /**
     * Injects the project selection presenter built by projectSelectionPresenter() and returns the
     * same fragment.
     */
    private ProjectSelectionFragment injectProjectSelectionFragment2(ProjectSelectionFragment fragment) {
      com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionFragmentInjector.injectPresenter(fragment, projectSelectionPresenter());
      return fragment;
    }

    /**
     * Mirrors createFilterPresenter2 but with the category filter state: three lookups, each
     * null-checked in order, then a direct constructor call with them in the same order.
     */
    private com.evrinex.bim.docs.ui.filters.category.CategoryFilterPresenter createFilterController() {
      com.evrinex.bim.docs.ui.filters.category.CategoryFilterState filterState = AppComponentImpl.this.appComponent.categoryFilterState();
      Preconditions.checkNotNull(filterState, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.data.local.ResourceProvider resourceProvider = AppComponentImpl.this.appComponent.resourceProvider();
      Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
      LocalDatabase localDatabase = AppComponentImpl.this.appComponent.localDatabase();
      Preconditions.checkNotNull(localDatabase, "Cannot return null from a non-@Nullable component method");
      return new com.evrinex.bim.docs.ui.filters.category.CategoryFilterPresenter(filterState, resourceProvider, localDatabase);
    }

    /**
     * Assembles the settings menu presenter from user preferences and config manager; the
     * constructor argument order must match these lookups.
     */
    private com.evrinex.bim.docs.ui.settings.SettingsMenuPresenter createSettingsMenuPresenter() {
      com.evrinex.bim.docs.data.local.preferences.UserPreferences userPreferences = AppComponentImpl.this.appComponent.userPreferences();
      Preconditions.checkNotNull(userPreferences, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.domain.config.ConfigManager configManager = AppComponentImpl.this.appComponent.configManager();
      Preconditions.checkNotNull(configManager, "Cannot return null from a non-@Nullable component method");
      return new com.evrinex.bim.docs.ui.settings.SettingsMenuPresenter(userPreferences, configManager);
    }

    /**
     * Presenter comes from createMarkupPresenterProvider.get(), evaluated when this method runs.
     */
    private CreateMarkupFragment injectCreateMarkupFragment2(CreateMarkupFragment fragment) {
      com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragmentInjector.injectPresenter(fragment,
          AppComponentImpl.this.createMarkupPresenterProvider.get());
      return fragment;
    }

    /**
     * Two injections in a fixed order: the presenter from lmvPresenter() is set before the viewer
     * controller from viewerController().
     */
    private LmvFragment injectLmvFragment2(LmvFragment fragment) {
      LmvFragmentInjector.injectPresenter(fragment, lmvPresenter());
      LmvFragmentInjector.injectViewerController(fragment, viewerController());
      return fragment;
    }

    /**
     * Injects the sync presenter taken from projectSyncPresenterProvider at call time.
     */
    private ProjectSyncFragment injectProjectSyncFragment2(ProjectSyncFragment fragment) {
      com.evrinex.bim.docs.ui.projects.sync.ProjectSyncFragmentInjector.injectPresenter(fragment,
          AppComponentImpl.this.projectSyncPresenterProvider.get());
      return fragment;
    }

    /**
     * Gathers seven parent dependencies, each checked before the next lookup, then passes them to
     * the constructor in exactly this order: sync manager, repository, network monitor, assignee
     * manager, resources, photo store, sync preferences.
     */
    private com.evrinex.bim.docs.ui.issues.activities.comment.CommentPresenter createCommentPresenter2() {
      IssueSyncManager issueSyncManager = AppComponentImpl.this.appComponent.issueSyncManager();
      Preconditions.checkNotNull(issueSyncManager, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.features.field.data.IssueRepository issueRepository = AppComponentImpl.this.appComponent.issueRepository();
      Preconditions.checkNotNull(issueRepository, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.domain.manager.network.NetworkMonitor networkMonitor = AppComponentImpl.this.appComponent.networkMonitor();
      Preconditions.checkNotNull(networkMonitor, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.data.local.AssigneeManager assigneeManager = AppComponentImpl.this.appComponent.assigneeManager();
      Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.data.local.ResourceProvider resourceProvider = AppComponentImpl.this.appComponent.resourceProvider();
      Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.ui.photos.PhotoStore photoStore = AppComponentImpl.this.appComponent.photoStore();
      Preconditions.checkNotNull(photoStore, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.data.local.preferences.SyncPreferences syncPreferences = AppComponentImpl.this.appComponent.syncPreferences();
      Preconditions.checkNotNull(syncPreferences, "Cannot return null from a non-@Nullable component method");
      return new com.evrinex.bim.docs.ui.issues.activities.comment.CommentPresenter(issueSyncManager, issueRepository, networkMonitor, assigneeManager, resourceProvider, photoStore, syncPreferences);
    }

    /**
     * Needs only the network monitor; the presenter is constructed directly once it passes the
     * null check.
     */
    private com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriPresenter createSimpleUriPresenter() {
      com.evrinex.bim.docs.domain.manager.network.NetworkMonitor networkMonitor = AppComponentImpl.this.appComponent.networkMonitor();
      Preconditions.checkNotNull(networkMonitor, "Cannot return null from a non-@Nullable component method");
      return new com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriPresenter(networkMonitor);
    }

    /**
     * Injects a view rather than a fragment; the presenter is built by
     * createMarkupStatusPresenter() for each spinner.
     */
    private CreateMarkupStatusSpinner injectCreateMarkupStatusSpinner2(CreateMarkupStatusSpinner spinner) {
      com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinnerInjector.injectPresenter(spinner, createMarkupStatusPresenter());
      return spinner;
    }

    /**
     * Injects the date filter fragment through BaseDetailFragmentInjector.injectPresenter, passing
     * the presenter built by dateFilterPresenter().
     */
    private com.evrinex.bim.docs.ui.filters.date.DateFilterFragment injectFilterFragment(com.evrinex.bim.docs.ui.filters.date.DateFilterFragment fragment) {
      com.evrinex.bim.docs.features.field.issues.detail.view.BaseDetailFragmentInjector.injectPresenter(fragment, dateFilterPresenter());
      return fragment;
    }

    /**
     * Sets the projects spinner's presenter from projectsSpinnerPresenterProvider.get() and
     * returns the same spinner.
     */
    private ProjectsSpinner injectProjectsSpinner(ProjectsSpinner spinner) {
      com.evrinex.bim.docs.ui.projects.spinner.ProjectsSpinnerInjector.injectPresenter(spinner,
          AppComponentImpl.this.projectsSpinnerPresenterProvider.get());
      return spinner;
    }

    /**
     * Like createCommentPresenter2 it reads sync manager, repository, network monitor and assignee
     * manager, but then adds an activity formatter and text formatter instead of resources, photo
     * store and preferences.
     */
    private com.evrinex.bim.docs.ui.issues.activities.ActivitiesPresenter createActivitiesPresenter() {
      IssueSyncManager issueSyncManager = AppComponentImpl.this.appComponent.issueSyncManager();
      Preconditions.checkNotNull(issueSyncManager, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.features.field.data.IssueRepository issueRepository = AppComponentImpl.this.appComponent.issueRepository();
      Preconditions.checkNotNull(issueRepository, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.domain.manager.network.NetworkMonitor networkMonitor = AppComponentImpl.this.appComponent.networkMonitor();
      Preconditions.checkNotNull(networkMonitor, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.data.local.AssigneeManager assigneeManager = AppComponentImpl.this.appComponent.assigneeManager();
      Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.data.model.issue.activity.ActivityFormatter activityFormatter = AppComponentImpl.this.appComponent.activityFormatter();
      Preconditions.checkNotNull(activityFormatter, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.ui.base.TextFormatter textFormatter = AppComponentImpl.this.appComponent.textFormatter();
      Preconditions.checkNotNull(textFormatter, "Cannot return null from a non-@Nullable component method");
      return new com.evrinex.bim.docs.ui.issues.activities.ActivitiesPresenter(issueSyncManager, issueRepository, networkMonitor, assigneeManager, activityFormatter, textFormatter);
    }

    /**
     * Creates the storage list presenter through StoragePresenterFactory from the checked
     * ConfigManager.
     */
    private com.evrinex.bim.docs.ui.storage.list.StoragePresenter createStoragePresenter2() {
      com.evrinex.bim.docs.domain.config.ConfigManager configManager = AppComponentImpl.this.appComponent.configManager();
      Preconditions.checkNotNull(configManager, "Cannot return null from a non-@Nullable component method");
      return com.evrinex.bim.docs.ui.storage.list.StoragePresenterFactory.create(configManager);
    }

    /**
     * Same three-step order as injectCreateItemFragment, but the presenter and uploader go through
     * the CreatePointFragmentInjector helpers; a null media uploader again fails after the first
     * two fields are set.
     */
    private CreatePointFragment injectCreatePointFragment2(CreatePointFragment fragment) {
      com.evrinex.bim.docs.ui.photos.PhotoSourcePicker photoSourcePicker = AppComponentImpl.this.appComponent.photoSourcePicker();
      Preconditions.checkNotNull(photoSourcePicker, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.ui.issues.create.BaseCreateFragmentInjector.injectPhotoSourcePicker(fragment, photoSourcePicker);
      com.evrinex.bim.docs.ui.issues.create.CreatePointFragmentInjector.injectPresenter(fragment,
          AppComponentImpl.this.createPointPresenterProvider.get());
      com.evrinex.bim.docs.features.field.media.MediaUploader mediaUploader = AppComponentImpl.this.appComponent.mediaUploader();
      Preconditions.checkNotNull(mediaUploader, "Cannot return null from a non-@Nullable component method");
      com.evrinex.bim.docs.ui.issues.create.CreatePointFragmentInjector.injectMediaUploader(fragment, mediaUploader);
      return fragment;
    }

    /**
     * Injects four members in order: base activity presenter, state controller, field repository,
     * then the main controller, each read from its provider at call time.
     */
    private MainActivity injectMainActivity2(MainActivity activity) {
      com.evrinex.bim.docs.ui.base.BaseActivityInjector.injectPresenter(activity, AppComponentImpl.this.baseActivityPresenterProvider.get());
      com.evrinex.bim.docs.ui.base.BaseActivityInjector.injectStateController(activity, AppComponentImpl.this.activityStateControllerProvider.get());
      com.evrinex.bim.docs.features.app.FieldActivityInjector.injectFieldRepository(activity, AppComponentImpl.this.fieldRepositoryProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivityInjector.injectController(activity, AppComponentImpl.this.mainControllerProvider.get());
      return activity;
    }

    /**
     * Injects a per-row view holder; commentViewPresenter() is invoked once for every holder
     * passed in.
     */
    private com.evrinex.bim.docs.ui.issues.activities.comment.CommentViewHolder injectCommentViewHolder(com.evrinex.bim.docs.ui.issues.activities.comment.CommentViewHolder viewHolder) {
      com.evrinex.bim.docs.ui.issues.activities.comment.CommentViewHolderInjector.injectPresenter(viewHolder, commentViewPresenter());
      return viewHolder;
    }
  }
}
