package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueEditor;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.core.sync.appstate.AppSyncState;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.login.LoginPresenter;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.attributes.list.ListViewInjector;
import com.evrinex.bim.docs.features.issues.attributes.custom.list.nested.NestedMultiSelectionFragment;
import com.evrinex.bim.docs.features.issues.attributes.custom.list.nested.NestedMultiSelectionFragmentInjector;
import com.evrinex.bim.docs.features.issues.attributes.custom.list.nested.NestedMultiSelectionPresenter;
import com.evrinex.bim.docs.features.issues.attributes.custom.list.nested.NestedSingleSelectionFragment;
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionPresenter;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListModel;
import com.evrinex.bim.docs.features.issues.fieldissues.edit.FieldIssuePresenter;
import com.evrinex.bim.docs.issue.viewer.fragment.FieldIssueFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.FieldIssueFragmentInjector;
import com.evrinex.bim.docs.features.issues.presenters.FieldIssueListPresenter;
import com.evrinex.bim.docs.features.issues.presenters.IssueListPresenter;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.webgl.WebGlDialog;
import com.evrinex.bim.docs.webgl.WebGlDialogMembersInjector;
import com.evrinex.bim.docs.webgl.WebGlDialogPresenter;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeDialogFragment;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeDialogInjector;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypePresenter;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListFragmentInjector;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragmentInjector;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListPresenter;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.pointtype.TypeFragment;
import com.evrinex.bim.docs.ui.common.pointtype.TypeFragmentInjector;
import com.evrinex.bim.docs.ui.common.search.StringItem;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetFragmentInjector;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistFilterFragment;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistFilterFragmentInjector;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterListFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.option.MultiSelectPresenter;
import com.evrinex.bim.docs.ui.filters.option.SearchResultsFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterListFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.shared.FilterStore;
import com.evrinex.bim.docs.ui.issues.common.officialresponse.OfficialResponsePresenter;
import com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerBaseFragmentInjector;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragment;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragmentInjector;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.photos.ToggleSubject;
import com.evrinex.bim.docs.ui.viewer.calibration.content.CalibrationContentPresenter;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutBottomSheetFragment;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutPresenter;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayoutInjector;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityAdapter_MembersInjector;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerFragment;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerFragmentInjector;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerPresenter;
import com.evrinex.bim.docs.util.GlideImageLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds no instances of its own. Every lookup goes through the parent AppComponent held in
 * dependencies, or through one of the provider fields below.
 */
public final class AppComponentImpl implements ActivityComponentFactory {
  private Provider<LoginPresenter> repositoryProvider;

  private Provider<FileViewerPresenter> webViewerProvider;

  private Provider<DraftOpenListModel> analyticsProvider;

  private Provider<StatusPresenter> baseProvider;

  private Provider<LoginSessionStore> localDataProvider;

  private Provider<ToggleSubject> photoProvider;

  private Provider<AssigneeListModel> commonProvider;

  /**
   * The parent component. It is set once by the Builder, which rejects null, so it is never null
   * after construction.
   */
  private final AppComponent dependencies;

  // Exposes the parent component's filter store as a provider.
  private static class FilterStoreProvider implements Provider<FilterStore> {
      private final AppComponent component;

      FilterStoreProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public FilterStore get() {
        FilterStore filterStore = component.filterStore();
        // A null from the parent fails right here with a NullPointerException carrying this
        // message. That keeps the failure at the lookup instead of at some later use of the value.
        Preconditions.checkNotNull(filterStore, "Cannot return null from a non-@Nullable component method");
        return filterStore;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class AssigneeListModelProvider implements Provider<AssigneeListModel> {
      private final AppComponent component;

      AssigneeListModelProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public AssigneeListModel get() {
        AssigneeListModel assigneeListModel = component.assigneeListModel();
        Preconditions.checkNotNull(assigneeListModel, "Cannot return null from a non-@Nullable component method");
        return assigneeListModel;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class DatePickerModelProvider implements Provider<DatePickerModel> {
      private final AppComponent component;

      DatePickerModelProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public DatePickerModel get() {
        DatePickerModel datePickerModel = component.datePickerModel();
        Preconditions.checkNotNull(datePickerModel, "Cannot return null from a non-@Nullable component method");
        return datePickerModel;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class IssueEditorProvider implements Provider<IssueEditor> {
      private final AppComponent component;

      IssueEditorProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public IssueEditor get() {
        IssueEditor issueEditor = component.issueEditor();
        Preconditions.checkNotNull(issueEditor, "Cannot return null from a non-@Nullable component method");
        return issueEditor;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class CrashReporterProvider implements Provider<CrashReporter> {
      private final AppComponent component;

      CrashReporterProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CrashReporter get() {
        CrashReporter crashReporter = component.crashReporter();
        Preconditions.checkNotNull(crashReporter, "Cannot return null from a non-@Nullable component method");
        return crashReporter;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class AppSyncStateProvider implements Provider<AppSyncState> {
      private final AppComponent component;

      AppSyncStateProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public AppSyncState get() {
        AppSyncState appSyncState = component.appSyncState();
        Preconditions.checkNotNull(appSyncState, "Cannot return null from a non-@Nullable component method");
        return appSyncState;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class AppSettingsStoreProvider implements Provider<AppSettingsStore> {
      private final AppComponent component;

      AppSettingsStoreProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public AppSettingsStore get() {
        AppSettingsStore appSettingsStore = component.appSettingsStore();
        Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
        return appSettingsStore;
      }
  }

  /**
   * The parent component is the only input and it is required. Calling appComponent twice keeps
   * the last value.
   */
  public static final class Builder {
      private AppComponent appComponent;

      public Builder appComponent(AppComponent appComponent) {
        // Null is rejected when it is passed in, so build() can only fail because the setter was
        // never called.
        Preconditions.checkNotNull(appComponent);
        this.appComponent = appComponent;
        return this;
      }

      public ActivityComponentFactory build() {
        // Throws IllegalStateException naming AppComponent if appComponent was never set. No
        // half-built component is returned.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new AppComponentImpl(appComponent);
      }

      /**
       * Private, so a Builder can only be created from inside this class.
       */
      private Builder() {}
  }

  /**
   * The new* and create* helpers build a fresh presenter on every call. Two fragments injected one
   * after the other therefore never share a presenter made here. Each inject* method returns the
   * same object it was given, so calls can be chained.
   */
  private final class MembersInjectorImpl implements ComponentInjector {

      /**
       * The three lookups run in order. A null from any of them throws before the later ones are
       * asked for, and no presenter is built.
       */
      private AssigneeListPresenter newAssigneeHelper() {
        AssigneeDataStore assigneeDataStore = dependencies.assigneeDataStore();
        Preconditions.checkNotNull(assigneeDataStore, "Cannot return null from a non-@Nullable component method");
        AssigneeManager assigneeManager = dependencies.assigneeManager();
        Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
        LoginManager loginManager = dependencies.loginManager();
        Preconditions.checkNotNull(loginManager, "Cannot return null from a non-@Nullable component method");
        return new AssigneeListPresenter(assigneeDataStore, assigneeManager, loginManager);
      }

      /**
       * A fresh MultiSelectPresenter per call. The parent is asked for the StringItem first, then
       * the IssueListModel.
       */
      private MultiSelectPresenter newFilterHelper() {
        StringItem stringItem = dependencies.stringItem();
        Preconditions.checkNotNull(stringItem, "Cannot return null from a non-@Nullable component method");
        IssueListModel issueListModel = dependencies.issueListModel();
        Preconditions.checkNotNull(issueListModel, "Cannot return null from a non-@Nullable component method");
        return new MultiSelectPresenter(stringItem, issueListModel);
      }

      private UnitTypeDialogFragment injectBaseSheet(UnitTypeDialogFragment fragment) {
        // The dialog gets a newly built presenter on every injection, never one kept from an
        // earlier dialog.
        UnitTypeDialogInjector.injectPresenter(fragment, newDialogHelper());
        return fragment;
      }

      private FileViewerFragment injectFileViewer(FileViewerFragment fragment) {
        // Unlike most members here, this goes through a provider field. The presenter's lifetime
        // therefore follows that provider, not this method.
        FileViewerFragmentInjector.injectPresenter(fragment, webViewerProvider.get());
        return fragment;
      }

      private SearchResultsFragment injectFilterAdapter(SearchResultsFragment fragment) {
        ListViewInjector.injectPresenter(fragment, createFilterPresenter());
        return fragment;
      }

      private TypeFragment injectTypeFragment(TypeFragment fragment) {
        TypeFragmentInjector.injectPresenter(fragment, createPointTypeHelper());
        return fragment;
      }

      /**
       * A new BrushPresenter per call. Only the MarkupState is shared, and only as far as the
       * parent returns the same one.
       */
      private BrushPresenter newMarkupBrush() {
        MarkupState markupState = dependencies.markupState();
        Preconditions.checkNotNull(markupState, "Cannot return null from a non-@Nullable component method");
        return new BrushPresenter(markupState);
      }

      /**
       * The argument order is IssueListModel, then StringItem. This is the reverse of
       * newMeasureHelper, and each matches its constructor.
       */
      private NestedSingleSelectionPresenter newMarkupHelper() {
        IssueListModel issueListModel = dependencies.issueListModel();
        Preconditions.checkNotNull(issueListModel, "Cannot return null from a non-@Nullable component method");
        StringItem stringItem = dependencies.stringItem();
        Preconditions.checkNotNull(stringItem, "Cannot return null from a non-@Nullable component method");
        return new NestedSingleSelectionPresenter(issueListModel, stringItem);
      }

      private CalloutBottomSheetFragment injectCalloutSheet(CalloutBottomSheetFragment fragment) {
        // The presenter is set before the image loader is fetched. If the parent returns a null
        // loader, the fragment is left with a presenter but no loader when the exception is
        // thrown.
        CalloutFragmentInjector.injectPresenter(fragment, newCalloutHelper());
        GlideImageLoader imageLoader = dependencies.glideImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        CalloutFragmentInjector.injectImageLoader(fragment, imageLoader);
        return fragment;
      }

      private FillOpacityAdapter injectFillOpacityAdapter(FillOpacityAdapter adapter) {
        FillOpacityAdapter_MembersInjector.injectPresenter(adapter, newFillHelper());
        return adapter;
      }

      /**
       * The presenter from newMeasureHelper is passed to injectView, not to injectPresenter.
       */
      private NestedMultiSelectionFragment injectMarkupHelper(NestedMultiSelectionFragment fragment) {
        NestedMultiSelectionFragmentInjector.injectView(fragment, newMeasureHelper());
        return fragment;
      }

      private ViewerDrawerLayout injectDrawerLayout(ViewerDrawerLayout layout) {
        ViewerDrawerLayoutInjector.injectPresenter(layout, createDrawerPresenter());
        return layout;
      }

      /**
       * Both lookups must succeed. MeasurementState is checked first, so a null there stops the
       * ScreenListener lookup.
       */
      private CalibrationContentPresenter newCalibrationContent() {
        MeasurementState measurementState = dependencies.measurementState();
        Preconditions.checkNotNull(measurementState, "Cannot return null from a non-@Nullable component method");
        ScreenListener screenListener = dependencies.screenListener();
        Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
        return new CalibrationContentPresenter(measurementState, screenListener);
      }

      /**
       * Builds the same kind of value as newFilterHelper, in the same argument order, but as a
       * NestedMultiSelectionPresenter.
       */
      private NestedMultiSelectionPresenter newMeasureHelper() {
        StringItem stringItem = dependencies.stringItem();
        Preconditions.checkNotNull(stringItem, "Cannot return null from a non-@Nullable component method");
        IssueListModel issueListModel = dependencies.issueListModel();
        Preconditions.checkNotNull(issueListModel, "Cannot return null from a non-@Nullable component method");
        return new NestedMultiSelectionPresenter(stringItem, issueListModel);
      }

      private ChecklistDetailsFragment injectChecklistDetails(ChecklistDetailsFragment fragment) {
        ChecklistDetailsFragmentInjector.injectPresenter(fragment, checklistDetailsPresenterProvider.get());
        return fragment;
      }

      private DueDateFilterListFragment injectDueDateFilter(DueDateFilterListFragment fragment) {
        // This presenter needs nothing from the parent. A new instance is made for each fragment,
        // and its type argument comes from the injector's parameter.
        ItemListFragmentInjector.injectPresenter(fragment, new ItemListPresenter<>());
        return fragment;
      }

      private NestedSingleSelectionFragment injectMarkupEditor(NestedSingleSelectionFragment fragment) {
        ListViewInjector.injectPresenter(fragment, newMarkupHelper());
        return fragment;
      }

      /**
       * The base-class members go in first, and the viewer presenter goes in last. A null from any
       * of the three parent lookups throws before the presenter is built, leaving only the earlier
       * members set.
       */
      private IssueViewerFragment injectIssueViewer(IssueViewerFragment fragment) {
        AssigneeManager assigneeManager = dependencies.assigneeManager();
        Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
        IssueViewerBaseFragmentInjector.injectDataStore(fragment, assigneeManager);
        IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
        Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
        IssueViewerBaseFragmentInjector.injectIssueHelper(fragment, issueTextHelper);
        PhotoSourcePicker photoSourcePicker = dependencies.photoSourcePicker();
        Preconditions.checkNotNull(photoSourcePicker, "Cannot return null from a non-@Nullable component method");
        IssueViewerBaseFragmentInjector.injectPhotoManager(fragment, photoSourcePicker);
        IssueViewerFragmentInjector.injectPresenter(fragment, newIssueViewerPresenter());
        return fragment;
      }

      /**
       * All three values are required. They are fetched in constructor order, and the first null
       * stops the rest.
       */
      private UnitTypePresenter newDialogHelper() {
        UnitTypeModel unitTypeModel = dependencies.unitTypeModel();
        Preconditions.checkNotNull(unitTypeModel, "Cannot return null from a non-@Nullable component method");
        ResourceProvider resourceProvider = dependencies.resourceProvider();
        Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
        // This is the same MeasurementState lookup used by newCalibrationContent. Both presenters
        // share it only if the parent hands out one instance.
        MeasurementState measurementState = dependencies.measurementState();
        Preconditions.checkNotNull(measurementState, "Cannot return null from a non-@Nullable component method");
        return new UnitTypePresenter(unitTypeModel, resourceProvider, measurementState);
      }

      /**
       * ScreenListener is fetched before AppSettingsStore. Either one being null aborts the
       * dialog's injection.
       */
      private WebGlDialogPresenter newDataHelper() {
        ScreenListener screenListener = dependencies.screenListener();
        Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
        AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
        Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
        return new WebGlDialogPresenter(screenListener, appSettingsStore);
      }

      private ChecklistFilterFragment injectChecklistFilter(ChecklistFilterFragment fragment) {
        ChecklistFilterFragmentInjector.injectPresenter(fragment, checklistFilterPresenterProvider.get());
        return fragment;
      }

      private FilterDueDateTypeListFragment injectDueDateTypeList(FilterDueDateTypeListFragment fragment) {
        FilterDueDateTypeListFragmentInjector.injectPresenter(fragment, createDueDatePresenter());
        return fragment;
      }

      private WebGlDialog injectDataAdapter(WebGlDialog dialog) {
        // Each WebGlDialog gets its own presenter from newDataHelper.
        WebGlDialogMembersInjector.injectPresenter(dialog, newDataHelper());
        return dialog;
      }

      private ViewerIssueListFragment injectIssueListViewer(ViewerIssueListFragment fragment) {
        ViewerIssueListFragmentInjector.injectPresenter(fragment, issueListViewerProvider.get());
        return fragment;
      }

      /**
       * All three collaborators are fetched on every call. None is kept between callouts.
       */
      private CalloutPresenter newCalloutHelper() {
        IssueViewerState issueViewerState = dependencies.issueViewerState();
        Preconditions.checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");
        AppNetworkMonitor appNetworkMonitor = dependencies.appNetworkMonitor();
        Preconditions.checkNotNull(appNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        FileViewerManager fileViewerManager = dependencies.fileViewerManager();
        Preconditions.checkNotNull(fileViewerManager, "Cannot return null from a non-@Nullable component method");
        return new CalloutPresenter(issueViewerState, appNetworkMonitor, fileViewerManager);
      }

      /**
       * A new OfficialResponsePresenter per call. The three parent lookups happen in constructor
       * order.
       */
      private OfficialResponsePresenter newOfficialResponse() {
        IssueListPresenter issueListPresenter = dependencies.issueListPresenter();
        Preconditions.checkNotNull(issueListPresenter, "Cannot return null from a non-@Nullable component method");
        IssueSyncManager issueSyncManager = dependencies.issueSyncManager();
        Preconditions.checkNotNull(issueSyncManager, "Cannot return null from a non-@Nullable component method");
        ScreenListener screenListener = dependencies.screenListener();
        Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
        return new OfficialResponsePresenter(issueListPresenter, issueSyncManager, screenListener);
      }

      private FieldIssueListFragment injectIssueListItem(FieldIssueListFragment fragment) {
        // The presenter's lifetime follows fieldIssueListPresenterProvider, not this method.
        FieldIssueListFragmentInjector.injectPresenter(fragment, fieldIssueListPresenterProvider.get());
        return fragment;
      }

      private PointRoleFilterListFragment injectFilterItem(PointRoleFilterListFragment fragment) {
        PointRoleFilterListFragmentInjector.injectPresenter(fragment, newPointRoleFilterHelper());
        return fragment;
      }

      private NoteWidgetFragment injectNoteWidget(NoteWidgetFragment fragment) {
        // The presenter's lifetime follows noteWidgetPresenterProvider, not this method.
        NoteWidgetFragmentInjector.injectPresenter(fragment, noteWidgetPresenterProvider.get());
        return fragment;
      }

      private FieldIssueFragment injectFileEntry(FieldIssueFragment fragment) {
        FieldIssueFragmentInjector.injectPresenter(fragment, newFieldIssueHelper());
        return fragment;
      }

      /**
       * Both the FieldIssueListPresenter and the FalseBooleanSetting must be non-null, or
       * construction throws before a presenter exists.
       */
      private FieldIssuePresenter newFileSelector() {
        FieldIssueListPresenter fieldIssueListPresenter = dependencies.fieldIssueListPresenter();
        Preconditions.checkNotNull(fieldIssueListPresenter, "Cannot return null from a non-@Nullable component method");
        FalseBooleanSetting falseBooleanSetting = dependencies.falseBooleanSetting();
        Preconditions.checkNotNull(falseBooleanSetting, "Cannot return null from a non-@Nullable component method");
        return new FieldIssuePresenter(fieldIssueListPresenter, falseBooleanSetting);
      }
    }
}
