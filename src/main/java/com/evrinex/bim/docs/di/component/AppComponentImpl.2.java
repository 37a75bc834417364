/*
 * Supplies activity-level objects from an AppComponent. The outer class holds the AppComponent and
 * a set of Provider fields, and its inner ActivityComponentImpl builds presenters and injects them
 * into activities, fragments and views. Every dependency read from the AppComponent goes through
 * Preconditions.checkNotNull, so a null from any accessor fails at injection time instead of
 * surfacing later inside the object that received it. Presenter-building methods construct a fresh
 * instance on each call, while members taken from the outer provider fields come from that
 * provider's get(). Instances are created only through Builder, which must be given the
 * AppComponent before build().
 */
package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.data.local.LocalIssueStore;
import com.evrinex.bim.docs.data.local.LocalPreferenceStore;
import com.evrinex.bim.docs.data.local.LocalSettingsStore;
import com.evrinex.bim.docs.sync.FeatureFlags;
import com.evrinex.bim.docs.domain.analytics.AnalyticsTracker;
import com.evrinex.bim.docs.domain.manager.IssueDataManager;
import com.evrinex.bim.docs.domain.manager.MarkupDataManager;
import com.evrinex.bim.docs.domain.manager.UserDataManager;
import com.evrinex.bim.docs.domain.manager.state.IssuePinState;
import com.evrinex.bim.docs.domain.manager.state.MarkupSelectionState;
import com.evrinex.bim.docs.domain.manager.state.ViewerStateHolder;
import com.evrinex.bim.docs.domain.sync.SyncService;
import com.evrinex.bim.docs.feature.auth.AuthenticatedActivity;
import com.evrinex.bim.docs.feature.auth.AuthenticatedActivity_MembersInjector;
import com.evrinex.bim.docs.feature.auth.SessionManager;
import com.evrinex.bim.docs.feature.checklists.base.data.ChecklistDataSource;
import com.evrinex.bim.docs.feature.issues.common.filter.IssueFilterManager;
import com.evrinex.bim.docs.feature.issues.details.IssueDetailsHelper;
import com.evrinex.bim.docs.feature.issues.viewer.IssueViewerController;
import com.evrinex.bim.docs.ui.base.ActivityNavigator;
import com.evrinex.bim.docs.ui.base.BaseActivity;
import com.evrinex.bim.docs.ui.base.BaseActivity_MembersInjector;
import com.evrinex.bim.docs.ui.base.UiHelper;
import com.evrinex.bim.docs.ui.base.events.ActivityEventBus;
import com.evrinex.bim.docs.ui.base.events.ActivityTracker;
import com.evrinex.bim.docs.ui.base.format.unit.UnitFormatter;
import com.evrinex.bim.docs.ui.base.text.CounterTextPresenter;
import com.evrinex.bim.docs.ui.base.text.CounterTextView;
import com.evrinex.bim.docs.ui.base.text.CounterTextView_MembersInjector;
import com.evrinex.bim.docs.ui.base.text.TextInputPresenter;
import com.evrinex.bim.docs.ui.base.text.TextInputView;
import com.evrinex.bim.docs.ui.base.text.TextInputView_MembersInjector;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeGroupFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeGroupFragment_MembersInjector;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListFragment_MembersInjector;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeTabProvider;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment_MembersInjector;
import com.evrinex.bim.docs.ui.filters.selection.FilterStateManager;
import com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupHelper;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesFragment_MembersInjector;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentFragment;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentFragment_MembersInjector;
import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment_MembersInjector;
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssueDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssueDetailsFragment_MembersInjector;
import com.evrinex.bim.docs.ui.issues.list.sort.IssueListSorter;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerPresenter;
import com.evrinex.bim.docs.ui.markup.list.item.detail.MarkupListPresenter;
import com.evrinex.bim.docs.ui.photos.PhotoPicker;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.settings.SettingsActivity_MembersInjector;
import com.evrinex.bim.docs.ui.settings.SettingsListFragment;
import com.evrinex.bim.docs.ui.settings.SettingsListFragment_MembersInjector;
import com.evrinex.bim.docs.ui.sheet.SheetListFragment;
import com.evrinex.bim.docs.ui.sheet.SheetListFragment_MembersInjector;
import com.evrinex.bim.docs.ui.sheet.SheetListPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementBottomBarAdapter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementBottomBarAdapter_MembersInjector;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementBottomBarPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment_MembersInjector;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementResultPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementResultView;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementResultView_MembersInjector;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsPresenter_Factory;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinner;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinner_MembersInjector;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementUnitPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementUnitView;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementUnitView_MembersInjector;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriFragment;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriFragment_MembersInjector;
import com.evrinex.bim.docs.util.ResourceHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dagger component that builds activity components on top of the application component.
public final class AppComponentImpl implements ActivityComponentFactory {
  private Provider<ResourceHelper> resourceHelperProvider;

  private Provider<IssueListSorter> issueListSorterProvider;

  private Provider<ImageMarkupHelper> imageMarkupHelperProvider;

  private Provider<AssigneeManager> assigneeManagerProvider;

  private Provider<IssueFilterManager> issueFilterManagerProvider;

  private Provider<ActivityTracker> activityTrackerProvider;

  private Provider<SyncService> syncServiceProvider;

  private Provider<LocalIssueStore> localIssueStoreProvider;

  /**
   * Source of app-wide dependencies for every injection done by ActivityComponentImpl, which reads
   * it through AppComponentImpl.this; it is assigned once in the constructor and never replaced.
   */
  private final AppComponent appComponent;

  /**
   * Private, so outside code has to go through Builder, whose build() has already rejected a
   * missing AppComponent before this runs.
   */
  private AppComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Adapts the component accessor to the Provider interface and caches nothing: each get() calls
   * filterStateManager() again, so whether callers share one instance is decided by the
   * AppComponent, not here.
   */
  private static class GetFilterStateManager implements Provider<FilterStateManager> {
    private final AppComponent appComponent;

    GetFilterStateManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FilterStateManager get() {
      // If the accessor returns null, checkNotNull throws a NullPointerException with this
      // message, so the fault shows up at the point of lookup.
      return Preconditions.checkNotNull(appComponent.filterStateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for markupDataManager(); the provider holds only the component reference,
   * so creating it does not touch the manager until get() is called.
   */
  private static class GetMarkupDataManager implements Provider<MarkupDataManager> {
    private final AppComponent appComponent;

    GetMarkupDataManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MarkupDataManager get() {
      return Preconditions.checkNotNull(appComponent.markupDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for issueDataManager(); each get() asks the component again and null-checks the
   * result, so a provider created early still reflects what the component returns at call time.
   */
  private static class GetIssueDataManager implements Provider<IssueDataManager> {
    private final AppComponent appComponent;

    GetIssueDataManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IssueDataManager get() {
      return Preconditions.checkNotNull(appComponent.issueDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for checklistDataSource(), following the same lookup-on-each-get() rule as the
   * adapters above it.
   */
  private static class GetChecklistDataSource implements Provider<ChecklistDataSource> {
    private final AppComponent appComponent;

    GetChecklistDataSource(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChecklistDataSource get() {
      return Preconditions.checkNotNull(appComponent.checklistDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for localSettingsStore(); lazily resolves the store on every get() call and never
   * returns null.
   */
  private static class GetLocalSettingsStore implements Provider<LocalSettingsStore> {
    private final AppComponent appComponent;

    GetLocalSettingsStore(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocalSettingsStore get() {
      return Preconditions.checkNotNull(appComponent.localSettingsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for syncService(); the result is fetched and checked on each get(), with no memoized
   * copy inside the provider.
   */
  private static class GetSyncService implements Provider<SyncService> {
    private final AppComponent appComponent;

    GetSyncService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncService get() {
      return Preconditions.checkNotNull(appComponent.syncService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for uiHelper(); like the others, it fails with a NullPointerException instead of
   * returning null.
   */
  private static class GetUiHelper implements Provider<UiHelper> {
    private final AppComponent appComponent;

    GetUiHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UiHelper get() {
      return Preconditions.checkNotNull(appComponent.uiHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the one required input, the AppComponent, before any AppComponentImpl can exist.
   */
  public static final class Builder {
    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here, at the caller, rather than later in build(); a second
      // call simply replaces the stored component.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public ActivityComponentFactory build() {
      // Throws if appComponent(...) was never called, so an AppComponentImpl can never be built
      // around a null component.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AppComponentImpl(appComponent);
    }

    /**
     * Private, so a Builder can be created only from inside AppComponentImpl.
     */
    private Builder() {}
  }

  /**
   * Non-static inner class, so every method here reaches the outer appComponent and provider
   * fields through AppComponentImpl.this; it keeps no state of its own.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Returns a new presenter on every call, passing the five dependencies in constructor order;
     * two callers never share a MarkupListPresenter through this method.
     */
    private MarkupListPresenter markupListPresenter() {
      return new MarkupListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.markupListRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.localPreferenceStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.markupSelectionState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.markupDataManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.featureFlags(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a new presenter from eight component accessors in constructor order;
     * viewerStateHolder() is also read by measurementBottomBarPresenter, so both presenters see
     * whatever holder the component returns.
     */
    private IssueViewerPresenter issueViewerPresenter() {
      return new IssueViewerPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.issueDataManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.issueViewerController(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.issuePinState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.imageMarkupHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.photoPicker(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.viewerStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.featureFlags(), "Cannot return null from a non-@Nullable component method"));
    }

    private TextInputView injectTextInputView(TextInputView view) {
      // The presenter comes from the outer provider field rather than a local factory method, and
      // the cast narrows what get() returns to the type injectPresenter expects.
      TextInputView_MembersInjector.injectPresenter(view, (TextInputPresenter) AppComponentImpl.this.textInputPresenterProvider.get());
      return view;
    }

    /**
     * Gives each adapter its own freshly built bottom-bar presenter before returning the same
     * adapter object.
     */
    private MeasurementBottomBarAdapter injectMeasurementBottomBarAdapter(MeasurementBottomBarAdapter adapter) {
      MeasurementBottomBarAdapter_MembersInjector.injectPresenter(adapter, measurementBottomBarPresenter());
      return adapter;
    }

    private AssigneeListFragment injectAssigneeListFragment(AssigneeListFragment fragment) {
      // Both members are set before the fragment is returned: first a new presenter, then the user
      // data manager, which is null-checked like every other component lookup.
      AssigneeListFragment_MembersInjector.injectPresenter(fragment, assigneeListPresenter());
      AssigneeListFragment_MembersInjector.injectUserDataManager(fragment,
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.userDataManager(), "Cannot return null from a non-@Nullable component method"));
      return fragment;
    }

    /**
     * Single-dependency presenter built anew on each call from markupToolsManager().
     */
    private MarkupToolsPresenter markupToolsPresenter() {
      return new MarkupToolsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.markupToolsManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private AssigneeGroupFragment injectAssigneeGroupFragment(AssigneeGroupFragment fragment) {
      // Mirrors injectAssigneeListFragment: a fresh presenter plus the component's user data
      // manager.
      AssigneeGroupFragment_MembersInjector.injectPresenter(fragment, assigneeGroupPresenter());
      AssigneeGroupFragment_MembersInjector.injectUserDataManager(fragment,
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.userDataManager(), "Cannot return null from a non-@Nullable component method"));
      return fragment;
    }

    private CounterTextView injectCounterTextView(CounterTextView view) {
      // Presenter supplied by the outer counterTextPresenterProvider, so sharing across views
      // depends on that provider.
      CounterTextView_MembersInjector.injectPresenter(view, (CounterTextPresenter) AppComponentImpl.this.counterTextPresenterProvider.get());
      return view;
    }

    private MeasurementFragment injectMeasurementFragment(MeasurementFragment fragment) {
      // Takes the presenter from measurementPresenterProvider instead of building one here, unlike
      // the other measurement views in this class.
      MeasurementFragment_MembersInjector.injectPresenter(fragment,
          (MeasurementPresenter) AppComponentImpl.this.measurementPresenterProvider.get());
      return fragment;
    }

    /**
     * Injects base-class members first, then AuthenticatedActivity members, then the
     * SettingsActivity presenter, following the class hierarchy from base to subclass; the same
     * navigator, event bus and session manager setup appears in injectAuthenticatedActivity.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
      BaseActivity_MembersInjector.injectNavigator(activity, (ActivityNavigator) AppComponentImpl.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectEventBus(activity, (ActivityEventBus) AppComponentImpl.this.activityEventBusProvider.get());
      AuthenticatedActivity_MembersInjector.injectSessionManager(activity, (SessionManager) AppComponentImpl.this.sessionManagerProvider.get());
      SettingsActivity_MembersInjector.injectPresenter(activity, settingsPresenter());
      return activity;
    }

    /**
     * New presenter per call from the measurement manager and the viewer state holder.
     */
    private MeasurementBottomBarPresenter measurementBottomBarPresenter() {
      return new MeasurementBottomBarPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.measurementManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.viewerStateHolder(), "Cannot return null from a non-@Nullable component method"));
    }

    private AssigneeViewPagerFragment injectAssigneeViewPagerFragment(AssigneeViewPagerFragment fragment) {
      // The tab provider has no dependencies and is created with new for each fragment, so
      // fragments do not share one.
      AssigneeViewPagerFragment_MembersInjector.injectTabProvider(fragment, new AssigneeTabProvider());
      return fragment;
    }

    private CommentFragment injectCommentFragment(CommentFragment fragment) {
      // Sets a presenter from commentPresenter() and returns the same fragment instance it was
      // given.
      CommentFragment_MembersInjector.injectPresenter(fragment, commentPresenter());
      return fragment;
    }

    private MeasurementResultView injectMeasurementResultView(MeasurementResultView view) {
      // Each result view gets its own presenter built by measurementResultPresenter().
      MeasurementResultView_MembersInjector.injectPresenter(view, measurementResultPresenter());
      return view;
    }

    private SettingsListFragment injectSettingsListFragment(SettingsListFragment fragment) {
      // Presenter comes from settingsListPresenter(); nothing else is injected into this fragment.
      SettingsListFragment_MembersInjector.injectPresenter(fragment, settingsListPresenter());
      return fragment;
    }

    /**
     * Three dependencies, each null-checked; localPreferenceStore() and measurementManager() are
     * the same accessors used by the unit and settings presenters below.
     */
    private MeasurementResultPresenter measurementResultPresenter() {
      return new MeasurementResultPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.measurementRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.localPreferenceStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.measurementManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same first three steps as injectSettingsActivity, without the presenter, for activities
     * whose most specific injected type is AuthenticatedActivity.
     */
    private AuthenticatedActivity injectAuthenticatedActivity(AuthenticatedActivity activity) {
      BaseActivity_MembersInjector.injectNavigator(activity, (ActivityNavigator) AppComponentImpl.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectEventBus(activity, (ActivityEventBus) AppComponentImpl.this.activityEventBusProvider.get());
      AuthenticatedActivity_MembersInjector.injectSessionManager(activity, (SessionManager) AppComponentImpl.this.sessionManagerProvider.get());
      return activity;
    }

    private IssueActivitiesFragment injectIssueActivitiesFragment(IssueActivitiesFragment fragment) {
      // Presenter built by issueActivitiesPresenter(); the fragment is returned so calls can be
      // chained.
      IssueActivitiesFragment_MembersInjector.injectPresenter(fragment, issueActivitiesPresenter());
      return fragment;
    }

    private MeasurementSettingsSpinner injectMeasurementSettingsSpinner(MeasurementSettingsSpinner spinner) {
      // Each spinner receives a new settings presenter from measurementSettingsPresenter().
      MeasurementSettingsSpinner_MembersInjector.injectPresenter(spinner, measurementSettingsPresenter());
      return spinner;
    }

    private SheetListFragment injectSheetListFragment(SheetListFragment fragment) {
      // The sheet list presenter is taken from sheetListPresenterProvider, so its lifetime follows
      // that provider rather than this method.
      SheetListFragment_MembersInjector.injectPresenter(fragment, (SheetListPresenter) AppComponentImpl.this.sheetListPresenterProvider.get());
      return fragment;
    }

    private MeasurementSettingsPresenter measurementSettingsPresenter() {
      // Built through the static newInstance factory instead of a direct constructor call, with
      // arguments in the order manager, preference store, analytics tracker.
      return MeasurementSettingsPresenter_Factory.newInstance(
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.measurementManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.localPreferenceStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    }

    private BaseActivity injectBaseActivity(BaseActivity activity) {
      // Only the two BaseActivity members are set here; no session manager is injected, unlike the
      // authenticated variants.
      BaseActivity_MembersInjector.injectNavigator(activity, (ActivityNavigator) AppComponentImpl.this.activityNavigatorProvider.get());
      BaseActivity_MembersInjector.injectEventBus(activity, (ActivityEventBus) AppComponentImpl.this.activityEventBusProvider.get());
      return activity;
    }

    private FieldIssueDetailsFragment injectFieldIssueDetailsFragment(FieldIssueDetailsFragment fragment) {
      // The four BaseIssueDetailsFragment members are injected before the
      // FieldIssueDetailsFragment presenter, again base type first, with each component lookup
      // null-checked.
      BaseIssueDetailsFragment_MembersInjector.injectLocalIssueStore(fragment,
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.localIssueStore(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueDetailsFragment_MembersInjector.injectIssueDetailsHelper(fragment,
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.issueDetailsHelper(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueDetailsFragment_MembersInjector.injectDateFormatHelper(fragment,
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.dateFormatHelper(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueDetailsFragment_MembersInjector.injectFeatureFlags(fragment,
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.featureFlags(), "Cannot return null from a non-@Nullable component method"));
      FieldIssueDetailsFragment_MembersInjector.injectPresenter(fragment, fieldIssueDetailsPresenter());
      return fragment;
    }

    private MeasurementUnitView injectMeasurementUnitView(MeasurementUnitView view) {
      // Each unit view gets its own presenter from measurementUnitPresenter().
      MeasurementUnitView_MembersInjector.injectPresenter(view, measurementUnitPresenter());
      return view;
    }

    private SimpleUriFragment injectSimpleUriFragment(SimpleUriFragment fragment) {
      // Presenter supplied by simpleUriPresenter(); the fragment is returned unchanged otherwise.
      SimpleUriFragment_MembersInjector.injectPresenter(fragment, simpleUriPresenter());
      return fragment;
    }

    /**
     * New presenter per call, combining the unit formatter with the shared preference store and
     * measurement manager accessors.
     */
    private MeasurementUnitPresenter measurementUnitPresenter() {
      return new MeasurementUnitPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.unitFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.localPreferenceStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.appComponent.measurementManager(), "Cannot return null from a non-@Nullable component method"));
    }
  }
}
