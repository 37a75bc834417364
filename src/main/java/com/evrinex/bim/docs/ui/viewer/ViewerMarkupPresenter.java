/*
 * Connects the viewer page, reached through ViewerView, with the app's shared state for sheets,
 * pushpins, markups, measurement, sections, levels, callouts and model parts. attachView reads the
 * open file and waits for the viewer signal. onViewerDataReady then subscribes to the state
 * streams; each stream is kept in its own Subscription field, and each subscribe method
 * unsubscribes that field before it subscribes again. A sheet change loads the model, and
 * rendering completion draws pushpins from the filtered point and field-issue lists. The public
 * callbacks write the page's results back into the shared holders, and their streams route the
 * changes to the view. detachView unsubscribes the streams it lists, the toolbar streams and the
 * per-type filter toggles.
 */
package com.evrinex.bim.docs.ui.viewer;

import timber.log.Timber;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.local.cache.SheetListCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.callout.CalloutDataEntity;
import com.evrinex.bim.docs.data.model.callout.CalloutEntity;
import com.evrinex.bim.docs.data.model.callout.CalloutType;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupUtils;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequest;
import com.evrinex.bim.docs.data.model.markup.create.MarkupRequestFactory;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FileAccessLevel;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.data.model.viewer.parts.ViewerPartModel;
import com.evrinex.bim.docs.data.model.viewer.state.ViewState;
import com.evrinex.bim.docs.data.model.viewer.state.MarkupFlowState;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartPropertiesSection;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartProperty;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelTreeNode;
import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPart;
import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPartCategory;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.CalloutSyncManager;
import com.evrinex.bim.docs.sync.FilterDataEntityFactory;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupEntityFactory;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.MarkupSelectionMode;
import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelStore;
import com.evrinex.bim.docs.ui.filters.IndexedList;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.MarkupStatusAction;
import com.evrinex.bim.docs.ui.viewer.data.Position;
import com.evrinex.bim.docs.ui.viewer.data.PushpinRequest;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupActionSubject;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.LmvMarkupSelectionBoundingBox;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacity;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSize;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolKind;
import com.evrinex.bim.docs.ui.viewer.measure.Measurement;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim.docs.util.SheetUtils;
import com.evrinex.bim.docs.util.Triple;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim.docs.util.ViewableIdParser;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.lmv.bridge.control.ErrorHandler;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.model.Level;
import com.evrinex.lmv.bridge.tools.MeasureTool;
import com.evrinex.lmv.bridge.tools.SectionTool;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.moshi.JsonAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import org.json.JSONObject;

public class ViewerMarkupPresenter extends BasePresenter<ViewerView> {
  /**
   * Sentinel held in selectedIssueId when no pushpin is selected; onMarkupSelectionChanged also
   * treats a markup id equal to it as no selection.
   */
  private static final String NO_SELECTION = "$$$_NO_SELECTION";
  /**
   * Set by logMemoryStatus, which attachView calls only when the layout feature is on;
   * logMemoryUsage logs nothing until this has been set.
   */
  private static ActivityManager am;
  /**
   * Shared empty creators array handed to filterMarkupsByCreators when the markup filters contain
   * no CREATOR entry.
   */
  private static final String[] EMPTY_STRINGS = new String[0];
  /**
   * Built once per class; turns the page's selection rectangle JSON into the bounding box whose
   * corners feed the contextual menu.
   */
  private static JsonAdapter<LmvMarkupSelectionBoundingBox> markupBoundingBoxAdapter =
      DocUtils.createMoshi().adapter(LmvMarkupSelectionBoundingBox.class);
  /**
   * Markup save watchdog armed by startSaveTimeout; cancelled on SAVED_TO_QUEUE, SAVE_FAILED and
   * FINISHED.
   */
  private Subscription saveTimeoutSubscription;
  private Subscription modelPartLoadSubscription;
  /**
   * Open file, read from viewerState in attachView; markup, callout, issue and sheet loading all
   * key on it, so those paths expect attachView to have run first.
   */
  private FileEntity file;
  /**
   * Manifest from the viewer signal; onSheetChanged and onCalloutClicked look sheets up by id in
   * its sheets list.
   */
  private Manifest viewerModel;
  private Subscription viewerSubscription;
  private Subscription issuesSubscription;
  private Subscription issueSelectionSubscription;
  private Subscription markupSelectionSubscription;
  private Subscription sheetSubscription;
  private Subscription loadingStateSubscription;
  private Subscription markupStateSubscription;
  private Subscription issueStateSubscription;
  private Subscription issueEntitySubscription;
  private Subscription partSelectionSubscription;
  private Subscription measureSubscription;
  private Subscription calibrationSubscription;
  private Subscription pushpinUpdateSubscription;
  private Subscription partsSubscription;
  private Subscription pageSubscription;
  private Subscription markupSessionSubscription;
  private Subscription contextMenuSubscription;
  private Subscription emptyStateSubscription;
  private Subscription renderStateSubscription;
  private Subscription sectionSubscription;
  private Subscription fullScreenSubscription;
  private Subscription filterRefreshSubscription;
  private Subscription levelSubscription;
  private Subscription toolSubscription;
  private Subscription colorTemplateSubscription;
  private Subscription strokeColorSubscription;
  private Subscription textColorSubscription;
  private Subscription brushSizeSubscription;
  private Subscription textSizeSubscription;
  private Subscription fillSubscription;
  private Subscription toolbarVisibilitySubscription;
  private Subscription undoRedoSubscription;
  private Subscription calloutSubscription;
  /**
   * Issue to reveal once callout handling is done; setPendingIssue sets it and showPendingIssue
   * consumes and clears it together with pendingIssueType.
   */
  private String pendingIssueId;
  private IssueType pendingIssueType;
  /**
   * Receives the local points JSON in scrollToIssue, so setPointListFragment must have been called
   * before the page answers returnPushpinLocalPoints.
   */
  public ViewerPointListFragment pointListFragment;
  /**
   * Starts false. loadSheet pushes false and showModelTree pushes true; the page number and part
   * properties requests only pass while this is true.
   */
  private final BehaviorSubject<Boolean> modelTreeSubject = BehaviorSubject.create(Boolean.FALSE);
  /**
   * One filter-toggle subscription per issue type, so subscribeFilterToggle can replace the
   * earlier one for the same type instead of stacking them.
   */
  private Map<IssueType, Subscription> issueSubscriptions = new HashMap<>();
  /**
   * False until startCalloutLoading runs for the current sheet, and reset by onSheetChanged; while
   * false, setToolsEnabledFlag only records the wanted value.
   */
  private boolean markupsRequested = false;
  /**
   * Last requested tool state; startCalloutLoading replays it to the page once markupsRequested
   * turns true.
   */
  private boolean toolsEnabled = true;
  /**
   * Pushpin id this presenter last selected, or NO_SELECTION; clearSelectionIfNeeded deselects
   * before a new id is recorded.
   */
  private String selectedIssueId = NO_SELECTION;
  /**
   * Makes the RENDERING_COMPLETED work in onProgressChanged run once per sheet load; attachView
   * and onSheetChanged set it back to false.
   */
  private boolean renderingCompleted = false;
  /**
   * Mirrors pauseInput and resumeInput, and only changes while a view is attached.
   */
  public boolean inputPaused = false;
  private final FolderSyncRepository projectRepository;
  private final CalloutSyncManager calloutRepository;
  private final IssueSyncManager issueRepository;
  private final MarkupRepository markupRepository;
  private final OfflineFileStore storageHelper;
  private final IssueViewerState viewerState;
  private final ModelPartSelectionHolder modelPartSelector;
  private final AppNetworkMonitor networkMonitor;
  private final IssueListPresenter issuesPanel;
  private final RfiPresenter rfisPanel;
  private final PointListPresenter pointsPanel;
  private final FieldIssueListPresenter fieldIssuesPanel;
  private final ResourceProvider appContext;
  private final DatabaseHelper localDatabase;
  private final MarkupStateHolder markupStateHolder;
  private final MarkupSessionState markupCreationState;
  public final IssueFormState issueFormState;
  private final ScreenListener screenListener;
  private final AppSettingsStore featureToggles;
  private final GeoRegionStore geoRegionStore;
  private final ModelPartCache modelPartCache;
  private final IssueRequestBuilder issueRequestBuilder;
  private final MarkupEntityFactory markupFactory;
  private final IssueFilterRepository filterManager;
  private final MarkupState toolbarState;
  private final MarkupActionSubject undoRedoState;
  private final MeasurementState measureState;
  private final BoundingBoxFlowStateManager contextualMenuState;
  private final LoginManager userRepository;
  private final StringStore pageNumberSource;
  private final ModelPartsStore modelTreeSink;
  private final IntegerStore partsSource;
  private final ViewerStateStore propertiesSink;

  /**
   * Only stores collaborators; nothing is subscribed until attachView, and the issue-type and
   * sheet-list caches passed in are not kept.
   */
  public ViewerMarkupPresenter(FolderSyncRepository projectRepository, CalloutSyncManager calloutRepository,
      IssueSyncManager issueRepository, MarkupRepository markupRepository, OfflineFileStore storageHelper,
      IssueViewerState viewerState, ModelPartSelectionHolder modelPartSelector, AppNetworkMonitor networkMonitor,
      IssueListPresenter issuesPanel, RfiPresenter rfisPanel, PointListPresenter pointsPanel,
      IssueTypeListCache issueTypeListCache, FieldIssueListPresenter fieldIssuesPanel,
      MarkupStateHolder markupStateHolder, MarkupSessionState markupCreationState, IssueFormState issueFormState,
      ResourceProvider appContext, SheetListCache sheetListCache, ScreenListener screenListener,
      AppSettingsStore featureToggles, GeoRegionStore geoRegionStore, ModelPartCache modelPartCache,
      IssueRequestBuilder issueRequestBuilder, MarkupEntityFactory markupFactory, IssueFilterRepository filterManager,
      MarkupState toolbarState, MarkupActionSubject undoRedoState, MeasurementState measureState,
      BoundingBoxFlowStateManager contextualMenuState, LoginManager userRepository, DatabaseHelper localDatabase,
      StringStore pageNumberSource, ModelPartsStore modelTreeSink, IntegerStore partsSource,
      ViewerStateStore propertiesSink) {
    this.projectRepository = projectRepository;
    this.calloutRepository = calloutRepository;
    this.issueRepository = issueRepository;
    this.markupRepository = markupRepository;
    this.storageHelper = storageHelper;
    this.viewerState = viewerState;
    this.modelPartSelector = modelPartSelector;
    this.networkMonitor = networkMonitor;
    this.issuesPanel = issuesPanel;
    this.rfisPanel = rfisPanel;
    this.pointsPanel = pointsPanel;
    this.fieldIssuesPanel = fieldIssuesPanel;
    this.appContext = appContext;
    this.localDatabase = localDatabase;
    this.markupStateHolder = markupStateHolder;
    this.markupCreationState = markupCreationState;
    this.issueFormState = issueFormState;
    this.screenListener = screenListener;
    this.featureToggles = featureToggles;
    this.geoRegionStore = geoRegionStore;
    this.modelPartCache = modelPartCache;
    this.issueRequestBuilder = issueRequestBuilder;
    this.markupFactory = markupFactory;
    this.filterManager = filterManager;
    this.toolbarState = toolbarState;
    this.undoRedoState = undoRedoState;
    this.measureState = measureState;
    this.contextualMenuState = contextualMenuState;
    this.userRepository = userRepository;
    this.pageNumberSource = pageNumberSource;
    this.modelTreeSink = modelTreeSink;
    this.partsSource = partsSource;
    this.propertiesSink = propertiesSink;
  }

  /**
   * Handles each (text, unit) pair from the calibration streams: a non-empty text with an attached
   * view is quoted and checked by the page; otherwise calibrating is switched off.
   */
  private void showCalibrationValue(Pair pair) {
    String value = (String) pair.first;
    CalibrationUnit unit = (CalibrationUnit) pair.second;
    if (!AppUtils.isNullOrEmpty(value) && isViewAttached()) {
      getView().checkCalibration(unit, AppUtils.quoteString(value));
    } else {
      measureState.setCalibrating(false);
    }
  }

  /**
   * Builds the pushpin list: points only when the layout feature is on, then field issues only
   * when that feature is on, capped at RobotPointController.maxPoints. Points go in first, so the
   * cap drops field issues before points. Example: both features on, 5 points and 3 field issues
   * give 8 entries; if maxPoints were 6, the last 2 field issues are cut.
   */
  private ArrayList combineWithSheets(List points, List fieldIssues) {
    int capacity;
    if (featureToggles.isLayoutInViewerOn()) {
      capacity = points.size() + 1;
    } else {
      capacity = 1;
    }
    // The size is only the initial capacity of the list, so a capacity larger than the final
    // content is harmless.
    int total = featureToggles.isFieldIssuesInViewerEnabled() ? capacity + fieldIssues.size() : capacity;
    ArrayList results = new ArrayList<>(total);
    if (featureToggles.isLayoutInViewerOn() && points.size() > 0) {
      Timber.i("Added %d points", points.size());
      results.addAll(points);
    }
    if (featureToggles.isFieldIssuesInViewerEnabled() && fieldIssues.size() > 0) {
      Timber.i("Added %d field issues", fieldIssues.size());
      results.addAll(fieldIssues);
    }
    int size = results.size();
    int maxPoints = RobotPointController.maxPoints;
    if (size > maxPoints) {
      Timber.w("Trimmed to max %d points/issues", maxPoints);
      // Clearing the subList view trims the backing list in place, keeping the first maxPoints
      // entries.
      results.subList(RobotPointController.maxPoints, results.size()).clear();
    }
    return results;
  }

  /**
   * Opens the contextual menu for the given bounding box unless a markup tool is active.
   */
  private void openContextMenu(@Nullable MarkupEntity entity, JSONObject rectangle,
      BoundingBoxFlowStateManager.MenuType type) {
    // A running markup tool blocks the menu only in portrait; in landscape the menu opens whatever
    // tool is active.
    if (toolbarState.getActiveTool() != MarkupState.ActiveTool.NONE
        && !AppUtils.isLandscape(appContext.getContext())) {
      return;
    }
    try {
      // A rectangle that Moshi cannot parse ends in the IOException branch, and the menu state is
      // then left unchanged.
      LmvMarkupSelectionBoundingBox box = markupBoundingBoxAdapter.fromJson(rectangle.toString());
      contextualMenuState.setBounds(box.getTopLeft().getX(), box.getTopLeft().getY(), box.getBottomRight().getX(),
          box.getBottomRight().getY());
      contextualMenuState.setMenuType(type);
      contextualMenuState.setMarkup(entity);
      // The flow state is set last, so anything reacting to STARTED already finds the new bounds,
      // type and markup.
      contextualMenuState.setFlowState(BoundingBoxFlowStateManager.FlowState.STARTED);
    } catch (IOException e) {
      Timber.e(e, "Parsing error");
    }
  }

  /**
   * Forwards the tool's type name to the page; subscribeToolState drops the first emission, so
   * only later selections arrive here.
   */
  private void onToolSelected(MarkupToolKind tool) {
    if (isViewAttached()) {
      getView().changeMarkupTool(tool.getType());
    }
  }

  /**
   * Takes the file's markup list once, drops deleted markups, fetches every SVG, and converts the
   * (markup, svg) pairs to the viewer's JSON for showMarkupSvg; a failure is only logged.
   */
  private void loadMarkups(boolean showMarkups) {
    markupRepository.getMarkupsForFile(file).first().map(MarkupEntity::filterOutDeleted).switchMap(this::loadMarkupSvgs)
        .map(MarkupRequestFactory::toViewerJson).compose(AppUtils.uiScheduler())
        .subscribe(svg -> showMarkupSvg(showMarkups, (String) svg), e -> Timber.e(e, "Failed to show markups."));
  }

  /**
   * Pairs the issue list with every new sheet and loaded flag; subscribeIssueList keeps only the
   * triples whose flag is true, so pushpins wait for the viewer to report loaded.
   */
  private Observable<Triple> combineWithSheet(ArrayList issues) {
    return Observable.combineLatest(viewerState.getSheetSubject(), viewerState.getLoadedSignal(),
        (sheet, ready) -> new Triple<>(issues, sheet, ready));
  }

  /**
   * True only for a pushpin scale above 9 whose division by 30 leaves a fraction: 45 gives 1.5 and
   * returns true, 60 gives 2.0 and returns false, and 9 or less returns false. onIssuesLoaded
   * skips the whole pushpin refresh when this is true.
   */
  @SuppressFBWarnings(justification = "Not needed", value = "FE_FLOATING_POINT_EQUALITY")
  private boolean isFractionalScale() {
    int pushpinScale = issueRepository.getPushpinScale();
    if (pushpinScale > 9) {
      double scale = pushpinScale / 30.0;
      if (scale != Math.floor(scale)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The emitted value is ignored; this only lets full-screen changes through while a view is
   * attached.
   */
  private Boolean isAttachedForFullScreen(Boolean value) {
    return isViewAttached();
  }

  /**
   * Redraws the changed pushpin and, except for points, selects it, so an edited issue stays
   * highlighted after the redraw.
   */
  private void onIssueEntityUpdated(BaseIssueEntity entity) {
    if (isViewAttached()) {
      getView().updatePushpin(entity);
      if (entity.getKind() != IssueType.Point) {
        selectPushpin(entity.getId(), true);
      }
    }
  }

  /**
   * Cancels any earlier watchdog first, so a second save start does not leave two timers that
   * would both fail the save.
   */
  private void startSaveTimeout() {
    AppUtils.unsubscribeQuietly(saveTimeoutSubscription);
    AppUtils.checkMainThread();
    // After 40 seconds a single true arrives in onSaveTimeout, which sets SAVE_FAILED;
    // onMarkupState then discards the page's layer and leaves the markup view.
    saveTimeoutSubscription = Observable.just(Boolean.TRUE).delay(40L, TimeUnit.SECONDS).first()
        .compose(AppUtils.workScheduler()).subscribe(this::onSaveTimeout);
  }

  private void onFullScreenChanged(Boolean fullScreen) {
    getView().setFullScreen(fullScreen);
  }

  /**
   * Draws the pushpins for the current sheet, then re-subscribes selection handling, reapplies the
   * hidden-type filters and logs memory.
   */
  private void onIssuesLoaded(Triple triple) {
    if (!isFractionalScale()) {
      List issues = (List) triple.first;
      // With the layout feature on and hasSelectedSheet true, the whole list goes to the page
      // unfiltered.
      if (featureToggles.isLayoutInViewerOn() && viewerState.hasSelectedSheet()) {
        if (isViewAttached()) {
          getView().refreshPushpins(issues);
        }
      } else if (isViewAttached()) {
        SheetEntity sheet = (SheetEntity) triple.second;
        List<BaseIssueEntity> sheetIssues = new ArrayList<>(issues.size() + 1);
        for (BaseIssueEntity entity : (List<BaseIssueEntity>) issues) {
          // Only files in a Normal parent folder are filtered per sheet; an entity whose
          // attributes do not match the sheet and file name is left out.
          if (file.getParentFolderType() == FolderType.Normal
              && SheetUtils.isSheetMismatch(entity.getAttributes(), sheet, file.getName())) {
            continue;
          }
          sheetIssues.add(entity);
        }
        getView().refreshPushpins(sheetIssues);
      }
      // Runs even without an attached view, replacing the selection subscription so that it
      // applies to the redrawn pushpins.
      subscribeIssueSelection();
      // A redraw shows every pushpin type again, so types whose toggle is off are hidden once
      // more.
      hideDisabledPushpins();
      logMemoryUsage();
    }
  }

  private Boolean isAttachedForEmptyState(Boolean value) {
    return isViewAttached();
  }

  /**
   * A null part clears the viewer's object selection; any other part selects its part id.
   */
  private void onPartSelected(ModelPartEntity part) {
    if (isViewAttached()) {
      if (part != null) {
        getView().selectObject(part.getPartId());
      } else {
        getView().clearSelection();
      }
    }
  }

  /**
   * Each markup is fetched on the io scheduler through flatMap, so the pairs can arrive in any
   * order; pairs with an empty SVG, including failed downloads, are dropped before toList.
   */
  private Observable<List<Pair<MarkupEntity, String>>> loadMarkupSvgs(List<MarkupEntity> markups) {
    return Observable.from(markups).flatMap(this::loadMarkupAsync).filter(pair -> !AppUtils.isNullOrEmpty(pair.second)).toList();
  }

  /**
   * Without a selected sheet, the markup's layer is selected before editing so that the page edits
   * that layer.
   */
  private void startMarkupEditing() {
    MarkupEntity markup = markupCreationState.getMarkup();
    if (!viewerState.hasSelectedSheet()) {
      getView().selectMarkupLayer(markup.getId());
    }
    getView().editMarkup(markup.getId());
  }

  /**
   * The emitted value is ignored; subscribeEmptyState only lets false through, and this hides the
   * markup panel.
   */
  private void onEmptyMarkups(Boolean value) {
    getView().hideMarkupPanel();
  }

  /**
   * Gate for page numbers: while the model tree is shown, the page-number source streams through;
   * otherwise a single null is emitted, which subscribePageNumber filters out, and switchMap drops
   * the old source.
   */
  private Observable<String> pageNumberOf(Boolean show) {
    if (show) {
      return pageNumberSource.asObservable();
    }
    return Observable.just(null);
  }

  /**
   * selectPushpin with false deselects every pushpin on the page, not only the one remembered
   * here.
   */
  private void clearSelectionIfNeeded() {
    if (!Objects.equals(selectedIssueId, NO_SELECTION)) {
      selectPushpin(selectedIssueId, false);
    }
  }

  private void showMarkupSvg(boolean showMarkups, String svg) {
    // Reads as (busy and no session initialized) or calibrating: a busy holder without an edit
    // session, or an open calibration, blocks the reload so the page's current markup state is not
    // overwritten.
    if (markupStateHolder.isBusy() && !markupCreationState.isInitialized() || measureState.isCalibrating()) {
      return;
    }
    if (!AppUtils.isNullOrEmpty(svg) && isViewAttached()) {
      getView().loadLayers(svg, showMarkups);
    }
    // Runs even when the SVG is empty or no view is attached, so a pending callout reveal still
    // completes.
    clearCalloutFlag();
  }

  /**
   * Always records the value, but only pushes it to the page once startCalloutLoading has set
   * markupsRequested for this sheet.
   */
  private void setToolsEnabledFlag(boolean toolsEnabled) {
    this.toolsEnabled = toolsEnabled;
    if (markupsRequested && isViewAttached()) {
      getView().setToolsEnabled(toolsEnabled);
    }
  }

  /**
   * Resets the remembered id before touching the view, so the state is cleared even when no view
   * is attached.
   */
  private void clearSelectionState() {
    selectedIssueId = NO_SELECTION;
    if (isViewAttached()) {
      getView().deselectPushpins();
    }
  }

  /**
   * The tuple is ignored; render ticks pass only while a view is attached and hasSelectedSheet is
   * true.
   */
  private Boolean isReadyFlag(Tuple state) {
    return isViewAttached() && viewerState.hasSelectedSheet();
  }

  /**
   * An empty string clears the page number, digits are shown as a number, and non-numeric text is
   * only logged.
   */
  private void setPageNumber(String pageNumber) {
    if (isViewAttached()) {
      if (pageNumber.isEmpty()) {
        getView().clearPageNumber();
      } else {
        try {
          getView().setPageNumber(Integer.parseInt(pageNumber));
        } catch (NumberFormatException e) {
          Timber.w(e, "Weird exception, should not happen");
        }
      }
    }
  }

  /**
   * Hides or shows one pushpin type on the page; for points the choice is also stored as a
   * HIDE_ALL filter scoped to the file name, so it persists.
   */
  private void setFilterVisible(boolean visible, IssueType type) {
    if (isViewAttached()) {
      if (type == IssueType.Point) {
        String filterScope = viewerState.getFileName();
        if (visible) {
          // Showing points deletes the HIDE_ALL filter; the returned stream is subscribed without
          // a callback.
          filterManager.deleteFilter(FilterListType.POINT, FilterType.HIDE_ALL, filterScope).subscribe();
        } else {
          // Hiding points creates a HIDE_ALL filter whose value is true for the same list type and
          // scope.
          filterManager.createFilterEntity(FilterListType.POINT, FilterType.HIDE_ALL, filterScope,
              FilterDataEntityFactory.Companion.createFilterEntity(FilterListType.POINT, FilterType.HIDE_ALL, "true",
                  filterScope));
        }
      }
      getView().setPushpinsVisibilityByType(visible, type);
    }
  }

  /**
   * Handles a render tick when the markup state is READY: sets first person only while the overlay
   * is hidden, and places the joystick in density-independent units. The fourth tuple value, the
   * delayed camera change, only triggers the tick.
   */
  private void onRenderingTick(Tuple state) {
    boolean firstPersonEnabled = (Boolean) state.value1;
    int toolbarHeight = (Integer) state.value2;
    MarkupStateHolder.MarkupState markupState = (MarkupStateHolder.MarkupState) state.value3;
    boolean overlayVisible = (Boolean) state.value5;
    if (markupState == MarkupStateHolder.MarkupState.READY) {
      getView().setFirstPersonActive(firstPersonEnabled && !overlayVisible);
      Resources resources = appContext.getContext().getResources();
      DisplayMetrics displayMetrics = resources.getDisplayMetrics();
      int containerHeight =
          resources.getDimensionPixelSize(com.evrinex.bim360.docs.layout.R.dimen.create_buttons_container_height);
      int joystickMargin =
          resources.getDimensionPixelSize(com.evrinex.bim360.docs.layout.R.dimen.first_person_joystick_margin);
      float density = displayMetrics.density;
      // Pixels are divided by the display density: a 168 px toolbar plus a 24 px margin at density
      // 3 gives 64, and a 144 px container plus 24 gives 56.
      getView().setJoystickPosition((int) ((toolbarHeight + joystickMargin) / density),
          (int) ((containerHeight + joystickMargin) / density));
    }
  }

  /**
   * Reached only from the save watchdog; the emitted value is ignored.
   */
  private void onSaveTimeout(Boolean value) {
    markupStateHolder.setState(MarkupStateHolder.MarkupState.SAVE_FAILED);
  }

  /**
   * Drops the nine toolbar streams; loadAllSubscriptions re-creates them when the next markup
   * session starts.
   */
  private void unsubscribeToolbar() {
    AppUtils.unsubscribeAll(toolSubscription, colorTemplateSubscription, strokeColorSubscription,
        textColorSubscription, brushSizeSubscription, textSizeSubscription, fillSubscription,
        toolbarVisibilitySubscription, undoRedoSubscription);
  }

  /**
   * Prepares the screen for a creation flow: hides the overlay, marks the selection source as
   * internal, clears every panel's selection and disables the tools.
   */
  private void resetTools() {
    getView().setOverlayVisible(false);
    viewerState.selectSource(MarkupSelectionMode.SelectionSource.INTERNAL);
    issuesPanel.clearSelection();
    rfisPanel.clearSelection();
    pointsPanel.clearSelection();
    fieldIssuesPanel.clearSelection();
    setToolsEnabledFlag(false);
  }

  /**
   * Same gate as pageNumberOf: the part ids whose properties ModelPartCache asks for, null while
   * the model tree is hidden, filtered out downstream.
   */
  private Observable<Integer> partCountOf(Boolean show) {
    if (show) {
      return partsSource.asObservable();
    }
    return Observable.just(null);
  }

  /**
   * Marks the point named by RobotPointController.originalPointId as answered; an empty id or an
   * unreadable point only logs an error.
   */
  private void markOriginalPointDone() {
    if (RobotPointController.originalPointId.length() < 1) {
      Timber.e("no original point, cannot set status to Done");
      return;
    }
    PointEntity originalPoint = issueRepository.getPoint(RobotPointController.originalPointId);
    if (originalPoint == null) {
      Timber.e("Error reading point %s, not updated", RobotPointController.originalPointId);
      return;
    }
    // Blocks the calling thread until the status update emits its first item.
    issueRepository.updateStatus(originalPoint, PointStatus.ANSWERED).toBlocking().first();
    Timber.i("Set status on %s: Done", RobotPointController.originalPointId);
  }

  /**
   * Passes refresh signals only when they are true and a view is attached.
   */
  private Boolean isAttachedAndTrue(Boolean isOn) {
    return isViewAttached() && isOn;
  }

  /**
   * A new-issue id while the issue form is in progress updates the draft in memory; any other id
   * updates the stored pushpin, replacing an unfinished earlier update.
   */
  private void onPushpinReady(String id, PushpinAttributes attributes, IssueType type,
      IssueStateHolder.IssueState state) {
    if (isIssueId(id) && IssueStateHolder.IssueState.isInProgress(state)) {
      updateCurrentIssue(attributes);
    } else {
      AppUtils.unsubscribeQuietly(pushpinUpdateSubscription);
      pushpinUpdateSubscription = issueRepository.updatePushpin(id, attributes, type).compose(AppUtils.uiScheduler()).subscribe();
    }
  }

  /**
   * Applies the saved filters of the given list type to the issue stream and keeps only the
   * resulting items.
   */
  @NonNull
  private <T extends BaseIssueEntity> Observable<List<T>> filterIssues(FilterListType listType,
      Observable<List<T>> issues, String fileId) {
    return filterManager.loadFilterResult(listType, issues, fileId).map(IndexedList::getItems);
  }

  /**
   * The value is ignored; subscribeFilterState has already let only true values through.
   */
  private void refreshFilterState(Boolean value) {
    refreshIssueFilters();
  }

  /**
   * Receives part ids from the model-tree gate and asks the page for that object's properties.
   */
  private void requestProperties(Integer partId) {
    if (isViewAttached()) {
      getView().requestObjectProperties(partId);
    }
  }

  /**
   * Subscribes the RFI, point and field-issue toggles; issues have no toggle here and are only
   * switched through setFiltersVisible.
   */
  private void subscribeFilterToggles() {
    subscribeFilterToggle(viewerState.getRfiFilter(), IssueType.RFI);
    subscribeFilterToggle(viewerState.getPointFilter(), IssueType.Point);
    subscribeFilterToggle(viewerState.getFieldIssueFilter(), IssueType.FieldIssue);
  }

  /**
   * Pairs the latest calibration text with the latest unit, so a change to either one re-runs
   * showCalibrationValue.
   */
  private void subscribeCalibration() {
    AppUtils.unsubscribeQuietly(calibrationSubscription);
    AppUtils.checkMainThread();
    calibrationSubscription = Observable.combineLatest(measureState.textStates(), measureState.unitStates(),
        Pair::new).compose(AppUtils.uiScheduler()).subscribe(pair -> showCalibrationValue((Pair) pair));
  }

  /**
   * Returns false and shows a generic error when the request has no snapshot, so neither save path
   * builds a markup without a screen image.
   */
  private boolean validateScreenshot(CreateMarkupRequest request) {
    if (request.getSnapshot() == null) {
      ErrorInfo errorInfo = new ErrorInfo(new Exception("Unable to capture screen."),
          com.evrinex.bim360.docs.layout.R.string.error_generic_message, ErrorInfo.ErrorType.GENERAL_ERROR);
      Timber.e(errorInfo);
      if (isViewAttached()) {
        getView().showError(errorInfo);
      }
      return false;
    }
    return true;
  }

  /**
   * Downloads one markup's SVG using the viewable id parsed from its resource urn; an error
   * becomes an empty string so that one failed download does not end the whole batch.
   */
  private Observable<String> loadMarkupSvg(MarkupEntity markup) {
    ViewableIdParser parser = new ViewableIdParser(markup.getAttributes().getResourceUrns().getUrn());
    Timber.d("getMarkupSvg %s started", markup.getId());
    return markupRepository.downloadMarkupFile(file, markup.getId(), parser).map(svg -> {
      Timber.d("getMarkupSvg %s done ", markup.getId());
      return svg;
    }).onErrorResumeNext(e -> {
      Timber.e(e, "getMarkupSvg failed");
      return Observable.just("");
    });
  }

  private Boolean isAttachedForSection(Pair pair) {
    return isViewAttached();
  }

  /**
   * Reloads markups when the visibility asks for a reload or the device is offline; only the first
   * offline value is used, so later network changes do not trigger reloads.
   */
  private void subscribeCalloutChanges() {
    addSubscription(Observable.combineLatest(viewerState.getMarkupVisibility(), networkMonitor.observeOffline().first(), Pair::new)
        .distinctUntilChanged().filter(pair -> {
          IssueViewerState.MarkupVisibility visibility = (IssueViewerState.MarkupVisibility) pair.first;
          Boolean offline = (Boolean) pair.second;
          // Either condition is enough: the offline flag alone forces a reload even without a
          // reload request.
          return AppUtils.isTrue(visibility.reload) || AppUtils.isTrue(offline);
        }).map(pair -> ((IssueViewerState.MarkupVisibility) pair.first).showMarkups).compose(AppUtils.uiScheduler())
        .subscribe(showMarkups -> loadMarkups((boolean) showMarkups)));
  }

  /**
   * For ISSUES, RFIS and FIELD_ISSUES, attaches whether the selected issue has a pushpin; any
   * other mode gets a null flag without a lookup.
   */
  private Observable<Pair<TwoPanelSelection, Boolean>> withPushpinStatus(TwoPanelSelection selection) {
    IssueType type;
    switch (selection.getSelectionMode()) {
      case ISSUES:
        type = IssueType.Issue;
        break;
      case RFIS:
        type = IssueType.RFI;
        break;
      case FIELD_ISSUES:
        type = IssueType.FieldIssue;
        break;
      default:
        return Observable.just(new Pair<>(selection, null));
    }
    // zip waits for the one status lookup, so each selection is emitted once with its flag.
    return Observable.zip(Observable.just(selection), loadPointStatus(selection.getSelectedId(), type), Pair::new);
  }

  private String getProjectId() {
    return issueRepository.getProjectId();
  }

  /**
   * pair.first tells whether the mode is a section mode and pair.second is the mode itself; with a
   * mode set, true activates that section type and false deactivates it and resets the mode to
   * NONE.
   */
  private void onSectionStateChanged(Pair pair) {
    boolean checked = (Boolean) pair.first;
    IssueViewerState.SectionMode sectionMode = (IssueViewerState.SectionMode) pair.second;
    IssueViewerState.SectionMode none = IssueViewerState.SectionMode.NONE;
    if (sectionMode != none) {
      if (checked) {
        screenListener.trackSectionTool();
        SectionTool.SectionType type = sectionMode.getSectionType();
        getView().activateSection(type);
      } else {
        getView().deactivateSection();
        viewerState.setSectionMode(none);
      }
    }
  }

  /**
   * Feeds every markup state change to onMarkupState on the UI scheduler.
   */
  private void subscribeMarkupState() {
    AppUtils.unsubscribeQuietly(markupStateSubscription);
    AppUtils.checkMainThread();
    markupStateSubscription = markupStateHolder.stateStream().compose(AppUtils.uiScheduler()).subscribe(this::onMarkupState);
  }

  /**
   * Applies a list selection to the pushpins; pair.second is the pushpin flag from
   * withPushpinStatus and is null for other modes.
   */
  private void onIssueSelectionEvent(Pair pair) {
    TwoPanelSelection selection = (TwoPanelSelection) pair.first;
    Boolean hasPushpin = (Boolean) pair.second;
    if (isViewAttached()) {
      switch (selection.getSelectionMode()) {
        case ISSUES:
        case RFIS:
        case FIELD_ISSUES:
        case SELECT_PUSHPIN_LOCATION:
        case PICK_POINT:
        case CREATE_ISSUE:
          if (selection.hasItem()) {
            clearSelectionIfNeeded();
            Timber.d("handleIssueSelectionEvent, issue selected.");
            selectedIssueId = selection.getSelectedId();
            // In MARKER mode the selection started on the pushpin itself, so the page is not asked
            // to select it again.
            if (!ItemType.MARKER.equals(selection.getMode())) {
              getView().selectPushpin(selection.getSelectedId());
            }
            if (!isIssueId(selectedIssueId)) {
              // A null or false flag deselects every pushpin, so an issue without a pushpin leaves
              // nothing highlighted; draft ids starting with NewId___ skip this step.
              selectPushpin(selectedIssueId, hasPushpin != null && hasPushpin);
            }
            break;
          }
          Timber.d("handleIssueSelectionEvent, clearing pushpin selection.");
          clearSelectionIfNeeded();
          clearSelectionState();
          break;
        // A POINTS event without an item keeps the current pushpin selected instead of clearing
        // it.
        case POINTS:
          if (selection.hasItem()) {
            selectedIssueId = selection.getSelectedId();
            Timber.d("handleIssueSelectionEvent, point selected.");
            getView().selectPushpin(selectedIssueId);
            loadPointStatus(selectedIssueId, IssueType.Point);
          }
          break;
        // Any other mode clears both the page's selection and the remembered id.
        default:
          clearSelectionIfNeeded();
          clearSelectionState();
          break;
      }
    }
  }

  /**
   * Only BaseIssueEntity items from the issue form reach onIssueEntityUpdated; other item types
   * are dropped by ofType.
   */
  private void subscribeIssueEntities() {
    AppUtils.unsubscribeQuietly(issueEntitySubscription);
    AppUtils.checkMainThread();
    issueEntitySubscription = issueFormState.itemStream().compose(AppUtils.uiScheduler()).ofType(BaseIssueEntity.class)
        .subscribe(this::onIssueEntityUpdated);
  }

  /**
   * Resolves the emitted sheet against the manifest by id, and loads it only if found; a null or
   * unknown sheet only stops the issue streams.
   */
  private void onSheetChanged(SheetEntity sheet) {
    SheetEntity sheetToLoad;
    if (sheet != null) {
      sheetToLoad = SheetUtils.findSheet(viewerModel.sheets, sheet.getId());
    } else {
      sheetToLoad = null;
    }
    // The issue and selection streams of the previous sheet are always stopped, so their pushpins
    // are not drawn on the new sheet.
    AppUtils.unsubscribeQuietly(issuesSubscription);
    AppUtils.unsubscribeQuietly(issueSelectionSubscription);
    if (sheetToLoad != null) {
      // Both flags are reset, so tool state waits for startCalloutLoading and pushpins wait for
      // the next RENDERING_COMPLETED.
      markupsRequested = false;
      renderingCompleted = false;
      loadSheet(sheetToLoad);
    }
  }

  /**
   * Feeds markup session flow states to onMarkupSessionState on the UI scheduler.
   */
  private void subscribeMarkupSession() {
    AppUtils.unsubscribeQuietly(markupSessionSubscription);
    markupSessionSubscription = markupCreationState.getStateObservable().compose(AppUtils.uiScheduler())
        .subscribe(this::onMarkupSessionState);
  }

  /**
   * Drives pushpin creation from the issue form state; a detached view ignores every state.
   */
  private void onPushpinState(IssueStateHolder.IssueState state) {
    if (isViewAttached()) {
      switch (state) {
        case READY:
          setToolsEnabledFlag(true);
          break;
        case STARTED: {
          // A pick that RobotPointController marked as ignored leaves the flow untouched.
          if (RobotPointController.pickIgnored) {
            Timber.e("ignored bad pick");
            break;
          }
          IssueType type = issueFormState.getStateObservable();
          // If the page refuses to start creation, the flow is finished at once; the tools are
          // reset in either case.
          if (!getView().startPushpinCreation(type)) {
            finishPushpin();
          }
          resetTools();
          break;
        }
        // The new pushpin stays draggable until FINISHED turns dragging off.
        case PUSHPIN_CREATED:
          getView().setPushpinDraggable(issueFormState.currentItem().getId(), true);
          break;
        // The form is cleared only when it had an item; creation mode on the page ends either way.
        case FINISHED: {
          BaseIssueEntity issue = issueFormState.currentItem();
          if (issue != null) {
            getView().setPushpinDraggable(issue.getId(), false);
            issueFormState.clear();
          }
          getView().endCreatePushpin();
          // A finished point optionally marks its original point as answered and switches the list
          // to POINTS.
          if (issue != null && issue.getKind() == IssueType.Point) {
            if (RobotPointController.markOriginalPoint) {
              markOriginalPointDone();
            }
            viewerState.setListState(TwoPanelSelection.POINTS);
          }
          // Filters are reapplied and the issue list is re-subscribed, so the saved item is drawn
          // as a regular pushpin.
          refreshIssueFilters();
          subscribeIssueList();
          // The flag is cleared for every finished pushpin, so a later point does not mark the
          // original point again.
          RobotPointController.markOriginalPoint = false;
          break;
        }
        default:
          break;
      }
    }
  }

  /**
   * Each toggle change shows or hides that pushpin type according to the item's isOn.
   */
  private void onFilterToggled(IssueType type, FilterItem toggle) {
    setFilterVisible(toggle.isOn, type);
  }

  /**
   * Only false visibility values reach onEmptyMarkups, and only while a view is attached.
   */
  private void subscribeEmptyState() {
    AppUtils.unsubscribeQuietly(emptyStateSubscription);
    emptyStateSubscription = viewerState.getVisibleSignal().filter(visible -> !visible).compose(AppUtils.uiScheduler())
        .filter(this::isAttachedForEmptyState).subscribe(this::onEmptyMarkups);
  }

  /**
   * Drives the markup save sequence. SAVING starts the 40 second watchdog and asks the page to save
   * the layer; SAVED_TO_QUEUE cancels it and moves on to SAVED_TO_LMV and then NOTIFY_MESSAGE;
   * SAVE_FAILED and FINISHED cancel it too, reset state, discard the page's unsaved layer and drop
   * the toolbar subscriptions.
   */
  private void onMarkupState(MarkupStateHolder.MarkupState state) {
    // Read before the switch: STARTED uses it to choose between editing the session's markup and
    // creating a new one.
    boolean editing = markupCreationState.isInitialized();
    if (isViewAttached()) {
      switch (state) {
        case READY:
          setToolsEnabledFlag(true);
          break;
        case STARTED:
          if (editing) {
            startMarkupEditing();
          } else {
            getView().createNewMarkup();
          }
          // Tools are reset and the toolbar streams re-created, since a previous SAVE_FAILED or
          // FINISHED dropped them.
          resetTools();
          loadAllSubscriptions();
          break;
        case SAVING:
          // The watchdog is armed before the page is asked to save, so a page that never answers
          // still ends in SAVE_FAILED.
          startSaveTimeout();
          getView().showSavingProgress();
          getView().saveMarkup();
          break;
        case SAVED_TO_QUEUE: {
          AppUtils.unsubscribeQuietly(saveTimeoutSubscription);
          // The holder's markup is shown from the local copy only when offline, and then the state
          // moves on.
          MarkupEntity markup = markupStateHolder.markupEntity();
          showSavedMarkup(markup, markupCreationState.getRequestId());
          markupStateHolder.setState(MarkupStateHolder.MarkupState.SAVED_TO_LMV);
          break;
        }
        case SAVED_TO_LMV:
          markupStateHolder.setState(MarkupStateHolder.MarkupState.NOTIFY_MESSAGE);
          break;
        case SAVE_FAILED:
        case FINISHED:
          AppUtils.unsubscribeQuietly(saveTimeoutSubscription);
          // The holder is cleared before the page discards the layer, so a stale markup is not
          // carried into the next session.
          markupStateHolder.clear();
          unsubscribeToolbar();
          getView().discardMarkup();
          getView().exitMarkupView();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Loading end or loading error hides the progress bar; only a normal end also shows the
   * container and marks the viewer as loaded.
   */
  private void onLoadingState(IssueViewerState.SheetLoadState state) {
    if (isViewAttached()) {
      IssueViewerState.SheetLoadState finished = IssueViewerState.SheetLoadState.LOADING_FINISHED;
      if (state == finished || state == IssueViewerState.SheetLoadState.LOADING_ERROR) {
        getView().hideProgressBar();
        if (state == finished) {
          getView().showContainer();
          setViewerReady(true);
        }
      }
    }
  }

  /**
   * Combines first person, toolbar height, markup state, camera changes delayed by 100 ms and
   * visibility; each change yields a tick that isReadyFlag gates.
   */
  private void subscribeRenderState() {
    AppUtils.unsubscribeQuietly(renderStateSubscription);
    renderStateSubscription = Observable.combineLatest(viewerState.getFirstPersonEnabled(), viewerState.getToolbarHeight(),
        markupStateHolder.stateStream(), viewerState.getCameraChanges().delay(100L, TimeUnit.MILLISECONDS),
        viewerState.getVisibleSignal(), Tuple::new).compose(AppUtils.uiScheduler()).filter(this::isReadyFlag)
        .subscribe(this::onRenderingTick);
  }

  /**
   * Turns a session action into the matching page call for the markup id; other actions do
   * nothing.
   */
  private void onMarkupStatusAction(String markupId, MarkupStatusAction action) {
    if (isViewAttached()) {
      switch (action) {
        case DELETE:
          getView().deleteMarkup(markupId);
          break;
        case PUBLISH:
          getView().publishMarkup(markupId);
          break;
        case ARCHIVE:
          getView().archiveMarkup(markupId);
          break;
        default:
          break;
      }
    }
  }

  /**
   * The level is ignored here; only the view's presence is checked.
   */
  private Boolean isAttachedForLevel(ViewerPartModel level) {
    return isViewAttached();
  }

  /**
   * Refreshes the pushpin-type filters whenever the refresh signal sends true while a view is
   * attached.
   */
  private void subscribeFilterState() {
    AppUtils.unsubscribeQuietly(filterRefreshSubscription);
    filterRefreshSubscription = viewerState.getRefreshSignal().compose(AppUtils.uiScheduler())
        .filter(this::isAttachedAndTrue).subscribe(this::refreshFilterState);
  }

  /**
   * Collects the STATUS values into a set and keeps one CREATOR; every status filter is sent to
   * the page as on or off, so a status missing from the list is hidden.
   */
  private void applyMarkupFilters(List<FilterDataEntity> filters) {
    Set<MarkupStatus> statuses = new HashSet<>();
    if (isViewAttached()) {
      String creator = null;
      for (FilterDataEntity entity : filters) {
        switch (entity.getFilterType()) {
          case STATUS:
            statuses.add(MarkupStatus.fromValue(entity.getValue()));
            continue;
          case CREATOR:
            // With several CREATOR entries the last one wins, since only one creator goes to the
            // page.
            creator = entity.getValue();
            continue;
          default:
            continue;
        }
      }
      boolean showPrivate = statuses.contains(MarkupStatus.PRIVATE);
      boolean showPublished = statuses.contains(MarkupStatus.PUBLISHED);
      boolean showArchived = statuses.contains(MarkupStatus.ARCHIVED);
      // No CREATOR filter sends an empty array rather than null.
      String[] creators = creator != null ? new String[]{creator} : EMPTY_STRINGS;
      getView().filterPrivateMarkups(showPrivate);
      getView().filterPublishedMarkups(showPublished);
      getView().filterArchivedMarkups(showArchived);
      getView().filterMarkupsByCreators(creators);
    }
  }

  /**
   * Uses only the first SVG emission and keeps the markup beside it for the viewer JSON.
   */
  private Observable<Pair<MarkupEntity, String>> loadMarkupWithSvg(MarkupEntity markup) {
    return loadMarkupSvg(markup).first().map(svg -> new Pair<>(markup, svg));
  }

  /**
   * Follows the selection of whichever panel the list state points to; the chosen selection gets
   * its pushpin flag, and repeated equal pairs are dropped.
   */
  private void subscribeIssueSelection() {
    AppUtils.unsubscribeQuietly(issueSelectionSubscription);
    AppUtils.checkMainThread();
    issueSelectionSubscription = Observable.combineLatest(issuesPanel.getSelectionStream(), rfisPanel.getSelectionStream(),
        pointsPanel.getSelectionStream(), fieldIssuesPanel.getSelectionStream(), viewerState.getListState(),
        (TwoPanelSelection issues, TwoPanelSelection rfis, TwoPanelSelection points,
            TwoPanelSelection fieldIssues, TwoPanelSelection current) -> {
          // The list state picks the panel: ISSUES, POINTS, RFIS and FIELD_ISSUES return that
          // panel's selection.
          switch (current.getSelectionMode()) {
            case ISSUES:
              return issues;
            case POINTS:
              return points;
            case RFIS:
              return rfis;
            case FIELD_ISSUES:
              return fieldIssues;
            // Creation and picking modes carry the list state itself as the selection.
            default:
              return current;
          }
        }).switchMap(this::withPushpinStatus).distinctUntilChanged().compose(AppUtils.uiScheduler()).subscribe(pair -> onIssueSelectionEvent((Pair) pair));
  }

  /**
   * Completes a pending callout reveal once: it marks the markup revealed and opens the
   * EDIT_MARKUP list state.
   */
  private void clearCalloutFlag() {
    if (markupCreationState.isPendingReveal()) {
      markupCreationState.setPendingReveal(false);
      markupCreationState.setRevealed(true);
      viewerState.setListState(TwoPanelSelection.EDIT_MARKUP);
    }
  }

  /**
   * A null level clears the level selection; otherwise the level's index is selected.
   */
  private void onLevelChanged(ViewerPartModel level) {
    if (level != null) {
      getView().selectLevel(level.getIndex());
    } else {
      getView().clearLevelSelection();
    }
  }

  /**
   * Replaces the earlier subscription for the type, so repeated calls keep a single listener per
   * type.
   */
  private void subscribeFilterToggle(Observable<FilterItem> toggles, IssueType type) {
    AppUtils.unsubscribeQuietly(issueSubscriptions.get(type));
    Subscription subscription = toggles.compose(AppUtils.uiScheduler()).subscribe(toggle -> onFilterToggled(type, toggle));
    issueSubscriptions.put(type, subscription);
    // Also registered with the base presenter, so its own cleanup covers it as well.
    addSubscription(subscription);
  }

  /**
   * Runs only while the session holds an action; the action and markup come from that flow state,
   * not from the emitted state.
   */
  private void onMarkupSessionState(MarkupSessionState.FlowState state) {
    MarkupFlowState flowState = markupCreationState.getAction();
    if (flowState != null) {
      MarkupStatusAction action = flowState.getAction();
      MarkupEntity markup = flowState.getMarkup();
      switch (state) {
        case LMV_ASK_REQUEST:
          onMarkupStatusAction(markup.getId(), action);
          break;
        case SAVED_TO_QUEUE:
          showSavedMarkup(markup, markupCreationState.getRequestId());
          // After an offline save has been shown, the session is moved to FINISHED.
          markupCreationState.emitState(MarkupSessionState.FlowState.FINISHED);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Moves the download of one markup onto the io scheduler, which lets loadMarkupSvgs fetch
   * several at once.
   */
  private Observable<Pair<MarkupEntity, String>> loadMarkupAsync(MarkupEntity markup) {
    return Observable.just(markup).subscribeOn(Schedulers.io()).switchMap(this::loadMarkupWithSvg);
  }

  /**
   * Streams the selected level model to onLevelChanged while a view is attached.
   */
  private void subscribeLevel() {
    AppUtils.unsubscribeQuietly(levelSubscription);
    levelSubscription = viewerState.getSelectedMarkup().compose(AppUtils.uiScheduler()).filter(this::isAttachedForLevel)
        .subscribe(this::onLevelChanged);
  }

  /**
   * Deselects all markups first unless an edit session is running, then pairs the selection with a
   * measuring flag derived from the measure flow.
   */
  private void subscribeMarkupSelection() {
    if (isViewAttached() && !markupCreationState.isInitialized()) {
      getView().deselectAllMarkups();
    }
    AppUtils.unsubscribeQuietly(markupSelectionSubscription);
    AppUtils.checkMainThread();
    markupSelectionSubscription = Observable.combineLatest(viewerState.getSelectionSubject(), markupStateHolder.stateStream(),
        issueFormState.stateStream(), measureState.flowStates(), (selection, markupState, issueState, measureFlow) -> {
          // Any measure flow other than READY or FINISHED counts as measuring, for example
          // CALIBRATION_IN_PROGRESS.
          boolean measuring = measureFlow != MeasurementState.FlowState.READY
              && measureFlow != MeasurementState.FlowState.FINISHED;
          return new Tuple<>(selection, Boolean.valueOf(measuring));
        }).distinctUntilChanged().compose(AppUtils.uiScheduler()).subscribe(this::onMarkupSelectionChanged);
  }

  /**
   * Maps toolbar undo and redo actions onto the page; other actions are ignored.
   */
  private void onUndoRedo(MarkupActionSubject.MarkupAction action) {
    if (isViewAttached()) {
      switch (action) {
        case Undo:
          getView().undoMarkup();
          break;
        case Redo:
          getView().redoMarkup();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Part of the toolbar set: created by loadAllSubscriptions and dropped by unsubscribeToolbar.
   */
  private void subscribeUndoRedo() {
    AppUtils.unsubscribeQuietly(undoRedoSubscription);
    AppUtils.checkMainThread();
    undoRedoSubscription = undoRedoState.asObservable().compose(AppUtils.uiScheduler()).subscribe(this::onUndoRedo);
  }

  /**
   * Runs the measure and calibration flow on the page; most states return at once, while the two
   * settings-closed states fall through to the shared tail.
   */
  private void onMeasureStateChanged(Pair<MeasurementState.FlowState, Measurement> pair) {
    MeasurementState.FlowState state = pair.first;
    Measurement measurement = pair.second;
    if (isViewAttached()) {
      switch (state) {
        // Starting a measurement hides the overlay, disables tools, hides all markups, closes
        // calibration and starts distance measuring.
        case MEASUREMENT_INIT:
          getView().setOverlayVisible(false);
          setToolsEnabledFlag(false);
          getView().setAllMarkupsVisible(false);
          getView().onCalibrationPanelClosed();
          getView().activateDistanceMeasure();
          return;
        case MEASUREMENT_IN_PROGRESS:
          getView().enableCalibration(false);
          // The tool follows the measurement's mode only once the measurement has a value.
          if (measurement.hasValue()) {
            measureState.setTool(measurement.getMode());
          }
          return;
        case CALIBRATION_IN_PROGRESS:
          getView().disableMeasure();
          getView().enableCalibration(true);
          return;
        case CALIBRATION_PANEL_CLOSED:
          getView().onCalibrationPanelClosed();
          return;
        // A valid calibration is applied with the quoted text, saved, and the flow goes back to
        // MEASUREMENT_IN_PROGRESS.
        case CALIBRATION_VALID_VALUE_SELECTED: {
          CalibrationUnit unit = measureState.getUnit();
          String value = measureState.getText();
          getView().calibrate(unit, AppUtils.quoteString(value));
          measureState.saveSelection();
          getView().onCalibrationPanelClosed();
          measureState.setFlowState(MeasurementState.FlowState.MEASUREMENT_IN_PROGRESS);
          return;
        }
        // The pending unit goes to the page, and the flow moves to UNITS_CLOSED, which this
        // handler receives next and then sends to the shared tail.
        case MEASUREMENT_SETTINGS_UNIT_SELECTED: {
          CalibrationUnit unit = measureState.getPendingUnit();
          getView().setMeasureUnits(unit);
          measureState.setFlowState(MeasurementState.FlowState.MEASUREMENT_SETTINGS_UNITS_CLOSED);
          return;
        }
        // Same pattern for precision: after PRECISION_CLOSED the tail returns to
        // MEASUREMENT_IN_PROGRESS.
        case MEASUREMENT_SETTINGS_PRECISION_SELECTED: {
          int precision = measureState.getPrecision();
          getView().setMeasurePrecision(precision);
          measureState.setFlowState(MeasurementState.FlowState.MEASUREMENT_SETTINGS_PRECISION_CLOSED);
          return;
        }
        // Both settings-closed states break out of the switch, so the tail below marks settings
        // changed and resumes measuring.
        case MEASUREMENT_SETTINGS_UNITS_CLOSED:
          measureState.setSettingsChanged(true);
          break;
        case MEASUREMENT_SETTINGS_PRECISION_CLOSED:
          break;
        // Finishing turns off calibration and measuring, reapplies pushpin filters, re-enables
        // tools and shows markups only if their filter is on.
        case FINISHED:
          getView().enableCalibration(false);
          getView().disableMeasure();
          refreshIssueFilters();
          setToolsEnabledFlag(true);
          getView().setAllMarkupsVisible(viewerState.isFilterOn(FilterItem.ItemType.Markup));
          return;
        default:
          return;
      }
      measureState.setSettingsChanged(true);
      measureState.setFlowState(MeasurementState.FlowState.MEASUREMENT_IN_PROGRESS);
    }
  }

  /**
   * Feeds contextual menu flow states to onContextMenuState on the UI scheduler.
   */
  private void subscribeContextMenu() {
    AppUtils.unsubscribeQuietly(contextMenuSubscription);
    contextMenuSubscription = contextualMenuState.getFlowState().compose(AppUtils.uiScheduler())
        .subscribe(this::onContextMenuState);
  }

  /**
   * Applies the page's tool name; when the toolbar is showing the tool list, it switches to the
   * single-tool mode.
   */
  private void selectTool(String toolName) {
    MarkupToolKind tool = MarkupToolKind.fromTypeName(toolName);
    toolbarState.setSelectedTool(tool);
    if (toolbarState.getMarkupModeSubject().getValue() == MarkupState.MarkupMode.TOOL_LIST) {
      toolbarState.setMarkupMode(MarkupState.MarkupMode.SINGLE_TOOL);
    }
  }

  /**
   * Acts only for Markup menus: on LMV_REQUEST it deletes or duplicates on the page, then closes
   * the menu whatever the action was.
   */
  private void onContextMenuState(BoundingBoxFlowStateManager.FlowState state) {
    if (isViewAttached() && contextualMenuState.getMenuType() == BoundingBoxFlowStateManager.MenuType.Markup) {
      switch (state) {
        case LMV_REQUEST: {
          MarkupStatusAction action = contextualMenuState.getAction();
          switch (action) {
            case DELETE:
              getView().deleteSelectedMarkups();
              break;
            case DUPLICATE:
              getView().duplicateMarkup();
              break;
            default:
              break;
          }
          contextualMenuState.setFlowState(BoundingBoxFlowStateManager.FlowState.CLOSED);
          break;
        }
        default:
          break;
      }
    }
  }

  /**
   * The first emission is dropped, so only brush changes made after the session starts reach the
   * page.
   */
  private void subscribeBrushState() {
    AppUtils.unsubscribeQuietly(brushSizeSubscription);
    AppUtils.checkMainThread();
    brushSizeSubscription = toolbarState.getBrushSizeSubject().skip(1).compose(AppUtils.uiScheduler()).subscribe(this::onBrushChanged);
  }

  /**
   * Logs device and Java heap memory in MB (bytes divided by 1,048,576), warns when the system
   * reports low memory, then requests a garbage collection; it also stores the ActivityManager for
   * logMemoryUsage.
   */
  @SuppressFBWarnings(justification = "TODO", value = "DM_GC")
  private void logMemoryStatus() {
    am = (ActivityManager) appContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
    Runtime runtime = Runtime.getRuntime();
    long freeMemory = runtime.freeMemory();
    if (am != null) {
      ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
      am.getMemoryInfo(info);
      Timber.w("Total memory:%.0f MB, available:%.0f MB, threshold:%.0f, java max:%.0f, free:%.1f",
          info.totalMem / 1.048576E06, info.availMem / 1.048576E06, info.threshold / 1.048576E06,
          runtime.maxMemory() / 1.048576E06, freeMemory / 1.048576E06);
      if (info.lowMemory) {
        Timber.e("Warning: low memory!");
      }
    }
    runtime.gc();
  }

  /**
   * Markup selection is subscribed only after all markups are loaded, so the page has layers to
   * select.
   */
  private void onMarkupsReady() {
    subscribeMarkupSelection();
  }

  /**
   * Reads the current value of each toggle, blocking, and hides every type whose toggle is off;
   * types that are on are left as drawn.
   */
  private void hideDisabledPushpins() {
    if (!((FilterItem) viewerState.getRfiFilter().toBlocking().first()).isOn) {
      setFilterVisible(false, IssueType.RFI);
    }
    if (!((FilterItem) viewerState.getPointFilter().toBlocking().first()).isOn) {
      setFilterVisible(false, IssueType.Point);
    }
    if (!((FilterItem) viewerState.getFieldIssueFilter().toBlocking().first()).isOn) {
      setFilterVisible(false, IssueType.FieldIssue);
    }
  }

  /**
   * Passes the chosen brush's stroke width to the page.
   */
  private void onBrushChanged(BrushSize size) {
    if (isViewAttached()) {
      getView().setMarkupStrokeWidth(size.getStrokeWidth());
    }
  }

  /**
   * A target that is a different file opens a file callout; otherwise the id is looked up among
   * the manifest's sheets, and an unknown id does nothing.
   */
  private void onCalloutClicked(String sheetId, FileEntity target) {
    if (target != null && !target.getId().equals(file.getId())) {
      viewerState.emitCallout(IssueViewerState.CalloutTrigger.CLICK,
          CalloutWrapperEntity.ofFile(CalloutType.CALLOUT_TYPE_FILE, target));
    } else {
      SheetEntity sheet = SheetUtils.findSheet(viewerModel.sheets, sheetId);
      if (sheet != null) {
        viewerState.emitCallout(IssueViewerState.CalloutTrigger.CLICK,
            CalloutWrapperEntity.ofSheet(CalloutType.CALLOUT_TYPE_SHEET, sheet));
      }
    }
  }

  /**
   * Only true values pass: opening the toolbar makes onToolbarVisible leave the markup view.
   */
  private void subscribeToolbarVisibility() {
    AppUtils.unsubscribeQuietly(toolbarVisibilitySubscription);
    AppUtils.checkMainThread();
    toolbarVisibilitySubscription = viewerState.getToolbarOpenSignal().filter(visible -> visible)
        .compose(AppUtils.uiScheduler()).subscribe(this::onToolbarVisible);
  }

  /**
   * Creates the nine toolbar subscriptions that unsubscribeToolbar drops; STARTED in onMarkupState
   * calls this for each markup session.
   */
  private void loadAllSubscriptions() {
    subscribeToolState();
    subscribeColorTemplate();
    subscribeStrokeColor();
    subscribeTextColor();
    subscribeBrushState();
    subscribeTextSize();
    subscribeFillState();
    subscribeToolbarVisibility();
    subscribeUndoRedo();
  }

  /**
   * Uses each callout entry's label as a file id, and combines the project's file links (first
   * value only) with those files and the callout itself.
   */
  private Observable<Tuple> loadCalloutsFor(CalloutEntity callout) {
    List<CalloutDataEntity> data = callout.getCalloutDataList();
    List<String> targetIds = new ArrayList<>();
    for (CalloutDataEntity entity : data) {
      targetIds.add(entity.getLabel());
    }
    return Observable.combineLatest(projectRepository.getFileLinks(getProjectId()).first(),
        projectRepository.getFilesByIds(targetIds).distinctUntilChanged(), Observable.just(callout), Tuple::new);
  }

  /**
   * Part of the toolbar set; the first emission is dropped so that only later line-colour choices
   * reach the page.
   */
  private void subscribeStrokeColor() {
    AppUtils.unsubscribeQuietly(strokeColorSubscription);
    AppUtils.checkMainThread();
    strokeColorSubscription = toolbarState.observeLineColor().skip(1).compose(AppUtils.uiScheduler()).subscribe(this::onStrokeColor);
  }

  /** Selects the pushpin, or clears the pushpin selection when selected is false. */
  private void selectPushpin(String id, boolean selected) {
    if (selected) {
      getView().selectPushpin(id);
    } else {
      getView().deselectPushpins();
    }
  }

  /**
   * True for draft ids made by newId, such as NewId___67890123; false for null and for server ids.
   */
  public static boolean isIssueId(String id) {
    return id != null && id.startsWith("NewId___");
  }

  /**
   * The value is always true here, since the subscription filters out false.
   */
  private void onToolbarVisible(Boolean visible) {
    if (isViewAttached()) {
      getView().exitMarkupView();
    }
  }

  /**
   * Part of the toolbar set; only fill-opacity changes after the first emission reach the page.
   */
  private void subscribeFillState() {
    AppUtils.unsubscribeQuietly(fillSubscription);
    AppUtils.checkMainThread();
    fillSubscription = toolbarState.observeFillOpacity().skip(1).compose(AppUtils.uiScheduler()).subscribe(this::onFillChanged);
  }

  /**
   * Looks the issue up once: null when it is not found, otherwise whether it has a pushpin
   * attribute.
   */
  private Observable<Boolean> loadPointStatus(String issueId, IssueType type) {
    return issueRepository.getIssue(issueId, type).first()
        .map(issue -> issue == null ? null : Boolean.valueOf(issue.hasAttribute(BaseIssueEntity.AttributeKey.Pushpin)));
  }

  /**
   * Sends the page the documents that callouts can link to (project file links first, then the
   * files named by the callout), then the callout data, then initializes callouts.
   */
  private void onCalloutLinksLoaded(Tuple tuple) {
    List fileLinks = (List) tuple.value1;
    List linkedFiles = (List) tuple.value2;
    List allFiles = new ArrayList<>(fileLinks);
    allFiles.addAll(linkedFiles);
    CalloutEntity callout = (CalloutEntity) tuple.value3;
    if (isViewAttached()) {
      getView().clearCallouts();
      getView().requestLinkableDocuments(AppUtils.escapeJson(DocumentFileUtils.buildDocumentListJson(file, allFiles)));
      // A file without callouts sends an empty JSON object so the page still receives user links.
      if (callout == null) {
        getView().requestUserLinks("{}");
      } else {
        getView().requestUserLinks(AppUtils.escapeJson(callout.getCalloutsData()));
      }
      if (file.getCurrentVersion().getRevisionNumber() == null) {
        file.getVersionNumber();
      }
      getView().initializeCallouts();
    }
  }

  /**
   * Follows the markup visibility toggle and applies the file's saved markup filters, keyed by the
   * file urn.
   */
  private void subscribeFileMarkupLists() {
    addSubscription(viewerState.getMarkupFilter().compose(AppUtils.uiScheduler()).subscribe(this::onMarkupFilterChanged));
    addSubscription(filterManager.fetchFilters(FilterListType.MARKUP, file.getUrn()).compose(AppUtils.uiScheduler())
        .subscribe(this::applyMarkupFilters));
  }

  /**
   * Reads the current load state, blocking; unless the sheet has finished loading or rendering,
   * leftover markup state is cleared before streams are subscribed.
   */
  private void clearMarkupIfNotLoaded() {
    IssueViewerState.SheetLoadState state = (IssueViewerState.SheetLoadState) viewerState.getSheetLoadState().toBlocking().first();
    if (state != IssueViewerState.SheetLoadState.LOADING_FINISHED
        && state != IssueViewerState.SheetLoadState.RENDERING_FINISHED) {
      markupStateHolder.clear();
    }
  }

  /**
   * Passes the colour's stroke value to the page as the line colour.
   */
  private void onStrokeColor(MarkupColor color) {
    if (isViewAttached()) {
      getView().setMarkupLineColor(color.getStrokeColor());
    }
  }

  /**
   * Part of the toolbar set; unlike the other toolbar streams it drops the first two emissions.
   */
  private void subscribeColorTemplate() {
    AppUtils.unsubscribeQuietly(colorTemplateSubscription);
    AppUtils.checkMainThread();
    colorTemplateSubscription = toolbarState.observeFillColor().skip(2).compose(AppUtils.uiScheduler())
        .subscribe(this::onColorTemplate);
  }

  /**
   * Forwards view-state requests that carry markup JSON to onMarkupDisplay.
   */
  private void subscribeMarkupDisplay() {
    addSubscription(viewerState.getViewStateSignal().compose(AppUtils.uiScheduler()).subscribe(this::onMarkupDisplay));
  }

  private void onFillChanged(FillOpacity fill) {
    if (isViewAttached()) {
      getView().setMarkupFillOpacity(fill.getOpacityText());
    }
  }

  /**
   * Layer menus carry the markup itself, unlike markup menus, which pass null.
   */
  private void openLayerMenu(JSONObject menuData, MarkupEntity markup) {
    openContextMenu(markup, menuData, BoundingBoxFlowStateManager.MenuType.Layer);
  }

  /**
   * Part of the toolbar set; only text-colour changes after the first emission reach the page.
   */
  private void subscribeTextColor() {
    AppUtils.unsubscribeQuietly(textColorSubscription);
    AppUtils.checkMainThread();
    textColorSubscription = toolbarState.observeTextColor().skip(1).compose(AppUtils.uiScheduler()).subscribe(this::onTextColor);
  }

  /**
   * Part of the toolbar set; only text-size changes after the first emission reach the page.
   */
  private void subscribeTextSize() {
    AppUtils.unsubscribeQuietly(textSizeSubscription);
    AppUtils.checkMainThread();
    textSizeSubscription = toolbarState.getTextSizeSubject().skip(1).compose(AppUtils.uiScheduler()).subscribe(this::onTextSize);
  }

  /**
   * Only offline: the markup is serialized with Gson and given to the page as editable with its
   * request path; online it is not drawn from here.
   */
  private void showSavedMarkup(MarkupEntity markup, String markupPath) {
    if (networkMonitor.isOffline()) {
      String json = AppUtils.getGson().toJson(markup);
      getView().onMarkupRequestCompleted(json, true, markupPath);
    }
  }

  /**
   * Stores the manifest, then subscribes every viewer stream; subscribeSheets comes first, and
   * onSheetChanged reads the manifest stored just above.
   */
  private void onViewerDataReady(Manifest manifest) {
    viewerModel = manifest;
    subscribeSheets();
    subscribeLoadingState();
    subscribeIssueSelection();
    subscribeMarkupState();
    subscribeIssueState();
    subscribeFilterToggles();
    subscribeIssueEntities();
    subscribePartSelection();
    subscribeMeasure();
    subscribeCalibration();
    subscribePartCount();
    subscribePageNumber();
    subscribeMarkupSession();
    subscribeContextMenu();
    subscribeEmptyState();
    subscribeRenderState();
    subscribeSectionState();
    subscribeFullScreen();
    subscribeFilterState();
    subscribeLevel();
  }

  /**
   * The toggle's isOn shows or hides every markup on the page.
   */
  private void onMarkupFilterChanged(FilterItem toggle) {
    if (isViewAttached()) {
      getView().setAllMarkupsVisible(toggle.isOn);
    }
  }

  /**
   * Starts an EDIT session on a copy of the markup only when no session exists and the holder is
   * idle; the menu opens in either case.
   */
  private void openMarkupMenu(JSONObject menuData, MarkupEntity markup) {
    if (markup != null && !markupCreationState.isInitialized() && !markupStateHolder.isBusy()) {
      markupCreationState.setAction(new MarkupFlowState(markup.toBuilder().build(), MarkupStatusAction.EDIT));
      markupCreationState.emitState(MarkupSessionState.FlowState.STARTED);
    }
    openContextMenu(null, menuData, BoundingBoxFlowStateManager.MenuType.Markup);
  }

  private void subscribeToolState() {
    AppUtils.unsubscribeQuietly(toolSubscription);
    AppUtils.checkMainThread();
    toolSubscription = toolbarState.observeSelectedTool().skip(1).compose(AppUtils.uiScheduler()).subscribe(this::onToolSelected);
  }

  /**
   * Resets per-sheet state and asks the page to load the sheet, either from the downloaded files
   * or from the viewable urn, passing editability, user, admin flag and version numbers.
   */
  private void loadSheet(SheetEntity sheet) {
    String viewableUrn = SheetUtils.toViewableUrn(sheet.getUrn());
    String sheetId = sheet.getId();
    String projectId = getProjectId();
    if (isViewAttached()) {
      viewerState.setSheetLoadState(IssueViewerState.SheetLoadState.LOADING);
      viewerState.setMarkupsLoaded(false);
      markupStateHolder.clear();
      issueFormState.clear();
      measureState.clear();
      // Hides the model tree, so the page-number and properties gates close until showModelTree
      // runs again.
      modelTreeSubject.onNext(Boolean.FALSE);
      modelPartCache.reset();
      // Blocks until the user repository emits the current user.
      UserEntity user = (UserEntity) userRepository.getUser().toBlocking().first();
      boolean offline2d = featureToggles.isOfflineViewerEnabled() && isVersioned(file);
      boolean downloaded;
      // The local copy is used for the latest version, or for an older version when offline with
      // the offline viewer on and the file versioned; otherwise the sheet loads online.
      if (!file.isLatestVersion() && (!networkMonitor.isOffline() || !offline2d)) {
        downloaded = false;
      } else {
        downloaded = true;
      }
      String regionCode = geoRegionStore.getGeoRegion().getValue();
      boolean fixMarkupsPosition = featureToggles.isFixMarkupPositionByOriginalResEnabled();
      JsonObject loadOptions = new JsonObject();
      loadOptions.addProperty("fixMarkupsPositionByOriginalRes", fixMarkupsPosition);
      Timber.w("Loaded model:%s, Downloaded:%b", file.getName(), downloaded);
      Integer currentVersionNumber = file.getCurrentVersion().getRevisionNumber();
      int currentVersion = currentVersionNumber != null ? currentVersionNumber.intValue() : 0;
      // Versioned file with revision 3 and version number 5: latest 3, selected 5, file version 5.
      // Unversioned file with version number 2 and revision 4: latest 2, selected 4, file version
      // 2.
      int latestVersion = !isVersioned(file) ? file.getVersionNumber().intValue() : currentVersion;
      Integer versionNumber = file.getCurrentVersion().getRevisionNumber();
      Integer selectedVersionNumber = file.getVersionNumber();
      int fileVersion = selectedVersionNumber != null ? selectedVersionNumber.intValue() : 0;
      int selectedVersion = fileVersion;
      int version = 0;
      if (versionNumber != null) {
        version = versionNumber;
      }
      if (!isVersioned(file)) {
        selectedVersion = version;
      }
      // Only the ProjectAdmin access level counts as admin.
      boolean isAdmin = ProjectAccessType.ProjectAdmin.equals(user.getAccessLevel());
      // A downloaded sheet loads from bubble.json in the file's local folder with its local sheet
      // path.
      if (downloaded) {
        getView().loadModel(storageHelper.entityDir(file) + "/bubble.json", sheetId, file.getId(),
            projectId, geoRegionStore.getGeoRegion(), storageHelper.rootDir().getAbsolutePath(), "offline",
            true, storageHelper.sheetPath(file, sheet), regionCode, !isReadOnly(file), loadOptions,
            user.getId(), isAdmin, latestVersion, selectedVersion, fileVersion);
      } else {
        // Online loading passes the viewable urn, the downloaded flag false and an empty sheet
        // path.
        getView().loadModel(viewableUrn, sheetId, file.getId(), projectId, geoRegionStore.getGeoRegion(),
            storageHelper.rootDir().getAbsolutePath(), "offline", false, "", regionCode,
            !isReadOnly(file), loadOptions, user.getId(), isAdmin, latestVersion, selectedVersion, fileVersion);
      }
    }
  }

  /** A file has versions when the server reports its latest version. */
  private static boolean isVersioned(FileEntity file) {
    return file.getLatestVersion() != null;
  }

  /** Only a view permission on the parent folder makes a file read-only. */
  private static boolean isReadOnly(FileEntity file) {
    return file.getParentPermission() == FileAccessLevel.View;
  }

  /**
   * Pairs the latest flow state with the latest measurement, so a change to either re-runs
   * onMeasureStateChanged.
   */
  private void subscribeMeasure() {
    AppUtils.unsubscribeQuietly(measureSubscription);
    AppUtils.checkMainThread();
    measureSubscription = Observable.combineLatest(measureState.flowStates(), measureState.measurementStates(), Pair::new)
        .compose(AppUtils.uiScheduler()).subscribe(this::onMeasureStateChanged);
  }

  /**
   * On a phone in portrait the pending pushpin is selected directly; otherwise the panel for its
   * type selects it with ItemType.NONE, and types without a panel are skipped.
   */
  private void showPendingIssue(Boolean value) {
    Context context = appContext.getContext();
    if (AppUtils.isPhoneLayout(context) && !AppUtils.isLandscape(context)) {
      getView().selectPushpin(pendingIssueId);
    } else {
      BaseIssueListPresenter panelPresenter;
      switch (pendingIssueType) {
        case Issue:
          panelPresenter = issuesPanel;
          break;
        case Point:
          panelPresenter = pointsPanel;
          break;
        case RFI:
          panelPresenter = rfisPanel;
          break;
        case FieldIssue:
          panelPresenter = fieldIssuesPanel;
          break;
        default:
          panelPresenter = null;
          break;
      }
      if (panelPresenter != null) {
        panelPresenter.updateSelection(pendingIssueId, ItemType.NONE);
      }
    }
    // Both pending fields are cleared and the callout marked handled, so the issue is shown only
    // once.
    pendingIssueId = null;
    pendingIssueType = null;
    viewerState.setCalloutHandled(true);
  }

  /**
   * Ignores the emitted colour and sends the toolbar's current fill colour, using its stroke
   * value, as the markup fill.
   */
  private void onColorTemplate(MarkupColor color) {
    if (isViewAttached()) {
      MarkupColor template = toolbarState.getFillColor();
      getView().setMarkupFillColor(template.getStrokeColor());
    }
  }

  /**
   * Sets the selector's part id, null for no part; subscribePartSelection then resolves it and the
   * viewer selects or clears the object.
   */
  private void onModelPartLoaded(ModelPartEntity part) {
    ModelPartEntity parent = part != null ? modelPartCache.getParent(part) : null;
    modelPartSelector.setPartId(part != null ? part.getId() : null);
  }

  /**
   * Forwards expanded-state changes to the page while a view is attached.
   */
  private void subscribeFullScreen() {
    AppUtils.unsubscribeQuietly(fullScreenSubscription);
    fullScreenSubscription = viewerState.getExpandedSignal().compose(AppUtils.uiScheduler()).filter(this::isAttachedForFullScreen)
        .subscribe(this::onFullScreenChanged);
  }

  /**
   * Resolves each selected part id through the cache; a null id becomes a null part so that
   * onPartSelected clears the selection, and switchMap drops lookups for ids that are no longer
   * selected.
   */
  private void subscribePartSelection() {
    AppUtils.unsubscribeQuietly(partSelectionSubscription);
    AppUtils.checkMainThread();
    partSelectionSubscription = modelPartSelector.observePartId()
        .switchMap(id -> id == null ? Observable.<ModelPartEntity>just(null) : modelPartCache.getNodeAsync(id))
        .compose(AppUtils.uiScheduler())
        .subscribe(this::onPartSelected);
  }

  /**
   * Builds a new markup from the page's request with the holder's status and its status filters,
   * then hands it to the holder as SAVED_BY_LMV.
   */
  private void makeMarkupWithRequest(CreateMarkupRequest request) {
    MarkupStatus status = markupStateHolder.getMarkupInfo();
    List<String> statuses = markupRepository.getStatusFilters(status, file);
    MarkupEntity markup = markupFactory.buildMarkup(request.getId(), request.getName(),
        request.getStartingVersion(), request.getRevision(), request.getMetadata(),
        request.getSnapshot(), request.getData(), status, statuses);
    // The markup belongs to the open file: the markup table and its sync are keyed by target urn.
    markup = markup.toBuilder().setAttributes(markup.getAttributes().toBuilder().setTargetUrn(file.getUrn()).build()).build();
    markupStateHolder.setMarkup(markup);
    markupStateHolder.setState(MarkupStateHolder.MarkupState.SAVED_BY_LMV);
  }

  /**
   * Null requests are ignored; the page receives the JSON, editable flag and path unchanged.
   */
  private void onMarkupDisplay(ViewState request) {
    if (isViewAttached() && request != null) {
      getView().onMarkupRequestCompleted(request.getJson(), request.isEditable(), request.getPath());
    }
  }

  /**
   * Page numbers flow only while the model tree is shown; distinctUntilChanged avoids
   * re-subscribing on repeated flags.
   */
  private void subscribePageNumber() {
    AppUtils.unsubscribeQuietly(pageSubscription);
    pageSubscription = modelTreeSubject.distinctUntilChanged().switchMap(this::pageNumberOf).filter(pageNumber -> pageNumber != null)
        .compose(AppUtils.uiScheduler()).subscribe(this::setPageNumber);
  }

  /**
   * Updates the panel for the issue type: the list counts as selected when the list mode matches
   * the type, and points always count.
   */
  private void selectIssueInPanel(String issueId, IssueType type, IssueStateHolder.IssueState state) {
    Timber.d("Issue selected, updating viewer state manager. issueId = %s", issueId);
    TwoPanelSelection.SelectionMode mode = viewerState.getListStateValue().getSelectionMode();
    boolean listSelected;
    BaseIssueListPresenter panelPresenter;
    switch (type) {
      case Issue:
        listSelected = mode == TwoPanelSelection.SelectionMode.ISSUES;
        panelPresenter = issuesPanel;
        break;
      case Point:
        panelPresenter = pointsPanel;
        listSelected = true;
        break;
      case RFI:
        listSelected = mode == TwoPanelSelection.SelectionMode.RFIS;
        panelPresenter = rfisPanel;
        break;
      case FieldIssue:
        listSelected = mode == TwoPanelSelection.SelectionMode.FIELD_ISSUES;
        panelPresenter = fieldIssuesPanel;
        break;
      default:
        Timber.e("Missing handling for unknown issue type %s", type);
        return;
    }
    ItemType currentMode = panelPresenter.getSelectionMode();
    ItemType marker = ItemType.MARKER;
    // Example: an RFI while the list shows ISSUES gets MARKER; an RFI in RFIS mode gets LIST
    // unless its panel is already in MARKER mode.
    panelPresenter.updateSelection(issueId, listSelected && currentMode != marker ? ItemType.LIST : marker);
  }

  /**
   * Part ids flow to requestProperties only while the model tree is shown.
   */
  private void subscribePartCount() {
    AppUtils.unsubscribeQuietly(partsSubscription);
    partsSubscription = modelTreeSubject.distinctUntilChanged().switchMap(this::partCountOf).filter(count -> count != null)
        .compose(AppUtils.uiScheduler()).subscribe(this::requestProperties);
  }

  private void onTextColor(MarkupColor color) {
    if (isViewAttached()) {
      getView().setMarkupTextColor(color.getStrokeColor());
    }
  }

  private void subscribeSectionState() {
    AppUtils.unsubscribeQuietly(sectionSubscription);
    // The first value says whether any section mode is set; the second is the mode itself.
    sectionSubscription = Observable.combineLatest(viewerState.getSectionMode().map(mode -> mode != IssueViewerState.SectionMode.NONE), viewerState.getSectionMode(), Pair::new)
        .compose(AppUtils.uiScheduler()).filter(pair -> isAttachedForSection((Pair) pair))
        .subscribe(pair -> onSectionStateChanged((Pair) pair));
  }

  /**
   * Updates the session's markup from the page's request and records the request path before the
   * holder receives SAVED_BY_LMV.
   */
  private void saveMarkupFromCreation(CreateMarkupRequest request, String markupPath) {
    MarkupEntity markup = markupCreationState.getMarkup();
    MarkupEntity updated = markupFactory.updateMarkup(markup, request.getName(), request.getStartingVersion(),
        request.getRevision(), request.getMetadata(), request.getSnapshot(), request.getData());
    markupCreationState.setRequestId(markupPath);
    markupStateHolder.setMarkup(updated);
    markupStateHolder.setState(MarkupStateHolder.MarkupState.SAVED_BY_LMV);
  }

  /**
   * While measuring, every markup is deselected and hidden; an internal selection selects the
   * layer, or deselects all when nothing is selected and no edit is running; external selections
   * are left to the page.
   */
  private void onMarkupSelectionChanged(Tuple tuple) {
    MarkupSelectionMode selection = (MarkupSelectionMode) tuple.value1;
    String markupId = selection.getSelectedMarkupId();
    boolean editing = markupCreationState.isInitialized();
    boolean selected = !markupId.equals(NO_SELECTION);
    boolean internal = selection.isInternal();
    boolean measuring = (Boolean) tuple.value2;
    if (isViewAttached()) {
      if (measuring) {
        getView().deselectAllMarkups();
        getView().setAllMarkupsVisible(false);
      } else if (internal) {
        if (selected) {
          getView().selectMarkupLayer(markupId);
        } else if (!editing) {
          getView().deselectAllMarkups();
        }
      } else {
        Timber.d("Markup is handled by the viewer");
      }
    }
  }

  /**
   * Every emitted sheet, null included, goes to onSheetChanged.
   */
  private void subscribeSheets() {
    AppUtils.unsubscribeQuietly(sheetSubscription);
    AppUtils.checkMainThread();
    sheetSubscription = viewerState.getSheetSubject().compose(AppUtils.uiScheduler()).subscribe(this::onSheetChanged);
  }

  /**
   * Logs available and free memory in MB; it does nothing until logMemoryStatus has stored the
   * ActivityManager.
   */
  public static void logMemoryUsage() {
    long freeMemory = Runtime.getRuntime().freeMemory();
    if (am != null) {
      ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
      am.getMemoryInfo(info);
      Timber.d("memory available:%.1f MB, free:%.3f", info.availMem / 1.048576E06, freeMemory / 1.048576E06);
    }
  }

  private void onTextSize(TextSize size) {
    if (isViewAttached()) {
      getView().setMarkupFontSize(size.getFontSize());
    }
  }

  /**
   * Forwards each sheet load state to onLoadingState on the UI scheduler.
   */
  private void subscribeLoadingState() {
    AppUtils.unsubscribeQuietly(loadingStateSubscription);
    AppUtils.checkMainThread();
    loadingStateSubscription = viewerState.getSheetLoadState().compose(AppUtils.uiScheduler()).subscribe(this::onLoadingState);
  }

  /**
   * Without an attached view the flag stays as it was.
   */
  public void pauseInput() {
    if (isViewAttached()) {
      inputPaused = true;
      getView().pauseInput();
    }
  }

  /**
   * Hands the camera position and two direction vectors to the page for the moving prism.
   */
  public void showCameraPosition(double px, double py, double pz, double nx, double ny, double nz, double tx,
      double ty, double tz) {
    if (isViewAttached()) {
      getView().updateMovingPrism(px, py, pz, nx, ny, nz, tx, ty, tz);
    } else {
      Timber.e("no view attached");
    }
  }

  /**
   * Moves to CALIBRATION_IN_PROGRESS only from states outside FINISHED, READY,
   * MEASUREMENT_IN_PROGRESS and CALIBRATION_VALID_VALUE_SELECTED; from those states the call does
   * nothing.
   */
  public void startCalibration() {
    MeasurementState.FlowState state = measureState.getFlowState();
    if (state != MeasurementState.FlowState.FINISHED && state != MeasurementState.FlowState.READY
        && state != MeasurementState.FlowState.MEASUREMENT_IN_PROGRESS
        && state != MeasurementState.FlowState.CALIBRATION_VALID_VALUE_SELECTED) {
      measureState.setFlowState(MeasurementState.FlowState.CALIBRATION_IN_PROGRESS);
    }
  }

  /**
   * Stops the stored streams, the toolbar set and the per-type toggles before the base presenter
   * detaches.
   */
  @Override
  public void detachView() {
    AppUtils.unsubscribeAll(issuesSubscription, issueSelectionSubscription, markupSelectionSubscription,
        sheetSubscription, loadingStateSubscription, markupStateSubscription, issueStateSubscription,
        issueEntitySubscription, partSelectionSubscription, calloutSubscription, measureSubscription,
        viewerSubscription, pushpinUpdateSubscription, calibrationSubscription, emptyStateSubscription,
        renderStateSubscription, sectionSubscription, partsSubscription, pageSubscription, contextMenuSubscription,
        markupSessionSubscription, fullScreenSubscription, filterRefreshSubscription, levelSubscription,
        modelPartLoadSubscription);
    unsubscribeToolbar();
    AppUtils.unsubscribeAll(issueSubscriptions.values());
    // With the layout feature on, location tracking and alerts stop and the shared controller
    // loses its viewer and context.
    if (featureToggles.isLayoutInViewerOn()) {
      stopLocationTracking();
      RobotPointController.AlertPlayer alertPlayer = RobotPointController.alertPlayer;
      if (alertPlayer != null) {
        alertPlayer.stop();
      }
      RobotPointController controller = ViewerHolder.robotController;
      if (controller != null) {
        controller.viewer = null;
        controller.attach(null, localDatabase);
      }
    }
    // Runs last, so the cleanup above still sees the attached view state.
    super.detachView();
  }

  /**
   * Opens the settings panel by moving the measure flow to CALIBRATION_IN_PANEL.
   */
  public void startMeasurementSettings() {
    measureState.setFlowState(MeasurementState.FlowState.CALIBRATION_IN_PANEL);
  }

  public void calibrationScaleChanged(float scaleValue) {
    boolean calibrationRequired;
    // A scale of exactly -1 on a file that requires calibration asks for calibration and saves
    // nothing; any other scale saves the selection and resumes measuring.
    if (scaleValue == -1.0F && DocumentFileUtils.requiresCalibration(file)) {
      calibrationRequired = true;
    } else {
      calibrationRequired = false;
    }
    if (!calibrationRequired) {
      measureState.saveSelection();
    }
    measureState.setFlowState(calibrationRequired ? MeasurementState.FlowState.CALIBRATION_REQUIRED
        : MeasurementState.FlowState.MEASUREMENT_IN_PROGRESS);
  }

  public void setCalibrating(boolean calibrating) {
    measureState.setCalibrating(calibrating);
  }

  /**
   * Stops issue state and issue list updates; the fields are nulled, so subscribeIssueState and
   * subscribeIssueList start from scratch.
   */
  public void pauseIssueList() {
    AppUtils.unsubscribeQuietly(issueStateSubscription);
    issueStateSubscription = null;
    AppUtils.unsubscribeQuietly(issuesSubscription);
    issuesSubscription = null;
  }

  /**
   * Setting FINISHED makes onPushpinState end creation on the page.
   */
  public void finishPushpin() {
    issueFormState.setState(IssueStateHolder.IssueState.FINISHED);
  }

  /**
   * A plain link with blank blob and file ids becomes a link callout; otherwise the file is
   * fetched once and onCalloutClicked decides between a file callout and a sheet callout.
   */
  public void openCalloutLink(String link, String blobId, String fileId, String versionId) {
    if (DocUtils.isBlank(blobId) && DocUtils.isBlank(fileId) && !AppUtils.isNullOrEmpty(link)) {
      Timber.d("Callout link: %s ", link);
      viewerState.emitCallout(IssueViewerState.CalloutTrigger.CLICK,
          CalloutWrapperEntity.ofLink(CalloutType.CALLOUT_TYPE_LINK, link));
    } else {
      addSubscription(projectRepository.getFile(blobId, fileId).first().compose(AppUtils.uiScheduler())
          .subscribe(target -> onCalloutClicked(fileId, target)));
    }
  }

  public void resumeInput() {
    if (isViewAttached()) {
      inputPaused = false;
      getView().resumeInput();
    }
  }

  /**
   * Reads the open file before any stream is subscribed, clears stale markup state, then waits for
   * the viewer signal before subscribing the rest.
   */
  public void attachView(ViewerView view) {
    super.attachView(view);
    Timber.d("attachView, registering to events");
    file = viewerState.getFile();
    clearMarkupIfNotLoaded();
    AppUtils.checkMainThread();
    // onViewerDataReady subscribes the viewer streams once the manifest arrives.
    viewerSubscription = viewerState.getViewerSignal().compose(AppUtils.uiScheduler()).subscribe(this::onViewerDataReady);
    // The overlay's home button (CreateContentPresenter.handleHomeClick) returns the camera home.
    addSubscription(viewerState.getHomeSignal().compose(AppUtils.uiScheduler()).subscribe(home -> {
      if (isViewAttached()) {
        getView().applyHomeView();
      }
    }));
    // With the layout feature on, the shared controller gets this presenter and the context, and
    // memory is logged.
    if (featureToggles.isLayoutInViewerOn()) {
      RobotPointController controller = ViewerHolder.robotController;
      controller.viewer = this;
      controller.attach(getContext(), localDatabase);
      logMemoryStatus();
    }
    // Pushpins for the first sheet are drawn on the next RENDERING_COMPLETED.
    renderingCompleted = false;
  }

  /**
   * Marks markups as requested, replays the stored tool state to the page, then loads the file's
   * callouts together with their linkable documents.
   */
  public void startCalloutLoading() {
    markupsRequested = true;
    setToolsEnabledFlag(toolsEnabled);
    AppUtils.unsubscribeQuietly(calloutSubscription);
    AppUtils.checkMainThread();
    calloutSubscription = calloutRepository.getFileCallouts(file).switchMap(this::loadCalloutsFor).compose(AppUtils.uiScheduler())
        .subscribe(this::onCalloutLinksLoaded, e -> Timber.e(e, "Failed to get files for callout links"));
  }

  /**
   * Turns location updates off, then stops whatever the positioning mode started: mode 21 removes
   * the location listener, and modes below 20 stop or cancel tracking.
   */
  void stopLocationTracking() {
    RobotPointController.locationUpdatesEnabled = false;
    if (ViewerHolder.robotController != null) {
      int positioningMode = RobotPointController.positioningMode;
      // Location updates are removed only when both the manager and the listener exist; a
      // SecurityException is only logged.
      if (positioningMode == 21) {
        if (RobotPointController.locationManager != null && ViewerHolder.robotController.locationListener != null) {
          try {
            Timber.w("removeUpdates on GPS");
            RobotPointController.locationManager.removeUpdates(ViewerHolder.robotController.locationListener);
          } catch (SecurityException e) {
            Timber.e("error trying to removeUpdates on GPS");
          }
        }
      } else if (positioningMode < 20) {
        // Active tracking is stopped; tracking that never started and was not stopped is
        // cancelled.
        if (RobotPointController.trackingStarted) {
          if (RobotPointController.trackingActive) {
            ViewerHolder.robotController.stopTracking();
          }
        } else if (!RobotPointController.trackingStopped) {
          ViewerHolder.robotController.cancelTracking();
        }
      }
    }
  }

  /**
   * Showing is posted to the UI scheduler; without a pending issue or view, the callout is marked
   * handled at once.
   */
  public void openPendingIssue() {
    if (pendingIssueId != null && isViewAttached()) {
      addSubscription(Observable.just(Boolean.TRUE).compose(AppUtils.uiScheduler()).subscribe(this::showPendingIssue));
    } else {
      viewerState.setCalloutHandled(true);
    }
  }

  /**
   * Disabling save is always accepted; enabling it is accepted only in CREATE_MARKUP or
   * EDIT_MARKUP list states.
   */
  public void setSaveFlagCreate(boolean saveEnabled) {
    Timber.d("Create markup saving enabled : %s", saveEnabled);
    boolean creatingMarkup = viewerState.getListStateValue() == TwoPanelSelection.CREATE_MARKUP
        || viewerState.getListStateValue() == TwoPanelSelection.EDIT_MARKUP;
    if (saveEnabled && !creatingMarkup) {
      Timber.e("Receiving enabled markup from viewer outside of markup creation state, most likely viewer bug, event ignored");
    } else {
      markupStateHolder.setSaveFlag(saveEnabled);
    }
  }

  /**
   * Switches issues, RFIs and field issues together and enables or disables the tools to match;
   * points are not switched here.
   */
  public void setFiltersVisible(boolean visible) {
    setFilterVisible(visible, IssueType.Issue);
    setFilterVisible(visible, IssueType.RFI);
    setFilterVisible(visible, IssueType.FieldIssue);
    getView().setToolsEnabled(visible);
  }

  /**
   * Errors without a code are not reported.
   */
  public void onViewerError(String description, ErrorHandler.ErrorCodes errorCode) {
    if (errorCode != null) {
      screenListener.onViewerError(errorCode, description);
    }
  }

  /**
   * Applies the stored toggles for RFIs, points and field issues to the page.
   */
  public void refreshIssueFilters() {
    setFilterVisible(viewerState.isFilterOn(FilterItem.ItemType.Rfi), IssueType.RFI);
    setFilterVisible(viewerState.isFilterOn(FilterItem.ItemType.Point), IssueType.Point);
    setFilterVisible(viewerState.isFilterOn(FilterItem.ItemType.FieldIssue), IssueType.FieldIssue);
  }

  /**
   * Closing the menu is done by setting the CLOSED flow state.
   */
  public void closeContextMenu() {
    contextualMenuState.setFlowState(BoundingBoxFlowStateManager.FlowState.CLOSED);
  }

  /**
   * Marks the selection as external, so onMarkupSelectionChanged leaves it to the page.
   */
  public void onExternalSelection(String markupId) {
    viewerState.selectSource(MarkupSelectionMode.SelectionSource.EXTERNAL);
  }

  public void showMarkupToolbar() {
    if (isViewAttached()) {
      getView().showMarkupToolbar();
    } else {
      Timber.e("no view attached");
    }
  }

  /**
   * Converts an issue with pushpin data into the page's pushpin request, with the camera state
   * parsed from JSON when present; it expects pushpin data, as toJsonPushpins ensures.
   */
  public PushpinRequest toPushpinRequest(BaseIssueEntity issue) {
    Location location = issue.getAttributes().getPushpinData().getLocation();
    String issueTypeName = issue.getKind().getTypeName();
    JsonObject camera = issue.getAttributes().getPushpinData().getViewerState() != null
        ? new JsonParser().parse(issue.getAttributes().getPushpinData().getViewerState().getJson()).getAsJsonObject()
        : null;
    // Points are drawn with field-issue styles: OPEN maps to the READY_TO_INSPECT value, ANSWERED
    // to DRAFT, other statuses pass through, and the title is the label.
    if (issue.getKind() == IssueType.Point) {
      String status = issue.getAttributes().getStatus();
      if (status.equals(PointStatus.OPEN.getValue())) {
        status = IssueStatus.READY_TO_INSPECT.getValue();
      } else if (status.equals(PointStatus.ANSWERED.getValue())) {
        status = IssueStatus.DRAFT.getValue();
      }
      return new PushpinRequest(new Position(location.getX(), location.getY(), location.getZ()),
          IssueType.FieldIssue.getTypeName() + "-" + status, issue.getId(), issue.getAttributes().getTitle(),
          issueTypeName, camera, issue.getAttributes().getPushpinData().getObjectId());
    }
    String newLabel = getNewLabel();
    // A numbered RFI uses the RFI identifier when RFI numbering is on; other numbered issues use
    // the issue identifier; an issue without a number gets the new label.
    String label = issue.getAttributes().getNumber() != null
        ? issue.getKind() == IssueType.RFI && featureToggles.isRfiNumberingEnabled()
        ? IssueTextHelper.getRfiIdentifierText((RfiEntity) issue, appContext.getResources(), true)
        : IssueTextHelper.getIssueIdentifierText(issue, appContext.getResources()) : newLabel;
    return new PushpinRequest(new Position(location.getX(), location.getY(), location.getZ()),
        issue.getKind().getTypeName() + "-" + issue.getAttributes().getStatus(), issue.getId(), label,
        issue.getKind().getTypeName(), camera, issue.getAttributes().getPushpinData().getObjectId());
  }

  public void onMarkupLinkClicked(String markupId, JSONObject menuData) {
    viewerState.selectMarkupValue(new MarkupSelectionMode(markupId, MarkupSelectionMode.SelectionSource.EXTERNAL));
    if (!AppUtils.isNullOrEmpty(markupId)) {
      selectMarkupEntity(markupId, markup -> openLayerMenu(menuData, markup));
    }
  }

  /**
   * Issues without pushpin data are skipped, so an empty or pushpin-free list gives an empty JSON
   * array.
   */
  @NonNull
  public String toJsonPushpins(List<BaseIssueEntity> issues) {
    List<PushpinRequest> pushpins = new ArrayList<>(issues.size() + 1);
    for (BaseIssueEntity issue : issues) {
      if (issue.getAttributes().getPushpinData() != null) {
        pushpins.add(toPushpinRequest(issue));
      }
    }
    return new Gson().toJson(pushpins);
  }

  /**
   * Levels count only when the list is non-empty and hasSelectedSheet is true; they are then
   * converted and sorted by their natural order.
   */
  public void onLevelsLoaded(ArrayList<Level> levels) {
    boolean hasLevels;
    if (!AppUtils.isEmptyList(levels) && viewerState.hasSelectedSheet()) {
      hasLevels = true;
    } else {
      hasLevels = false;
    }
    viewerState.setHasLevels(hasLevels);
    if (hasLevels) {
      List<ViewerPartModel> levelEntities = new ArrayList<>();
      for (Level level : levels) {
        levelEntities.add(new ViewerPartModel(level.guid, level.name, level.index, level.zMin, level.zMax));
      }
      Collections.sort(levelEntities);
      viewerState.setMarkups(levelEntities);
    }
  }

  /**
   * Marks markups as loaded and starts markup selection handling.
   */
  public void onAllMarkupsLoaded() {
    Timber.d("All markups were loaded");
    viewerState.setMarkupsLoaded(true);
    onMarkupsReady();
  }

  /**
   * Drops the first five digits of the millisecond clock: 1234567890123 gives NewId___67890123,
   * which isIssueId recognizes as a draft id.
   */
  public String newId() {
    return "NewId___" + Long.toString(System.currentTimeMillis()).substring(5);
  }

  /**
   * The request path is stored before SAVE_TO_QUEUE is emitted, so listeners can read it from the
   * session.
   */
  public void queueMarkupSave(String markupPath) {
    markupCreationState.setRequestId(markupPath);
    markupCreationState.emitState(MarkupSessionState.FlowState.SAVE_TO_QUEUE);
  }

  /**
   * Reads the issue form state once to decide whether the pick updates a draft or a stored
   * pushpin.
   */
  public void onPushpinCreated(String id, PushpinAttributes attributes, IssueType type) {
    issueFormState.stateStream().first().subscribe(state -> onPushpinReady(id, attributes, type, state));
  }

  public Context getContext() {
    return appContext.getContext();
  }

  /**
   * Returns the toolbar to the tool list with no tool selected.
   */
  public void resetToolList() {
    toolbarState.setMarkupMode(MarkupState.MarkupMode.TOOL_LIST);
    toolbarState.setSelectedTool(null);
  }

  /**
   * Rebuilds the current draft with the new pushpin attributes; it expects an item in the issue
   * form.
   */
  public void updateCurrentIssue(PushpinAttributes attributes) {
    BaseIssueEntity issue = issueFormState.currentItem();
    BaseIssueEntity updated = issueRequestBuilder.updatePushpin(issue, issue.getKind(), attributes);
    issueFormState.setItem(updated);
  }

  /**
   * Accepted only in CREATE_MARKUP or EDIT_MARKUP list states, where the holder moves to
   * IN_PROGRESS; anywhere else the event is logged and ignored.
   */
  public void onMarkupCreated() {
    if ((viewerState.getListStateValue() != TwoPanelSelection.CREATE_MARKUP
        && viewerState.getListStateValue() != TwoPanelSelection.EDIT_MARKUP ? 0 : 1) == 0) {
      Timber.e("Receiving creation success from viewer outside of markup creation state, most likely viewer bug, event ignored");
    } else {
      screenListener.trackMarkupCreated();
      markupStateHolder.setState(MarkupStateHolder.MarkupState.IN_PROGRESS);
    }
  }

  /**
   * Blocks to read the point and then to set it answered; a missing point only logs an error.
   */
  public void markPointDone(String pointId) {
    PointEntity point = (PointEntity) issueRepository.observePoint(pointId).toBlocking().first();
    if (point == null) {
      Timber.e("Error reading point %s, not updated", RobotPointController.pendingPointName);
      return;
    }
    issueRepository.updateStatus(point, PointStatus.ANSWERED).toBlocking().first();
    Timber.i("Set status on %s: Done", RobotPointController.pendingPointName);
  }

  /**
   * Loads the markup once and calls onSelect with it on the work scheduler.
   */
  public void selectMarkupEntity(@NonNull String markupId, @NonNull Action1<MarkupEntity> onSelect) {
    markupRepository.getMarkup(markupId).first().compose(AppUtils.workScheduler()).subscribe(onSelect);
  }

  public void setSaveStatus(boolean success, boolean redrawRequired) {
    markupStateHolder.setReadyFlags(success, redrawRequired);
  }

  /**
   * Applies the page's tool first; with a markup id the menu opens after the markup loads,
   * otherwise it opens at once with no markup.
   */
  public void openMarkupOrCallout(int itemType, String markupId, String toolName, JSONObject menuData,
      JSONObject markups) {
    selectTool(toolName);
    if (!AppUtils.isNullOrEmpty(markupId)) {
      selectMarkupEntity(markupId, markup -> openMarkupMenu(menuData, markup));
    } else {
      openContextMenu(null, menuData, BoundingBoxFlowStateManager.MenuType.Markup);
    }
  }

  public String getNewLabel() {
    return appContext.getString(com.evrinex.bim360.docs.layout.R.string.new_label);
  }

  /**
   * Public so that a caller can restart the stream after pauseIssueList.
   */
  public void subscribeIssueState() {
    AppUtils.unsubscribeQuietly(issueStateSubscription);
    AppUtils.checkMainThread();
    issueStateSubscription = issueFormState.stateStream().compose(AppUtils.uiScheduler()).subscribe(this::onPushpinState);
  }

  /**
   * Runs only with a file: marks markups loaded, then starts callout-driven reloads, markup
   * display and the file's markup filters.
   */
  public void onMarkupToolLoaded() {
    Timber.d("Markup tool loaded");
    if (file == null) {
      Timber.d("No file entity. Aborting");
      return;
    }
    onAllMarkupsLoaded();
    subscribeCalloutChanges();
    subscribeMarkupDisplay();
    subscribeFileMarkupLists();
  }

  /**
   * Without an attached view the loaded flag is left unchanged.
   */
  public void setViewerReady(boolean ready) {
    if (isViewAttached()) {
      viewerState.setLoaded(ready);
    }
  }

  /**
   * Notifies the camera change even without a view, which feeds the delayed camera stream of the
   * render-state subscription.
   */
  public void onCameraMoved(double pitch, double yaw, double fovY, double px, double py, double pz) {
    viewerState.notifyCameraChanged();
    if (isViewAttached()) {
      getView().onCameraMoved(pitch, yaw, fovY, px, py, pz);
    } else {
      Timber.e("no view attached");
    }
  }

  /**
   * Marks measuring busy before storing the new measurement for the type.
   */
  public void startMeasurement(MeasureTool.MeasurementType type) {
    Measurement measurement = Measurement.of(type);
    measureState.markBusy();
    measureState.setMeasurement(measurement);
  }

  public void onSectionMoved(double sx, double sy, double sz, double ex, double ey, double ez) {
    if (isViewAttached()) {
      getView().drawBoundaryLine(sx, sy, sz, ex, ey, ez);
    } else {
      Timber.e("no view attached");
    }
  }

  public void setMeasurementPrecision(int precision) {
    measureState.setPrecision(precision);
  }

  public void setMeasurementUnit(String measurementUnit) {
    measureState.setUnit(CalibrationUnit.fromUnitString(measurementUnit));
  }

  /**
   * Converts the root and its direct children into depth-0 parts; ids that do not fit in an int
   * throw ArithmeticException and are skipped. A bad root skips its children too, and the sink
   * still receives what was built, possibly nothing.
   */
  public void onModelTreeLoaded(ModelTreeNode node) {
    List<ModelPartEntity> parts = new ArrayList<>();
    try {
      parts.add(ModelPartEntity.builder().setPartId(Integer.valueOf(DocUtils.longToIntExact(node.getId(), true)))
          .setParentId(node.getParentId() == null ? null
              : Integer.valueOf(DocUtils.longToIntExact(node.getParentId().longValue(), true)))
          .setPartName(node.getName()).setChildIds("true").setDepth(Integer.valueOf(0)).build());
      if (!node.getChildren().isEmpty()) {
        for (ModelTreeNode child : node.getChildren()) {
          try {
            parts.add(ModelPartEntity.builder().setPartId(Integer.valueOf(DocUtils.longToIntExact(child.getId(), true)))
                .setParentId(child.getParentId() == null ? null
                    : Integer.valueOf(DocUtils.longToIntExact(child.getParentId().longValue(), true)))
                .setPartName(child.getName())
                .setChildIds(child.getChildren().isEmpty()
                    && (child.getChildCount() == null || child.getChildCount().intValue() <= 0) ? "" : "true")
                .setDepth(Integer.valueOf(0)).build());
          } catch (ArithmeticException e) {
            Timber.w(e, "Bad part %s", child);
          }
        }
      }
    } catch (ArithmeticException e) {
      Timber.w(e, "Bad part %s", node);
    }
    modelTreeSink.set(parts);
  }

  /**
   * Opens the page-number and properties gates only when hasSelectedSheet is true; otherwise it
   * only logs.
   */
  public void showModelTree() {
    if (viewerState.hasSelectedSheet()) {
      modelTreeSubject.onNext(Boolean.TRUE);
    } else {
      Timber.i("Model tree is not supported in 2d file");
    }
  }

  /**
   * Only the first id is used, cast to int; null or empty ids give a null part, which clears the
   * selection through onModelPartLoaded.
   */
  public void loadModelParts(long[] ids) {
    String partId;
    if ((ids != null && ids.length != 0 ? 0 : 1) != 0) {
      partId = null;
    } else {
      partId = AppUtils.toPartId((int) ids[0]);
    }
    AppUtils.unsubscribeQuietly(modelPartLoadSubscription);
    modelPartLoadSubscription = (partId == null ? Observable.<ModelPartEntity>just(null)
        : modelPartCache.getNodeAsync(partId)).compose(AppUtils.workScheduler()).subscribe(this::onModelPartLoaded, timber.log.Timber::e);
  }

  /**
   * Maps viewer progress to sheet load states: loading at 100 percent counts as rendering
   * finished, so 40 gives LOADING and 100 gives RENDERING_FINISHED; an unknown state pushes null.
   */
  public void onProgressChanged(ProgressController.ProgressState state, int percentage) {
    IssueViewerState.SheetLoadState loadingState;
    switch (state) {
      case NOT_STARTED:
      case LOADING:
        loadingState = percentage != 100 ? IssueViewerState.SheetLoadState.LOADING
            : IssueViewerState.SheetLoadState.RENDERING_FINISHED;
        break;
      case GEOMETRY_LOADED:
      case RENDERING:
      case OBJECTS_TREE_CREATED:
        loadingState = IssueViewerState.SheetLoadState.LOADING_FINISHED;
        break;
      case RENDERING_COMPLETED:
        loadingState = IssueViewerState.SheetLoadState.RENDERING_FINISHED;
        // Only the first RENDERING_COMPLETED per sheet applies filters and subscribes the issue
        // list, so pushpins are not subscribed twice.
        if (!renderingCompleted) {
          Timber.i("Rendering completed, drawing pushpins.");
          refreshIssueFilters();
          subscribeIssueList();
          renderingCompleted = true;
          RobotPointController.renderPending = false;
          RobotPointController.onRenderingCompleted();
        }
        break;
      default:
        Timber.e("onProgressChanged called with unknown progressState %s (percentage = %s), please update the switch case, ignoring callback",
            state, percentage);
        loadingState = null;
        break;
    }
    viewerState.setSheetLoadState(loadingState);
  }

  /**
   * Copies each section into a named category of name-value properties, keeping section order, and
   * publishes them as a part with an empty name.
   */
  public void onPropertiesLoaded(List<ModelPartPropertiesSection> sections) {
    List<ModelPartCategory> propertySections = new ArrayList<>(sections.size());
    for (ModelPartPropertiesSection section : sections) {
      ModelPartCategory propertySection = new ModelPartCategory(section.getName());
      for (ModelPartProperty property : section.getProperties()) {
        propertySection.putProperty(property.getName(), property.getValue());
      }
      propertySections.add(propertySection);
    }
    ModelPart properties = new ModelPart("", propertySections);
    propertiesSink.set(properties);
  }

  /**
   * Finishing a callout shows the pending issue, or just marks the callout handled when there is
   * none.
   */
  public void onCalloutDone() {
    openPendingIssue();
  }

  /**
   * Point selections are left alone. A panel in MARKER mode keeps the list mode as MARKER;
   * otherwise every panel's selection is cleared.
   */
  public void onIssueSelectionRemoved() {
    Timber.d("Issues selection removed, updating viewer state manager");
    TwoPanelStore panelPresenter;
    switch (viewerState.getListStateValue().getSelectionMode()) {
      case ISSUES:
        panelPresenter = issuesPanel;
        break;
      case POINTS:
        panelPresenter = pointsPanel;
        break;
      case RFIS:
        panelPresenter = rfisPanel;
        break;
      case FIELD_ISSUES:
        panelPresenter = fieldIssuesPanel;
        break;
      default:
        panelPresenter = null;
        break;
    }
    if (panelPresenter == pointsPanel) {
      return;
    }
    if (panelPresenter != null && panelPresenter.getSelectionMode() == ItemType.MARKER) {
      viewerState.setListState(new TwoPanelSelection(viewerState.getListStateValue().getSelectionMode(), ItemType.MARKER));
    } else {
      issuesPanel.clearSelection();
      rfisPanel.clearSelection();
      pointsPanel.clearSelection();
      fieldIssuesPanel.clearSelection();
    }
  }

  /**
   * Reads the form state once; while an issue is in progress the selection is dropped rather than
   * queued.
   */
  public void selectIssue(IssueType type, String issueId) {
    addSubscription(issueFormState.stateStream().first().compose(AppUtils.workScheduler())
        .filter(state -> !IssueStateHolder.IssueState.isInProgress(state))
        .subscribe(state -> selectIssueInPanel(issueId, type, state)));
  }

  /**
   * The image urn serves as both the snapshot and the markup path for a new markup.
   */
  public void saveMarkupFromScreen(String name, String description, String imageUrn) {
    SheetEntity sheet = viewerState.getCurrentSheet();
    CreateMarkupRequest request = CreateMarkupRequest.create(name, description, imageUrn, imageUrn,
        file.getVersionNumber(), file.getCurrentVersion().getRevisionNumber(), sheet.getId(), sheet.getBubbleUrn());
    if (validateScreenshot(request)) {
      makeMarkupWithRequest(request);
    }
  }

  /**
   * Setting no active tool lets openContextMenu open menus in portrait again.
   */
  public void enableIssueUi() {
    toolbarState.setActiveTool(MarkupState.ActiveTool.NONE);
  }

  public void showMarkupList() {
    if (isViewAttached()) {
      getView().showMarkupList();
    } else {
      Timber.e("no view attached");
    }
  }

  /**
   * Edits keep the page's markup path and update the session's markup instead of building a new
   * one.
   */
  public void saveMarkupEdit(String imageUrn, String name, String description, String markupPath) {
    SheetEntity sheet = viewerState.getCurrentSheet();
    CreateMarkupRequest request = CreateMarkupRequest.create(name, description, imageUrn, markupPath,
        file.getVersionNumber(), file.getCurrentVersion().getRevisionNumber(), sheet.getId(), sheet.getBubbleUrn());
    if (validateScreenshot(request)) {
      saveMarkupFromCreation(request, markupPath);
    }
  }

  /**
   * Empty JSON is ignored; anything else goes to the point list import.
   */
  public void scrollToIssue(String json) {
    if (!AppUtils.isNullOrEmpty(json)) {
      pointListFragment.startJsonImport(json);
    }
  }

  /**
   * Hides the markup list and asks the page for the model's local (APL) points; the answer comes
   * back through scrollToIssue.
   */
  public void closeMarkupPanel() {
    if (isViewAttached()) {
      getView().hideMarkupList();
      getView().returnPushpinLocalPoints();
    } else {
      Timber.e("no view attached");
    }
  }

  public void refreshViewer() {
    if (isViewAttached()) {
      getView().refreshViewer();
    } else {
      Timber.e("no view attached");
    }
  }

  public void setCameraPosition(double x, double y, double z) {
    if (isViewAttached()) {
      getView().setCameraPosition(x, y, z);
    } else {
      Timber.e("no view attached");
    }
  }

  public void showSheetTitle(String command) {
    if (isViewAttached()) {
      getView().sendExtensionCommand(command);
    } else {
      Timber.e("no view attached");
    }
  }

  /**
   * The issue is only remembered here; openPendingIssue or onCalloutDone shows it.
   */
  public void setPendingIssue(String pendingIssueId, IssueType pendingIssueType) {
    this.pendingIssueId = pendingIssueId;
    this.pendingIssueType = pendingIssueType;
  }

  /**
   * Builds a draft issue for the open file, with the current sheet only in Normal folders, then
   * sets PUSHPIN_CREATED so that onPushpinState makes its pushpin draggable.
   */
  public void createIssue(String title, IssueType type, String description, StatusType statusType,
      PushpinAttributes attributes) {
    if (isViewAttached()) {
      SheetEntity sheet = viewerState.getFile().getParentFolderType() == FolderType.Normal
          ? viewerState.getCurrentSheet() : null;
      BaseIssueEntity issue = issueRequestBuilder.createIssueEntity(null, type, title, description, statusType, attributes,
          file, sheet);
      Timber.d("Created issue type %s", type.getDisplayName());
      issueFormState.setItem(issue);
      issueFormState.setState(IssueStateHolder.IssueState.PUSHPIN_CREATED);
    } else {
      Timber.e("no view: bad attempt to create issue type %s", type.getDisplayName());
    }
  }

  public void setPointListFragment(ViewerPointListFragment pointListFragment) {
    this.pointListFragment = pointListFragment;
  }

  /**
   * Asks the page for the instance tree; the answer comes back through onModelTreeLoaded.
   */
  public void showModelStructure() {
    if (isViewAttached()) {
      getView().requestInstanceTree();
    }
  }

  /**
   * Combines the filtered points and field issues, waits 300 ms for quiet, drops lists equal to
   * the previous one, then draws them once the sheet is loaded; errors are only logged.
   */
  public void subscribeIssueList() {
    AppUtils.unsubscribeQuietly(issuesSubscription);
    AppUtils.checkMainThread();
    issuesSubscription = Observable.combineLatest(
        filterIssues(FilterListType.POINT, issueRepository.getPoints(file), file.getId()),
        filterIssues(FilterListType.FIELD_ISSUE, issueRepository.getFieldIssues(file), file.getId()),
        this::combineWithSheets).debounce(300L, TimeUnit.MILLISECONDS).distinctUntilChanged((prev, next) -> IssueTextHelper.areIssueListsEqual((List<BaseIssueEntity>) prev, (List<BaseIssueEntity>) next))
        .switchMap(this::combineWithSheet).filter(triple -> AppUtils.isTrue((Boolean) triple.third)).compose(AppUtils.uiScheduler())
        .subscribe(this::onIssuesLoaded, e -> Timber.e(e, "Failed to get issues."));
  }

  /**
   * The page asks for the point pick again (ViewerPushpinsListener retries a pick it could not
   * read).
   */
  public void showPushpinMenu() {
    if (isViewAttached() && RobotPointController.pickPending) {
      getView().pickPoint();
    }
  }

  /** A point pick has been read: no further pick is awaited for it. */
  public void showEmptyState() {
    RobotPointController.pickPending = false;
  }

  /**
   * The page opened (true) or closed (false) its markup view: while it is open the markup panel
   * has the screen, so the overlay and the toolbar tools give way.
   */
  public void setShowSheetPanel(boolean markupViewOpen) {
    if (isViewAttached()) {
      getView().setOverlayVisible(!markupViewOpen);
      getView().setToolsEnabled(!markupViewOpen);
    }
  }

  /** Text editing started in a markup: the markup's contextual menu closes. */
  public void resetSelectionMode() {
    contextualMenuState.setFlowState(BoundingBoxFlowStateManager.FlowState.CLOSED);
  }
}
