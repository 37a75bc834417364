/*
 * Presents the file viewer screen and reacts to the Rx streams of the shared viewer state.
 * openFileForViewing must set the file before attachView, which then starts syncs for the
 * manifest, versions, callouts, markups and sometimes field issues, and subscribes to many
 * streams. Most reactions either switch the two-panel list state through viewerEvents.setListState
 * or call the attached view, and onViewerAction turns each new list state into the matching tool
 * UI. The manifest arrives first and starts sheet observation and the model-data check. Markup
 * edit, archive and delete run as a flow driven through markupStateManager. In layout mode, public
 * methods move and redraw the measured position held by the static RobotPointController.
 */
package com.evrinex.bim.docs.ui.viewer;

import timber.log.Timber;
import android.content.Context;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.CalloutSyncManager;
import com.evrinex.bim.docs.sync.FileNavigator;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.MarkupSelectionMode;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.data.model.event.DocumentAttachment;
import com.evrinex.bim.docs.data.model.event.OssAttachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.filter.FilterCriteria;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.FileAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.state.MarkupFlowState;
import com.evrinex.bim.docs.data.model.viewer.state.ViewState;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.webgl.WebGlSupportInfo;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.twopanel.TopModalType;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.MarkupStatusAction;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ItemPermissions;
import com.evrinex.bim.docs.util.NetworkUtils;
import com.evrinex.bim.docs.util.SheetUtils;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim360.docs.layout.R;

import java.io.File;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import rx.Subscription;

/**
 * Each reaction that calls getView() is either filtered on isViewAttached or checks it inline,
 * except setDataPending, retryReloadAec, updatePageState, hideLoadingIndicator, onFilterEvent and
 * setMarkupEnabled, which reach the view directly or after an attachment filter upstream.
 */
public class ViewerHolder extends BasePresenter<ViewerFragmentView> {

  private final FolderSyncRepository offlineFilesManager;
  private final FileViewerManager fileViewerManager;
  private final CalloutSyncManager calloutSyncManager;
  private final IssueSyncManager issueSyncManager;
  private final MarkupRepository markupRepository;
  /**
   * The hub the viewer's parts share: list state, panel state, sheet load state, the open file and
   * the selected sheet are all read and written through it, so a setListState here is seen by
   * every observer of getListState.
   */
  public final IssueViewerState viewerEvents;
  private final IssueListPresenter issueListPresenter;
  private final RfiPresenter rfiPresenter;
  private final PointListPresenter pointListPresenter;
  private final FieldIssueListPresenter fieldIssuePresenter;
  /**
   * Markup save state; observePermissions turns its changes into the saved toasts and panel
   * closing in onMarkupSyncState.
   */
  private final MarkupStateHolder syncState;
  /**
   * Holds the running markup flow: the action being done, the request id, the markup ids waiting
   * for deletion, and the saved and initialized flags.
   */
  private final MarkupSessionState markupStateManager;
  private final AppNetworkMonitor appNetworkMonitor;
  /**
   * Issue-form state; its stream drives the pushpin and create-issue steps in onPushpinState and
   * the markup-editing flag in observeFileVersion.
   */
  private final IssueFormState markupModeStore;
  private final MeasurementState calibrationState;
  private final FilterViewModel filterState;
  private final IssueFilterRepository issueFilterRepository;
  private final ScreenListener screenListener;
  private final ActionEventBus actionRunner;
  private final AppSettingsStore userPreferences;
  /**
   * Used here only as an argument to DocUtils.isNonEmeaOrPrefEnabled when deciding whether field
   * issues are synced.
   */
  private final GeoRegionStore localCache;
  private final ModelPartCache sheetStore;
  private final FileNavigator fileNavigator;
  private final LoginManager loginManager;
  /**
   * Used here only to load the current user when a view attaches.
   */
  private final MarkupPermissionHelper sessionManager;
  private final ProjectManager permissionRepository;
  private final SheetDownloadUseCase sheetDownloadUseCase;
  private final PhotoAttachmentStore attachmentRepository;
  /**
   * Only written here: set to TRUE on each attach.
   */
  private final ViewFlagModel networkMonitor;
  private final ModelDataSource dataSourceRepository;
  /**
   * The ten Subscription fields each belong to one observe method, which cancels the old one
   * before storing the new one; detachView cancels all ten, so attaching again does not leave a
   * second copy of any of these streams running.
   */
  private Subscription loadingSubscription;
  private Subscription sheetSubscription;
  private Subscription fileSubscription;
  private Subscription sheetSelectSubscription;
  private Subscription calloutSubscription;
  private Subscription viewerSubscription;
  private Subscription renderingSubscription;
  private Subscription actionSubscription;
  private Subscription attachmentSubscription;
  /**
   * Shared by observeSheetStatus and retryReloadAec, so a retry first stops the running model-data
   * status check.
   */
  private Subscription aecSubscription;
  /**
   * Null until onManifestLoaded; syncManifest fetches only while it is null, and findInitialSheet,
   * onSheetSelected and openMarkup read its sheets, so they must run after it is set.
   */
  private Manifest manifest;
  /**
   * Read again from viewerEvents by openFileForViewing; attachView and the sync methods
   * dereference it straight away, so it must be set before the view attaches.
   */
  private FileEntity fileEntity;
  /**
   * Keyed by the panel selection passed to observeFilterAction, one subscription per panel; each
   * is also handed to addSubscription, and detachView only empties the map.
   */
  private Map<TwoPanelSelection, Subscription> viewerActionSubscriptions =
      new HashMap();
  /**
   * Id from the previous markup selection event, no-selection marker included; lets
   * onMarkupSelectionChanged tell a new markup from the same one picked again.
   */
  private String lastMarkupSelection = null;
  /**
   * Set only by a RENDERING_FINISHED load state, cleared on each attach and by resetState.
   */
  private boolean renderingFinished = false;

  /**
   * Static, so one controller and its renderer outlive presenters; attachView creates it on the
   * first attach with layout mode on.
   */
  public static RobotPointController robotController;
  /**
   * The viewer presenter last attached. The issue and point screens reach the open viewer through
   * it, so it is kept after detach like robotController.
   */
  public static ViewerHolder instance;
  /** robotController as seen from this presenter; set on attach in layout mode. */
  public RobotPointController controller;
  /** The viewer's LMV screen; LmvFragment sets itself here when it is created. */
  public LmvFragment viewerFragment;
  /**
   * Set from outside through setViewerLaunched; while false, picking another markup or another
   * sheet leaves the list state as it is.
   */
  private boolean viewerLaunched = false;
  /**
   * Recomputed on every attach from the file's parent folder type.
   */
  private boolean normalFile = false;
  /**
   * Last parts-available value from sheetStore, shown through hasMarkupsData.
   */
  private boolean markupsReady = false;
  /**
   * Last value of the settings signal, returned by isLoadingFinished.
   */
  private boolean dataPending = false;
  /**
   * When true the older-version banner stays hidden; observeFileVersion clears it on attach and
   * setPendingSelection sets it.
   */
  private boolean pendingSelection = false;
  /**
   * Guid of the last sheet matched against the manifest, compared by onSheetSelected to spot a
   * change of sheet.
   */
  private String selectedSheetId = null;

  /**
   * Only stores the injected collaborators; no stream is observed and no sync starts until
   * attachView.
   */
  public ViewerHolder(final FolderSyncRepository offlineFilesManager,
                      FileViewerManager fileViewerManager,
                      CalloutSyncManager calloutSyncManager,
                      IssueSyncManager issueSyncManager,
                      MarkupRepository markupRepository,
                      IssueViewerState viewerEvents,
                      IssueListPresenter issueListPresenter,
                      RfiPresenter rfiPresenter,
                      PointListPresenter pointListPresenter,
                      FieldIssueListPresenter fieldIssuePresenter,
                      MarkupStateHolder syncState,
                      MarkupSessionState markupStateManager,
                      AppSettingsStore userPreferences,
                      ScreenListener screenListener,
                      ActionEventBus actionRunner,
                      AppNetworkMonitor appNetworkMonitor,
                      IssueFormState markupModeStore,
                      MeasurementState calibrationState,
                      FilterViewModel filterState,
                      IssueFilterRepository issueFilterRepository,
                      GeoRegionStore localCache,
                      ModelPartCache sheetStore,
                      FileNavigator fileNavigator,
                      MarkupPermissionHelper sessionManager,
                      LoginManager loginManager,
                      ProjectManager permissionRepository,
                      SheetDownloadUseCase sheetDownloadUseCase,
                      PhotoAttachmentStore attachmentRepository,
                      ViewFlagModel networkMonitor,
                      ModelDataSource dataSourceRepository) {
    super();

    this.offlineFilesManager = offlineFilesManager;
    this.fileViewerManager = fileViewerManager;
    this.calloutSyncManager = calloutSyncManager;
    this.issueSyncManager = issueSyncManager;
    this.markupRepository = markupRepository;
    this.viewerEvents = viewerEvents;
    this.issueListPresenter = issueListPresenter;
    this.rfiPresenter = rfiPresenter;
    this.pointListPresenter = pointListPresenter;
    this.fieldIssuePresenter = fieldIssuePresenter;
    this.syncState = syncState;
    this.markupStateManager = markupStateManager;
    this.userPreferences = userPreferences;
    this.screenListener = screenListener;
    this.actionRunner = actionRunner;
    this.appNetworkMonitor = appNetworkMonitor;
    this.markupModeStore = markupModeStore;
    this.calibrationState = calibrationState;
    this.filterState = filterState;
    this.issueFilterRepository = issueFilterRepository;
    this.localCache = localCache;
    this.sheetStore = sheetStore;
    this.fileNavigator = fileNavigator;
    this.sessionManager = sessionManager;
    this.loginManager = loginManager;
    this.permissionRepository = permissionRepository;
    this.sheetDownloadUseCase = sheetDownloadUseCase;
    this.attachmentRepository = attachmentRepository;
    this.networkMonitor = networkMonitor;
    this.dataSourceRepository = dataSourceRepository;
  }

  @Override
  public void attachView(ViewerFragmentView iViewerFragmentView) {
    super.attachView(iViewerFragmentView);
    // Set on every attach, so the last presenter attached is the one the static field points at.
    instance = this;

    networkMonitor.setValue(Boolean.TRUE);

    Timber.d("attachView, registering to events");
    // Throws a NullPointerException if openFileForViewing has not set fileEntity yet, since every
    // step below reads it.
    normalFile = (fileEntity.getParentFolderType() == FolderType.Normal);
    // Cleared so the menu does not report rendering done from an earlier model until this attach
    // sees RENDERING_FINISHED.
    renderingFinished = false;
    sessionManager.loadCurrentUser();
    // The manifest sync goes first: its success callback starts sheet observation, the initial
    // sheet load and the model-data status check. The syncs after it go through scheduleSync,
    // which only logs each result and reports errors.
    syncManifest();
    syncVersions();
    syncCallouts();
    // Field issues are synced only when DocUtils.isNonEmeaOrPrefEnabled allows it, and
    // syncFieldIssues then also needs ItemPermissions.canDelete to pass.
    if (DocUtils.isNonEmeaOrPrefEnabled(userPreferences, localCache)) {
      syncFieldIssues();
    }
    observeMarkupActions();
    syncMarkups();
    observeFileFilters();
    observeViewerLoading();
    observePermissions();
    observeMarkupSelections();
    // The load state is set to LOADING before the rendering and loading observers below subscribe
    // to it.
    viewerEvents.setSheetLoadState(IssueViewerState.SheetLoadState.LOADING);
    // Blocks this thread until the stored WebGL status is read.
    checkWebGlSupport();
    observeRenderingFinished();
    observeViewerActions();
    observeIssueFilters();
    observeIssueTypes();
    observeViewerEvents();
    observeSyncState();
    observeSheetDelay();
    checkEmptyState();
    loadRecentFiles();
    observeLoadingState();
    observeAttachments();
    observeDataSourceUpdates();
    observeFilterSelection();
    observeFileDefaults();
    observeCalibration();
    // Also clears pendingSelection, so a banner held back for an earlier file can show again.
    observeFileVersion();
    // Layout mode only: the static controller is created once and then reused across attaches, and
    // the instance field points at it. The install unique id is read blockingly from preferences
    // into RobotPointController.lastBluetoothName, and the log line uses error level.
    if (userPreferences.isLayoutInViewerOn()) {
      if (robotController == null) {
          robotController = new RobotPointController();
      }
      controller = robotController;
      RobotPointController.lastBluetoothName =
          (String) userPreferences.observeAppInstallUniqueId().toBlocking().first();
      Timber.e(
          "App version %s, install unique id:%s",
          "2.32.1 Layout",
          RobotPointController.lastBluetoothName);
    }
    observeMarkupStates();
    observeActionStream();
    observeMarkupAvailability();
    observeRenderingPending();
  }

  /**
   * Has an effect only with a view attached while the markup state is saving: it hides the
   * create-markup panel. Otherwise nothing happens.
   */
  public void checkEmptyState() {
    if (isViewAttached()) {
      if (syncState.isSaving()) {
        getView().hideCreateMarkup();
        return;
      }
    }
  }

  public void observeRenderingPending() {
    // Each settings signal value is stored as dataPending. Values that arrive with no view
    // attached are dropped by the filter, because setDataPending calls getView() without its own
    // check.
    AppUtils.unsubscribeQuietly(renderingSubscription);
        AppUtils.incrementSubscriptions();
        renderingSubscription = viewerEvents.getSettingsSignal()
            .compose(AppUtils.mainThreadTransformer())
            .filter(this::isViewAttachedFlag)
            .subscribe(this::setDataPending);
  }
  /**
   * True while the viewer's panel is closed.
   */
  public boolean isReadyForMarkup() {
    return this.viewerEvents.isClosed();
  }

  /**
   * Reads the locally stored manifest of the file. When it names a model-data URN, hides the
   * missing-data bar, fetches the manifest JSON for that URN once, and on success writes it and
   * reopens the file. On error, observeSheetStatus shows the bar again. If there is no stored
   * manifest or no URN, nothing happens.
   */
  public void retryReloadAec() {
    final Manifest manifest = fileViewerManager.readBubbleData(fileEntity);
    if (manifest != null) {
      final String modelDataURN = manifest.getModelDataUrn();
      if (modelDataURN != null) {
        // Stops the running status check first, so it cannot show the bar again while the retry is
        // in flight.
        AppUtils.unsubscribeQuietly(aecSubscription);

        this.getView().setAecModelDataMissingVisibility(false, false);
        fileViewerManager.fetchManifestJson(modelDataURN)
            .first()
            .compose(AppUtils.mainThreadTransformer())
            .subscribe(s -> onAecModelSaved(modelDataURN, s),
                this::onAecModelError);
      }
    }
  }

  public boolean isLmv(FileEntity fileEntity) {
    return fileViewerManager.getViewerType(fileEntity) == FileViewerManager.ViewerType.LMV;
  }

  public void confirmSelection() {
    viewerEvents.setListState(TwoPanelSelection.NONE);
  }

  /**
   * The four open-tool methods below follow one pattern: tell screenListener, then switch the list
   * state. onViewerAction and onViewerState then react to the new state.
   */
  public void openPushpinTool() {
    screenListener.onNavigateUp();
    viewerEvents.setListState(TwoPanelSelection.POINTS);
  }

  public void openMeasureTool() {
    screenListener.onConfirm();
    viewerEvents.setListState(TwoPanelSelection.MEASUREMENT);
  }

  public void openLevels() {
    viewerEvents.setListState(TwoPanelSelection.LEVELS);
  }

  /**
   * The viewer state and the filter name are filled only while no file is held yet. For files in
   * Drawing or Plan folders it also saves a recently-viewed record with the selected project id,
   * taking the first id only. Later calls only copy the file back from viewerEvents.
   */
  public void openFileForViewing(FileEntity fileEntity, StorageType browser) {
    if (this.fileEntity == null) {
      viewerEvents.setFileWithBrowser(fileEntity, browser);
      filterState.setFilterName(fileEntity.getUrn());
      final FolderType folderType = fileEntity.getParentFolderType();
      if ((folderType == FolderType.Drawing) || (folderType == FolderType.Plan)) {
        addSubscription(
            permissionRepository.observeSelectedProjectId()
                .first()
                .map((projectId) -> saveFileRecord(fileEntity, projectId))
                .compose(AppUtils.mainThreadTransformer())
                .subscribe(b -> Timber.d("success"),
                    e -> Timber.e(e, "failure")));
      }
    }
    // Runs on every call, so the field always matches what viewerEvents holds, even when the file
    // passed in was ignored.
    this.fileEntity = viewerEvents.getFile();
  }

  public void setViewerLaunched(boolean launched) {
    viewerLaunched = launched;
  }

  /**
   * Returns the field-issues-in-viewer preference as it stands.
   */
  public boolean isOfflineViewing() {
    return userPreferences.isFieldIssuesInViewerEnabled();
  }

  public boolean isRenderingFinished() {
    return renderingFinished;
  }

  /**
   * All three must hold: the layout preference on, a sheet selected, and the static
   * AppStateManager.layoutConnected flag set.
   */
  public boolean isSupportedFeature() {
    return userPreferences.isLayoutInViewerOn() && viewerEvents.hasSelectedSheet() &&
           AppStateManager.layoutConnected;
  }

  public boolean isAvailable() {
    return true;
  }

  public boolean isLoadingFinished() {
    return dataPending;
  }

  public boolean hasMarkupsData() {
    return markupsReady;
  }

  public boolean isNormalFile() {
    return normalFile;
  }

  private void observeSyncState() {
    AppUtils.unsubscribeQuietly(fileSubscription);
        AppUtils.incrementSubscriptions();
        // Navigation events go to onFileNavigation, which opens the file only for PREVIOUS and
        // NEXT.
        fileSubscription = fileNavigator.getNavigationSubject().compose(AppUtils.mainThreadTransformer())
            .subscribe(this::onFileNavigation);
  }

  private void observeActionStream() {
    AppUtils.unsubscribeQuietly(calloutSubscription);
        AppUtils.incrementSubscriptions();
        // Each panel state is paired with the list state current at that moment. Because of
        // switchMap, a newer panel state drops an older pairing that is still pending. Equal pairs
        // in a row, by androidx Pair's element-wise equals, are dropped before onViewerState.
        calloutSubscription = this.viewerEvents.getPanelState()
            .switchMap(this::pairWithState)
            .compose(AppUtils.mainThreadTransformer())
            .distinctUntilChanged()
            .filter(this::isViewAttachedPair)
            .subscribe(this::onViewerState);
  }

  private void onViewerState(Pair<IssueViewerState.PanelState, TwoPanelSelection> pair) {
    IssueViewerState.PanelState state = pair.first;
    TwoPanelSelection listState = pair.second;
    // True for the five modes in which a tool or form is on screen; these keep the split layout
    // when the panel closes.
    boolean markupMode = (listState.getSelectionMode() == TwoPanelSelection.SelectionMode.CREATE_MARKUP)
                         || (listState.getSelectionMode() == TwoPanelSelection.SelectionMode.EDIT_MARKUP)
                         || (listState.getSelectionMode() == TwoPanelSelection.SelectionMode.SELECT_PUSHPIN_LOCATION)
                         || (listState.getSelectionMode() == TwoPanelSelection.SelectionMode.CREATE_ISSUE)
                         || (listState.getSelectionMode() == TwoPanelSelection.SelectionMode.MEASUREMENT);
    // Example: panel CLOSED with list state MEASUREMENT gives markupMode true, so addSplit is
    // true. The toolbar stays hidden and the three bars get the split width at index 0.
    boolean addSplit = markupStateManager.isSaved() || markupMode;
    int index = this.viewerEvents.getPageIndex();
    switch (state){
      // Only the model-data bar width depends on a selected sheet; the older-version and
      // exit-markup widths are set for every OPEN, which then falls through to SETTLING and hides
      // the toolbar.
      case OPEN:
        if(viewerEvents.hasSelectedSheet())
                    this.getView().setAecModelDataMissingWidth(index, true);
            this.getView().setOlderVersionBarWidth(index, true);
            this.getView().setExitMarkupWidth(index, true);
      case SETTLING:
        this.getView().hideToolbar();
        break;
      case CLOSED:
        if (addSplit) {
          this.getView().hideToolbar();
        } else {
          this.getView().showToolbar();
        }
        if(viewerEvents.hasSelectedSheet())
                this.getView().setAecModelDataMissingWidth(0,  addSplit);
        this.getView().setOlderVersionBarWidth(0, addSplit);
        this.getView().setExitMarkupWidth(0, addSplit);
        // An unselect that was waiting for the panel to close: the list returns to NONE, and the
        // issue, RFI and field-issue lists get the no-selection marker. The point list is not
        // told.
        if(listState.getSelectionMode() == TwoPanelSelection.SelectionMode.ISSUE_UNSELECT){
          viewerEvents.setListState(TwoPanelSelection.NONE);
          issueListPresenter.updateSelection("$$$_NO_SELECTION", ItemType.MARKER);
          rfiPresenter.updateSelection("$$$_NO_SELECTION", ItemType.MARKER);
          fieldIssuePresenter.updateSelection("$$$_NO_SELECTION", ItemType.MARKER);
        }
        break;
    }
  }

  private void observeViewerEvents() {
    // Each event pairs a trigger with a callout and goes to onCalloutEvent.
    addSubscription(viewerEvents.getCalloutSignal()
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::onCalloutEvent));
  }

  private void observeViewerActions() {
    // In each of the four list panels, picking an item switches the list state to that panel's own
    // selection. The item itself is not passed on; observeIssueFilters reads the same streams to
    // turn on filters.
    observeFilterAction(TwoPanelSelection.ISSUES, issueListPresenter.getSelectionStream());
    observeFilterAction(TwoPanelSelection.RFIS, rfiPresenter.getSelectionStream());
    observeFilterAction(TwoPanelSelection.POINTS, pointListPresenter.getSelectionStream());
    observeFilterAction(TwoPanelSelection.FIELD_ISSUES, fieldIssuePresenter.getSelectionStream());
  }

  private void observeFileVersion() {
    // Cleared before the combined stream starts, so the first versions result on this attach is
    // not held back by an earlier setPendingSelection.
    pendingSelection = false;
    // combineLatest emits only after versions, the form flag and the offline flag have each
    // emitted once, then again on any change. The form flag is reduced to in-progress and
    // deduplicated, so other form steps do not re-run onVersionsLoaded.
    addSubscription(
        rx.Observable.combineLatest(
            fileViewerManager.getVersions(fileEntity),
            markupModeStore.stateStream().map(IssueStateHolder.IssueState::isInProgress).distinctUntilChanged(),
            appNetworkMonitor.observeOffline(),
            Tuple::new)
              .compose(AppUtils.mainThreadTransformer())
              .subscribe(this::onVersionsLoaded));
  }

  private void observeFileFilters() {
    AppUtils.unsubscribeQuietly(sheetSelectSubscription);
        AppUtils.incrementSubscriptions();
        // Each new list state goes to onViewerAction, which shows the matching tool; the same
        // state set twice in a row is passed only once.
        sheetSelectSubscription = viewerEvents.getListState()
            .compose(AppUtils.mainThreadTransformer())
            .distinctUntilChanged()
            .subscribe(this::onViewerAction);
  }

  private void observeViewerLoading() {
    AppUtils.unsubscribeQuietly(loadingSubscription);
        AppUtils.incrementSubscriptions();
        // Markup selection events go to onMarkupSelectionChanged only while a view is attached.
        loadingSubscription = viewerEvents.getSelectionSubject()
            .compose(AppUtils.ioTransformer())
            .filter(this::isViewAttachedVoid)
            .subscribe(this::onMarkupSelectionChanged);
  }

  private void observeMarkupActions() {
    // Only these four action types reach handleActionRequest; the bus delivers nothing else to
    // this subscription.
    addSubscription(actionRunner.observeActionTypes(
        Arrays.asList(
            ActionType.SYNC_MARKUPS,
            ActionType.CREATE_MARKUP,
            ActionType.UPDATE_MARKUP,
            ActionType.DELETE_MARKUP))
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::handleActionRequest));
  }

  private void observeMarkupSelections() {
    // Equal form states in a row are dropped, which is why onPushpinState puts FINISHED back to
    // PENDING after handling it.
    addSubscription(markupModeStore.stateStream()
        .compose(AppUtils.mainThreadTransformer())
        .distinctUntilChanged()
        .subscribe(this::onPushpinState));
  }

  private void onPushpinState(IssueStateHolder.IssueState step) {
    if (isViewAttached()) {
      switch (step) {
        // Location confirmed: the static pushpin flag is cleared and the list moves on to creating
        // the issue with the current item's id. This case and the next expect the form store to
        // hold the issue being edited.
        case PUSHPIN_SELECTION_DONE_CLICKED: {
          BaseIssueEntity issue = markupModeStore.currentItem();
          getView().hideCreateIssue();
          RobotPointController.pushpinSelectionActive = false;
          viewerEvents.setListState(
              new TwoPanelSelection(TwoPanelSelection.SelectionMode.CREATE_ISSUE, issue.getId()));
          break;
        }
        // Back from the issue form goes to the pushpin-location step for the same issue id.
        case EDIT_ISSUE_BACK_PRESSED: {
          BaseIssueEntity issue = markupModeStore.currentItem();
          viewerEvents.setListState(
              new TwoPanelSelection(TwoPanelSelection.SelectionMode.SELECT_PUSHPIN_LOCATION, issue.getId()));
          break;
        }
        // A finished point returns to the points list; anything else closes the list. The form
        // state is reset to PENDING so that a later FINISHED is a change and gets through
        // distinctUntilChanged.
        case FINISHED:
          getView().hideCreateIssue();
          if (markupModeStore.currentItem() != null && markupModeStore.currentItem().getKind() == IssueType.Point) {
            viewerEvents.setListState(TwoPanelSelection.POINTS);
          } else {
            viewerEvents.setListState(TwoPanelSelection.NONE);
          }
          markupModeStore.setState(IssueStateHolder.IssueState.PENDING);
          break;
        default:
          break;
      }
    }
  }

  private void observeIssueFilters() {
    AppUtils.unsubscribeQuietly(actionSubscription);
        AppUtils.incrementSubscriptions();
        // The four panel selection streams are merged; only selections that hold an item go on to
        // applyFilterAction, which turns on the filter for that panel's type.
        actionSubscription = rx.Observable.merge(
            this.issueListPresenter.getSelectionStream(),
            this.rfiPresenter.getSelectionStream(),
            this.pointListPresenter.getSelectionStream(),
            this.fieldIssuePresenter.getSelectionStream())
            .ofType(TwoPanelSelection.class)
            .filter(TwoPanelSelection::hasItem)
            .compose(AppUtils.ioTransformer())
            .subscribe(this::applyFilterAction);
  }

  private void observeLoadingState() {
    // When online, switchMap swaps in an empty stream, so nothing reaches onLoadingError. When
    // offline, a LOADING state for a file with no offline copy is turned into LOADING_ERROR. A
    // LOADING state for a file with an offline copy is filtered out.
    addSubscription(appNetworkMonitor.observeOffline()
        .switchMap(this::getLoadingStream)
        .filter(this::isLoadingNotSelected)
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::onLoadingError));
  }

  private void observeAttachments() {
    // Each selected photo opens the photo pager; a null selection closes the full-screen photo.
    addSubscription(
        attachmentRepository.observeSelectedPhoto()
          .compose(AppUtils.mainThreadTransformer())
          .subscribe(this::showPhoto));
  }

  private void observeFileDefaults() {
    // Only the first saved-filter lookup for the first file emitted is used. An empty result loads
    // the default filters for the file name; a non-empty one becomes FALSE and is dropped, so
    // onDefaultFiltersAdded only logs when the defaults load reports true.
    addSubscription(viewerEvents.getFileSignal()
        .distinctUntilChanged()
        .ofType(FileEntity.class)
        .compose(AppUtils.mainThreadTransformer())
        .switchMap(this::getFileDataAvailability)
        .first()
        .switchMap(this::fetchFilterValues)
        .filter(added -> added)
        .subscribe(this::onDefaultFiltersAdded));
  }

  private void observeDataSourceUpdates() {
    AppUtils.unsubscribeQuietly(attachmentSubscription);
        AppUtils.incrementSubscriptions();
        // Only AttachmentEvent values reach onAttachmentTypeChanged, which clears the event once
        // handled.
        attachmentSubscription = dataSourceRepository.observeAttachmentEvents()
            .ofType(AttachmentEvent.class)
            .compose(AppUtils.mainThreadTransformer())
            .subscribe(this::onAttachmentTypeChanged);
  }

  /**
   * For each item type, the item list for the file is paired with a flag subject from
   * viewerEvents; onIssueCountLoaded decides from the two whether that type's filter changes.
   */
  private void observeIssueTypes() {
    observeIssueFilter(
        FilterItem.ItemType.Markup,
        viewerEvents.getMarkupVisible(),
        markupRepository.getMarkupsForFile(this.fileEntity));
    observeIssueFilter(
        FilterItem.ItemType.Rfi,
        viewerEvents.getRfiEnabled(),
        issueSyncManager.loadRfisForFile(fileEntity));
    observeIssueFilter(
        FilterItem.ItemType.Point,
        viewerEvents.getPointEnabled(),
        issueSyncManager.loadPoints(fileEntity));
    observeIssueFilter(
        FilterItem.ItemType.FieldIssue,
        viewerEvents.getMarkupEnabled(),
        issueSyncManager.loadFilteredFileIssues(fileEntity));
  }

  private void observePermissions() {
    // Emits after both the markup sync state and the markup filters for this file have arrived,
    // then on any change; a pair equal to the last one is dropped.
    addSubscription(rx.Observable.combineLatest(
        syncState.stateStream(),
        issueFilterRepository.fetchFilters(FilterListType.MARKUP,
            viewerEvents.getFileName()),
        Pair::new)
        .distinctUntilChanged()
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::onMarkupSyncState));
  }

  private void observeCalibration() {
    addSubscription(calibrationState.flowStates()
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::onCalibrationState));
  }

  /**
   * Calibration needed shows its prompt. FINISHED and READY both close the measurement tool and
   * return the list to NONE. Other flow states change nothing here.
   */
  private void onCalibrationState(MeasurementState.FlowState state) {
    if (isViewAttached()) {
      switch (state) {
        case CALIBRATION_REQUIRED:
          getView().showCalibrationRequired();
          break;
        case FINISHED:
        case READY:
          final TwoPanelSelection defaultState = TwoPanelSelection.NONE;
          getView().hideMeasurement();
          viewerEvents.setListState(defaultState);
          break;
      }
    }
  }

  private void observeMarkupStates() {
    // Each flow state goes to onMarkupFlowState, which reads the action being done from
    // markupStateManager.
    addSubscription(markupStateManager.getStateObservable()
        .compose(AppUtils.ioTransformer())
        .subscribe(this::onMarkupFlowState));
  }

  private void observeMarkupAvailability() {
    // Toolbar-open signals count only while a sheet is selected. fetchFilterIssues then drops them
    // during markup creation or editing, and a surviving value sets the exit-markup button's
    // visibility. switchMap lets a newer signal replace a lookup still pending.
    addSubscription(viewerEvents.getToolbarOpenSignal()
        .filter(this::isSheetLoaded)
        .compose(AppUtils.mainThreadTransformer())
        .switchMap(this::fetchFilterIssues)
        .filter(this::isViewAttachedBoolean)
        .subscribe(this::setMarkupEnabled));
  }

  /**
   * Only STARTED is handled: the markup is opened for editing and the flow is marked FINISHED
   * right away, without the ask-and-queue steps used by delete and status changes.
   */
  private void onEditMarkupState(MarkupSessionState.FlowState state, MarkupEntity markupEntity) {
    switch (state) {
      case STARTED:

        screenListener.onSignedOut();

        openMarkup(markupEntity);
        markupStateManager.emitState(MarkupSessionState.FlowState.FINISHED);

        break;
    }
  }

  /**
   * Two steps. STARTED records the markup id and asks the viewer through LMV_ASK_REQUEST. When the
   * flow later reaches SAVE_TO_QUEUE, the delete is queued with the session's request id, and
   * onMarkupDeleted then emits SAVED_TO_QUEUE.
   */
  private void onDeleteMarkupState(
      MarkupSessionState.FlowState state,
      MarkupEntity markupEntity,
      MarkupStatus status) {
    switch (state) {
      case STARTED:

        screenListener.onMarkupDeleted();
        // The id recorded here is what lets handleActionRequest show the deleted toast once the
        // DELETE_MARKUP action for this markup succeeds.
        markupStateManager.addMarkupId(markupEntity.getId());
        markupStateManager.emitState(MarkupSessionState.FlowState.LMV_ASK_REQUEST);

        break;
      case SAVE_TO_QUEUE:

        final String requestId = markupStateManager.getRequestId();
        markupRepository.deleteMarkup(markupEntity, requestId)
            .first()
            .compose(AppUtils.ioTransformer())
            .subscribe(deleted -> onMarkupDeleted(markupEntity, deleted),
                t -> Timber.e(t, "Delete markup failed"));

        break;
    }
  }

  /**
   * Used for both ARCHIVE and PUBLISH, in the same two steps as delete. The queued change carries
   * the new status and the file's latest version.
   */
  private void onMarkupStatusState(
      MarkupSessionState.FlowState state,
      MarkupEntity markupEntity,
      MarkupStatus status,
      MarkupStatus previousStatus) {
    switch (state) {
      case STARTED:

        screenListener.onMarkupStatusChanged(status, previousStatus);
        markupStateManager.addMarkupId(markupEntity.getId());
        markupStateManager.emitState(MarkupSessionState.FlowState.LMV_ASK_REQUEST);

        break;
      case SAVE_TO_QUEUE:

        final String requestId = markupStateManager.getRequestId();
        markupRepository.archiveMarkup(
            markupEntity, status, viewerEvents.getFile().getLatestVersion(), requestId)
            .first()
            .compose(AppUtils.ioTransformer())
            .subscribe(this::onMarkupStatusSaved,
                t -> Timber.e(t, "Updated status failed"));

        break;
    }
  }

  /**
   * Started only once the manifest is set, from onManifestLoaded or from syncManifest when the
   * manifest is already held, because onSheetSelected matches against manifest.sheets.
   */
  private void observeCurrentSheet() {
    AppUtils.unsubscribeQuietly(sheetSubscription);
        AppUtils.incrementSubscriptions();
        sheetSubscription = viewerEvents.getSheetSubject()
            .compose(AppUtils.mainThreadTransformer())
            .subscribe(this::onSheetSelected);
  }

  /**
   * Replaces any earlier subscription for the same panel, so calling it again for one panel does
   * not stack listeners.
   */
  private void observeFilterAction(
      TwoPanelSelection selection,
      rx.Observable<TwoPanelSelection> source) {
    AppUtils.unsubscribeQuietly(viewerActionSubscriptions.get(selection));
        final Subscription sub =  source
            .filter(TwoPanelSelection::hasItem)
            .compose(AppUtils.mainThreadTransformer())
            .subscribe(e -> dispatchAction(selection, e));
        viewerActionSubscriptions.put(selection, sub);
        addSubscription(sub);
  }

  /**
   * The item list is observed for the rest of the attach, and every emission re-checks the flag
   * against it.
   */
  private <T extends List> void observeIssueFilter(
      FilterItem.ItemType itemType, rx.subjects.BehaviorSubject<Boolean> loadingSubject,
      rx.Observable<T> observable) {
    addSubscription(observable
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(v -> onIssueCountLoaded(loadingSubject, itemType, v)));
  }

  private void observeFilterSelection() {
    // Filter stages go to onFilterEvent, which shows or hides the filter selection modal.
    addSubscription(filterState.observeState()
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::onFilterEvent));
  }

  /**
   * Three paths. With a manifest already held, only sheet observation restarts. Offline on the
   * latest version, a manifest is built from the stored sheets with no network call. Otherwise
   * selectManifest decides between the stored sheets and a fetch. Both error callbacks end in
   * handleManifestError.
   */
  private void syncManifest() {
    if (manifest == null) {
      Timber.d("GetManifest...");

      final FileEntity fileEntity = this.fileEntity;
          if(appNetworkMonitor.isOffline() && fileEntity.isLatestVersion()) {
            fileViewerManager.getSheets(this.fileEntity)
                  .first()
                  .map(Manifest::new)
                  .compose(AppUtils.mainThreadTransformer())
                  .subscribe(this::onManifestLoaded,
                      this::onManifestSyncError);
          } else {
            fileViewerManager.getSheets(fileEntity)
                .first()
                .switchMap(s -> selectManifest(fileEntity, s))
                .compose(AppUtils.mainThreadTransformer())
                .subscribe(this::onManifestLoaded,
                    this::onManifestError);
          }

    } else {
      observeCurrentSheet();
    }
  }

  private void syncVersions() {
    // Dispatches a version sync; the banner itself comes from the versions stream in
    // observeFileVersion.
    scheduleSync(
        fileViewerManager.syncFileVersions(fileEntity),
        "Versions");
  }

  private void syncFieldIssues() {
    // Field issues are synced only when ItemPermissions.canDelete passes for the viewer state and
    // preferences.
    if (ItemPermissions.canDelete(viewerEvents, this.userPreferences)) {
      scheduleSync(
          issueSyncManager.syncBaseIssues(IssueType.FieldIssue, fileEntity, false),
          "Field Issues");
    }
  }

  private void syncIssuePermissions() {
    // Re-runs on each change of the selected project or the offline flag. switchMap drops the
    // request made for the previous pair. Offline gives FALSE without a request; online enqueues a
    // sign-in action for the project's issue container.
    this.addSubscription(rx.Observable.combineLatest(
        permissionRepository.observeSelectedProjectEntity(),
        appNetworkMonitor.observeOffline(),
        Pair::new)
        .compose(AppUtils.ioTransformer())
        .switchMap(this::selectPermissionSource)
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(aBoolean -> Timber.d("Project issue permissions sync %s ",
            aBoolean ? "created" : "creation failed"),
            e -> Timber.e(e, "Error syncing issue permissions for current project")));
  }

  private void syncMarkups() {
    // Queues a status change for the file's markups, passing false, and logs the dispatch through
    // scheduleSync.
    String urn = fileEntity.getUrn();
    scheduleSync(markupRepository.queueStatusChange(urn, false), "Markups");
  }

  private void syncCallouts() {
    scheduleSync(calloutSyncManager.queueFile(fileEntity), "Callouts");
  }

  private void checkWebGlSupport() {
    // Blocks until the stored WebGL status is read. An unknown status counts as supported, so only
    // a known unsupported status shows the snackbar.
    WebGlSupportInfo webGlInfo =
        (WebGlSupportInfo) userPreferences.observeWebGlSupportedStatus().toBlocking().first();
    boolean supported = webGlInfo.isSupported() || webGlInfo.isUnknown();
    if (!supported) {
      getView().showSnackbar(R.string.no_webgl_dialog_message, false);
    }
  }

  public void openFieldIssues() {
    screenListener.onCancel();
    viewerEvents.setListState(TwoPanelSelection.FIELD_ISSUES);
  }

  private void observeSheetDelay() {
    // Only the first link opened in each one-second window gets through. Example: taps at 0.0 s,
    // 0.4 s and 1.2 s open files at 0.0 s and 1.2 s; the tap at 0.4 s is dropped.
    addSubscription(viewerEvents.getLinkedFileSignal()
        .throttleFirst(1L, TimeUnit.SECONDS)
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::openFile));
  }

  public void collapseIssuePanel() {
    // Commits the markup save state; any screen change comes from the state stream observed in
    // observePermissions.
    syncState.commitState();
  }

  public void refreshIssuePermissions() {
    // The sync state is reset before a new permission sync is started. Each call adds one more
    // subscription through addSubscription.
    syncState.resetState();
    syncIssuePermissions();
  }

  public void openSheets() {
    screenListener.onSheetsListOpened();
    viewerEvents.setListState(TwoPanelSelection.SHEETS_LIST);
  }

  public void openMarkups() {
    screenListener.onAttach();
    viewerEvents.setListState(TwoPanelSelection.MARKUPS_LIST);
  }

  public void openModelBrowser() {
    screenListener.onModelBrowserOpened();
    viewerEvents.setListState(TwoPanelSelection.MODEL_BROWSER);
  }

  public void startCalibration() {
    // Starts the calibration flow; onCalibrationState reacts to the states that follow.
    calibrationState.setFlowState(MeasurementState.FlowState.CALIBRATION_IN_PROGRESS);
  }

  public void clearMarkupMode() {
    if (this.isViewAttached()) {
      // With no view attached, nothing changes.
      viewerEvents.setScrolling(false);
    }
  }

  /**
   * Stored sheets are reused only when there is at least one and the first one's recorded file
   * version equals the file's latest version. If there are none, or the versions differ, the
   * manifest is fetched and its manifest field used.
   */
  private rx.Observable<Manifest> selectManifest(
      FileEntity fileEntity, List<SheetEntity> sheetList) {
    if (sheetList.size() > 0 &&
        fileEntity.getLatestVersion().equals((sheetList.get(0).getFileLatestVersion())))
      return rx.Observable.just(new Manifest(sheetList));
    return fileViewerManager.fetchManifest(fileEntity).map(response -> response.manifest);
  }

  /**
   * The folder pages passed in are not read: the current file is looked up again by its URN, so
   * reloadLatestFile reopens the file record as it is stored after the folder refresh.
   */
  private rx.Observable<FileEntity> fetchVersionsForFile(List items) {
    return fileViewerManager.findFileByUrn(fileEntity.getUrn());
  }

  /**
   * False when no sheet is selected and the file is not a normal file. For rvt files it is true
   * only when the stored manifest names a model-data URN that has not been downloaded yet.
   * Example: an rvt file whose manifest names a URN not on disk gives true, and the missing-data
   * bar is shown.
   */
  private Boolean needsManifestUpdate(FileEntity fileEntity) {
    if (!viewerEvents.hasSelectedSheet() && !fileEntity.isNormalFile()) {
      return false;
    }
    if ("rvt".equals(DocumentFileUtils.getFileExtension(fileEntity))) {
      final Manifest manifest = fileViewerManager.readBubbleData(fileEntity);
      if (manifest != null) {
        final String modelDataURN = manifest.getModelDataUrn();
        return modelDataURN != null &&
            !fileViewerManager.hasDownloadedFile(fileEntity, modelDataURN);
      }
    }
    return false;
  }

  /**
   * Saved filters for the file, looked up by its URN; observeFileDefaults uses an empty result as
   * the sign that defaults are still needed.
   */
  private rx.Observable<? extends List> getFileDataAvailability(FileEntity fileEntity) {
    return issueFilterRepository.fetchFiltersByText(fileEntity.getUrn());
  }

  private rx.Observable<Boolean> fetchFilterValues(List items) {
    return AppUtils.isEmptyCollection(items)
           ? issueFilterRepository.loadFilters(viewerEvents.getFileName())
           : rx.Observable.just(Boolean.FALSE);
  }

  /**
   * Started from onSheetSelected only when online parts and properties are on and a sheet is
   * selected; each new parts-available value updates markupsReady.
   */
  private void observeSheetReady() {
    AppUtils.unsubscribeQuietly(viewerSubscription);
        AppUtils.incrementSubscriptions();
        viewerSubscription = sheetStore.observePartsAvailable()
            .distinctUntilChanged()
            .compose(AppUtils.mainThreadTransformer())
            .subscribe(this::setMarkupsReady);
  }

  /**
   * Takes the first RENDERING_FINISHED. If the stream completes without one, LOADING_FINISHED is
   * emitted instead, and onRenderingStateChanged ignores it.
   */
  private void observeRenderingFinished() {
    viewerEvents.getSheetLoadState()
        .filter(loadState -> loadState == IssueViewerState.SheetLoadState.RENDERING_FINISHED)
        .firstOrDefault(IssueViewerState.SheetLoadState.LOADING_FINISHED)
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::onRenderingStateChanged);
  }

  private rx.Observable<IssueViewerState.SheetLoadState> getLoadingStream(Boolean offline) {
    return offline
           ? viewerEvents.getSheetLoadState()
           : rx.Observable.<IssueViewerState.SheetLoadState>empty();
  }

  /**
   * Uses the first offline record for the file. A null record is filtered out; combineLatest then
   * completes without emitting, so the bar is not updated. Otherwise it pairs "needs the model
   * data" with the offline flag for updatePageState, and does so again on each offline change.
   */
  private void observeSheetStatus() {
    AppUtils.unsubscribeQuietly(aecSubscription);
    AppUtils.incrementSubscriptions();
    aecSubscription =
        rx.Observable.combineLatest(
            fileViewerManager.findOfflineRecord(fileEntity)
                .first()
                .filter(e -> e != null)
                .map(this::needsManifestUpdate),
            appNetworkMonitor.observeOffline(),
            Pair::new)
            .compose(AppUtils.mainThreadTransformer())
            .filter(this::isViewAttachedPageStatePair)
            .subscribe(this::updatePageState);
  }

  /**
   * Stores the fetched model data under its URN, marks the file as not synced, then reopens it so
   * the viewer loads the new data.
   */
  private void onAecModelSaved(final String modelDataURN, final String itemUrl) {
    fileViewerManager.writeFileContent(fileEntity, modelDataURN, itemUrl);
    fileViewerManager.setFileSynced(fileEntity.getUrn(), false);
    Timber.d("AEC Model Data saved successfully");
    openFile(fileEntity);
  }

  private void onAecModelError(final Throwable error) {
    // Running the status check again shows the missing-data bar again after a failed retry.
    Timber.e("Error getting aec model data");
    observeSheetStatus();
  }

  private void loadRecentFiles() {
    // Pairs the other files of the folder (15 is passed as the count argument) with the offline
    // flag; each pair only makes the view rebuild its menu.
    addSubscription(rx.Observable.combineLatest(
        offlineFilesManager.getOtherFilesInFolder(fileEntity, 15),
        appNetworkMonitor.observeOffline(),
        Pair::new)
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::onRecentFilesLoaded,
            e -> Timber.e(e, "Failed to get recently viewed files")));
  }

  /**
   * Reads the list state once. The value is dropped while creating or editing a markup, so the
   * exit-markup button is not changed then; otherwise the sheet flag passes through.
   */
  private rx.Observable<Boolean> fetchFilterIssues(Boolean isSheetAvailable) {
    return viewerEvents.getListState()
        .first()
        .filter(s -> s != TwoPanelSelection.CREATE_MARKUP && s != TwoPanelSelection.EDIT_MARKUP)
        .map(s -> isSheetAvailable);
  }

  private void onDefaultFiltersAdded(Boolean aBoolean) {
    Timber.d("Default filter values added for urn %s ", viewerEvents.getFileName());
  }

  /**
   * Only RENDERING_FINISHED changes anything: the flag is set, the menu rebuilt, and the robot
   * controller's static lines hidden and pushpin scale updated.
   */
  private void onRenderingStateChanged(IssueViewerState.SheetLoadState sheetLoadState) {
    if (sheetLoadState == IssueViewerState.SheetLoadState.RENDERING_FINISHED) {
      renderingFinished = true;
      if (this.isViewAttached()) {
        this.getView().invalidateMenu();
      }
      RobotPointController.hideLines();
      RobotPointController.updatePushpinScale();
    }
  }

  private void onIssueCountLoaded(
      rx.subjects.BehaviorSubject<Boolean> loadingSubject,
      FilterItem.ItemType issueType,
      List issues) {
    // The subject must hold a value, as comparing it with a boolean unboxes it. Examples: flag
    // true with items, true != false, disables the type's filter; flag false with no items, false
    // != true, enables it; true with no items, or false with items, leaves it unchanged.
    Boolean isLoading = loadingSubject.getValue();
    if (isLoading != issues.isEmpty()) {
      viewerEvents.setFilterEnabled(issueType, !isLoading);
    }
  }

  private void onCalloutEvent(Pair<IssueViewerState.CalloutTrigger, CalloutWrapperEntity> pair) {
    if (this.isViewAttached()) {
      IssueViewerState.CalloutTrigger trigger = pair.first;
      CalloutWrapperEntity callout = pair.second;
      // Any open callout is hidden first, so at most one is shown. OPEN then acts on the callout's
      // target, and CLICK shows the callout for the current file.
      this.getView().hideCallout();

      switch (trigger) {
        case OPEN:
          onCalloutOpened(callout);
          break;
        case CLICK:
          getView().showCallout(callout, fileEntity);
          break;
      }
    }
  }

  private void onCalloutOpened(CalloutWrapperEntity callout) {
    switch (callout.getType()) {
      case CALLOUT_TYPE_FILE:
        openFileInView(callout.getFile());
        break;
      case CALLOUT_TYPE_LINK:
        // Only a link that is not null or empty is opened, after DocUtils.ensureHttpScheme.
        final String link = callout.getLink();
        if (!AppUtils.isNullOrEmpty(link)) {
          getView().openUrl(DocUtils.ensureHttpScheme(link));
        }
        break;
      case CALLOUT_TYPE_SHEET:
        openSheet(callout.getSheet());
        break;
    }
  }

  private void openFileInView(final FileEntity fileEntity) {
    if (isViewAttached()) {
      // A file can be opened when online, or offline when it has an offline copy.
      final boolean canView = !appNetworkMonitor.isOffline() ||
              AppUtils.isTrue(fileEntity.getOfflineCopy());
      if (canView) {
        FileViewerManager.ViewerType viewerType = fileViewerManager.getViewerType(fileEntity);
        screenListener.onMessage(viewerType.getLabel());
        // WEB and PHOTO open in the external file viewer, LMV reopens in this viewer through
        // openFile, and any other type is downloaded and handed to a file provider.
        switch (viewerType) {
          case WEB:
            // fall through
          case PHOTO:
            getView().startFileViewer(fileEntity);
            break;
          case LMV:
            openFile(fileEntity);
            break;
          default:
            downloadFile(fileEntity);
            break;
        }
      } else if (!userPreferences.isShowedFirstOfflineFileViewMessage()) {
        getView().showNotAvailableOffline();
        userPreferences.setShowedFirstOfflineFileViewMessage(true);
      }
    }
  }

  private void openSheet(final SheetEntity sheet) {
    // A false result means the sheet's data is not available and shows the offline retry error. A
    // failure shows the same error.
    sheetDownloadUseCase.loadSheetSingle(sheet).compose(AppUtils.mainThreadTransformer()).first().subscribe(
        this::onOfflineAvailability, this::onOfflineCheckFailure);
  }

  private void downloadFile(final FileEntity fileEntity) {
    if (isViewAttached()) {
      // The loading indicator is cleared in both onFileDownloaded and onFileLoadError, so it does
      // not stay on after either result.
      getView().setLoading(true);
    }
    fileViewerManager.getFile(fileEntity).first().compose(AppUtils.mainThreadTransformer())
        .subscribe(this::onFileDownloaded, e -> onFileLoadError(fileEntity, e));
  }

  private void handleActionRequest(ActionEventBus.ActionEvent action) {
    ActionType type = action.getActionType();
    switch (type) {
      case SYNC_MARKUPS:
        // A missing extra counts as false, since AppUtils.isTrue is given the value as it is.
        boolean pullToRefresh = AppUtils.isTrue((Boolean) action.getExtra("PULL_TO_REFRESH"));
        viewerEvents.setToggleState(new IssueViewerState.ToggleState(true, pullToRefresh));
        break;
      case CREATE_MARKUP:
      case UPDATE_MARKUP:
        publishMarkupSelection(action);
        break;
      // The deleted toast needs all three: the action succeeded, the markup id was recorded by
      // onDeleteMarkupState, and it was the last recorded id. Example: with ids a and b recorded,
      // deleting a shows nothing; deleting b empties the set and shows the toast.
      case DELETE_MARKUP:
        publishMarkupSelection(action);
        MarkupEntity markupEntity = (MarkupEntity) action.getExtra("MARKUP_ENTITY");
        boolean markupDeleted = action.isSuccess();
        if (markupDeleted
            && markupStateManager.containsMarkupId(markupEntity.getId())) {
          markupStateManager.removeMarkupId(markupEntity.getId());
          boolean noMarkupIds = markupStateManager.hasNoMarkupIds();
          if (noMarkupIds && isViewAttached()) {
            this.getView().showMarkupDeletedToast();
          }
        }
        break;
    }
  }

  private void publishMarkupSelection(ActionEventBus.ActionEvent action) {
    // A null markup extra publishes nothing. Otherwise the markup is serialised with Gson and
    // published as a ViewState together with the request id.
    MarkupEntity entity = (MarkupEntity) action.getExtra("MARKUP_ENTITY");

    String requestId = (String) action.getExtra("REQUEST_ID");
    if (entity != null) {
      String markupJson = AppUtils.getGson().toJson(entity);
      viewerEvents.setViewState(new ViewState(markupJson, true, requestId));
    }
  }

  private void onMarkupFlowState(MarkupSessionState.FlowState state) {
    MarkupEntity markupEntity;
    MarkupStatus status, previousStatus;

    // No current action means the state is ignored. EDIT, ARCHIVE/PUBLISH and DELETE each go to
    // their own handler, which picks what to do from the flow state.
    final MarkupFlowState flowState = markupStateManager.getAction();

    if (flowState != null) {
      markupEntity = flowState.getMarkup();
      status = flowState.getStatus();
      previousStatus = flowState.getPreviousStatus();

      final MarkupStatusAction markupAction = flowState.getAction();

      switch (markupAction) {
        case EDIT:
          onEditMarkupState(state, markupEntity);
          break;
        case ARCHIVE:
          //fall through
        case PUBLISH:
          onMarkupStatusState(state, markupEntity, status, previousStatus);
          break;
        case DELETE:
          onDeleteMarkupState(state, markupEntity, status);
          break;
      }
    }
  }

  /**
   * Offline gives FALSE without contacting anything. Online, a sign-in action is enqueued with the
   * project's issue container id and project id.
   */
  private rx.Observable<Boolean> selectPermissionSource(Pair pair) {
    final ProjectEntity projectEntity = (ProjectEntity) pair.first;
    return ((Boolean) pair.second)
           ? rx.Observable.just(Boolean.FALSE)
           : loginManager.enqueueSignInAction(projectEntity.getIssueContainerId(), projectEntity.getId());
  }

  private void onMarkupSelectionChanged(MarkupSelectionMode selectionMode) {
    // The id must not be null, since equals is called on it.
    String id = selectionMode.getSelectedMarkupId();
    // Deselecting from inside the viewer, with a sheet selected and markup sync not busy, stops
    // scrolling.
    if (viewerEvents.hasSelectedSheet() && id.equals("$$$_NO_SELECTION") && selectionMode.isInternal()
        && !syncState.isBusy()) {
      viewerEvents.setScrolling(false);
    }
    if(!id.equals("$$$_NO_SELECTION")) {
      if (selectionMode.isInternal()) {
        Timber.d("handleMarkupSelection, select markup, id = %s", id);
        boolean sameMarkup = id.equals(lastMarkupSelection);
        // Another markup picked from inside the viewer after launch closes the list. Picking the
        // same markup again keeps it.
        if (!sameMarkup && viewerLaunched) {
          viewerEvents.setListState(TwoPanelSelection.NONE);
        }
      }
    }
    // Stored for every event, no-selection included, so after a deselect the same id counts as
    // new.
    lastMarkupSelection = id;
  }

  private void onSheetSelected(final SheetEntity selectedSheet) {
    SheetEntity sheet = null;
    if (selectedSheet != null) {
      // manifest must be loaded before sheets are selected. It is matched against the manifest's
      // sheets by the same key findSheetByGuid reads.
      sheet = SheetUtils.findSheetByGuid(manifest.sheets, selectedSheet.getUrn());
    }
    // A selected sheet that is not in the manifest is ignored.
    if (sheet != null) {
      if (userPreferences.isPartsAndPropertiesOnlineEnabled()) {
        if (viewerEvents.hasSelectedSheet()) {
          observeSheetReady();
        }
      }
      // Changing to a different sheet after launch closes the list. The first sheet, with
      // selectedSheetId still null, does not.
      if (selectedSheetId != null &&
          !selectedSheetId.equals(sheet.getGuid()) && viewerLaunched) {
        viewerEvents.setListState(TwoPanelSelection.NONE);
      }
      selectedSheetId = sheet.getGuid();
      if (isViewAttached()) {
        getView().invalidateMenu();
      }
    }
  }

  private void onViewerAction(TwoPanelSelection listState) {
    if (this.isViewAttached()) {
      // Only the listed modes show a tool. For NONE, the panel-closed layout is applied when the
      // panel is already closed, since no panel-state event would arrive to do it.
      switch (listState.getSelectionMode()) {
        case CREATE_MARKUP:
          //fall through
        case EDIT_MARKUP:
          this.getView().showCreateMarkup();
          this.getView().setExitMarkupVisible(false);
          break;
        case MEASUREMENT:
          this.viewerEvents.setScrolling(false);
          this.getView().showMeasurement();
          break;
        case SELECT_PUSHPIN_LOCATION:
          this.getView().showCreateIssue();
          break;
        case PICK_POINT:
          this.getView().showCreateIssue();
          // Sets the static flag the robot controller reads to tell that a point pick is waiting.
          RobotPointController.pickPending = true;
          break;
        case NONE:
          if (viewerEvents.isClosed()) {
            onViewerState(new Pair<>(IssueViewerState.PanelState.CLOSED, listState));
          }
          break;
        default:
          break;
      }
    }
  }

  private void openMarkup(MarkupEntity markupEntity) {
    // The markup is stored before any sheet change, so the editing step can use it.
    this.markupStateManager.setMarkup(markupEntity);

    final FileEntity file = viewerEvents.getFile();
    final String currentSheetFile = file.getFileName();
    final MarkupAttributes markupAttributes = markupEntity.getAttributes();
    final boolean editExternal = file.getParentFolderType() == FolderType.Normal;
    // Only files in Normal folders may need a sheet switch. If the markup's sheet differs from the
    // current one, the matching manifest sheet is loaded, or sheet 0 when none matches, and the
    // result goes to onSheetChangeResult. Otherwise editing starts at once.
    if (editExternal) {
      final boolean switchSheet =
          currentSheetFile != null && SheetUtils.isSheetMismatch(
              markupAttributes, viewerEvents.getCurrentSheet(), currentSheetFile);
      if (switchSheet) {
        final SheetEntity mismatchedSheet =
            SheetUtils.findSheetByIdentifier(
                manifest.sheets,
                markupAttributes,
                currentSheetFile);
        sheetDownloadUseCase.loadSheetSingle(
            mismatchedSheet != null ? mismatchedSheet : manifest.sheets.get(0))
            .first().compose(AppUtils.mainThreadTransformer()).subscribe(
            s -> onSheetChangeResult(mismatchedSheet, markupEntity, s),
            this::onOfflineCheckError);
      } else {
        // The initialized flag later makes onMarkupSyncState choose the "updated" message instead
        // of "created".
        this.markupStateManager.setInitialized(true);
        viewerEvents.setListState(TwoPanelSelection.EDIT_MARKUP);
      }
    } else {
      this.markupStateManager.setInitialized(true);
      viewerEvents.setListState(TwoPanelSelection.EDIT_MARKUP);
    }
  }

  private void onSheetChangeResult(SheetEntity sheet, MarkupEntity markupEntity, Boolean changed) {
    // A failed change is only logged. A successful one marks the session saved, which
    // onViewerState reads to keep the split layout.
    if (!changed && isViewAttached()) {
      Timber.e("Can't change sheet to sheet %s", sheet);
    } else if (changed) {
      markupStateManager.setSaved(true);
      Timber.d("Sheet changed on edit markup id %s", markupEntity.getId());
    }
  }

  private void showPhoto(final PhotoAttachment attachment) {
    if (this.isViewAttached()) {
      if (attachment != null) {
        getView().showPhotoPager(attachment);
      } else {
        this.getView().hideFullScreenPhoto();
      }
    }
  }

  private void onLoadingError(IssueViewerState.SheetLoadState sheetLoadState) {
    // Setting LOADING_ERROR moves the state off LOADING, so observeLoadingState does not fire
    // again for the same load.
    viewerEvents.setSheetLoadState(IssueViewerState.SheetLoadState.LOADING_ERROR);
    if (this.isViewAttached()) {
      getView().applySort(ChangeEvents.ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
    }
  }

  void showInactiveLayout(Context context){
        // Shows the layout-inactive message through the robot controller's static helper.
        RobotPointController.showMessageRes(context, R.string.layout_inactive);
  }

  private void onFileNavigation(Pair<FileNavigator.Direction, FileEntity> pair) {
    FileNavigator.Direction direction = pair.first;
    FileEntity file = pair.second;

    switch (direction){
      case PREVIOUS:
      case NEXT:
        openFile(file);
        break;
    }
  }

  private void onFileDownloaded(final File file) {
    if (isViewAttached()) {
      getView().setLoading(false);
    }
    // A null file shows the generic error. Otherwise, with a view attached, the file goes to a
    // file provider and whether anything launched is reported to screenListener.
    if (file != null) {
      if (isViewAttached()) {
        final boolean launched = getView().openWithFileProvider(file);
        screenListener.onVisibilityChanged(launched);
      }
    } else {
      ErrorReporter.presentError(this, null, R.string.error_generic_message,
                                 ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
    }
  }

  private void onFileLoadError(FileEntity fileEntity, Throwable throwable) {
    Timber.e(throwable, "Error loading file object name %s", fileEntity.getFileName());
    if (isViewAttached()) {
      getView().setLoading(false);
    }
    // HTTP 403 shows the forbidden-document message; every other error shows the generic one.
    if (NetworkUtils.isHttpStatus(throwable, 403)) {
      ErrorReporter.presentError(this, throwable, R.string.error_forbidden_document,
                                 ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
    } else {
      ErrorReporter.presentError(this, throwable, R.string.error_generic_message,
                                 ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
    }
  }

  private void openFile(FileEntity fileEntity) {
    // Nothing happens without a view: the file is not set in viewerEvents either.
    if (this.isViewAttached()) {
      viewerEvents.setFile(fileEntity);
      getView().onFileSelected(fileEntity);
    }
  }

  // Refreshes the parent folder, then reopens the current file from local storage.
  public void reloadLatestFile() {
    // The folder, its pages and the file lookup each take only their first result, and openFile
    // then reloads only if a view is attached.
    offlineFilesManager.getFolderById(fileEntity.getParentFolderUrn())
        .first()
        .switchMap(offlineFilesManager::getAllFolderPages)
        .switchMap(this::fetchVersionsForFile)
        .first()
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(this::openFile);
  }

  public void hideLoadingIndicator() {
    this.getView().setLoading(false);
  }

  private void onFilterEvent(FilterViewModel.FilterStage event) {
    // A null stage is ignored. FILTER_NOT_OPENED hides the filter modal, and both selection stages
    // show it.
    if (event != null) {
      switch (event) {
        case FILTER_NOT_OPENED:
          getView().hideTopModal(TopModalType.FILTER_SELECTION_LIST);
          break;
        case FILTER_SELECTED:
          // fall through
        case FILTER_SELECTION:
          getView().showTopModal(TopModalType.FILTER_SELECTION_LIST);
          break;
      }
    }
  }

  private void onMarkupStatusSaved(Boolean aBoolean) {
    // Moves the flow to SAVED_TO_QUEUE once the status change is queued.
    markupStateManager.emitState(MarkupSessionState.FlowState.SAVED_TO_QUEUE);
    Timber.d("Update status success");
  }

  private void onMarkupDeleted(MarkupEntity markupEntity, Boolean deleted) {
    // If the deleted markup is the selected one on a selected sheet, scrolling stops. Either way
    // the flow moves to SAVED_TO_QUEUE.
    if (viewerEvents.hasSelectedSheet() && viewerEvents.getSelectedMarkupId().equals(markupEntity.getId())) {
      viewerEvents.setScrolling(false);
    }
    markupStateManager.emitState(MarkupSessionState.FlowState.SAVED_TO_QUEUE);
    Timber.d("Delete markup success");
  }

  private void onMarkupSyncState(Pair<MarkupStateHolder.MarkupState, List<FilterDataEntity>> pair) {
    MarkupStateHolder.MarkupState state = pair.first;
    List<FilterDataEntity> criteria = pair.second;

    if (isViewAttached()) {
      switch (state) {
        // Save done: closes the markup panel and list, and puts the state back to PENDING so the
        // next FINISHED is a change for distinctUntilChanged.
        case FINISHED:
          getView().hideCreateMarkup();
          viewerEvents.setListState(TwoPanelSelection.NONE);
          syncState.setState(MarkupStateHolder.MarkupState.PENDING);
          viewerEvents.setScrolling(false);
          break;

        // The saved markup is run through the file's markup filters. An empty result gives the
        // "created with filter" message. Otherwise the message is "updated" when the session was
        // initialized by openMarkup, and "created" when not. The state then moves on to FINISHED,
        // the case above.
        case NOTIFY_MESSAGE:
          List<FilterCriteria> filteredCriteria =
              issueFilterRepository.applyFilters(
                  Collections.<FilterCriteria>singletonList(syncState.markupEntity()), criteria);
          int savedMessageId = markupStateManager.isInitialized()
              ? R.string.markup_updated
              : R.string.markup_created;
          final int messageId =
              AppUtils.isEmptyCollection(filteredCriteria)
              ? R.string.markup_created_with_filter
              : savedMessageId;
          getView().showToast(messageId);
          syncState.setState(MarkupStateHolder.MarkupState.FINISHED);
          break;
      }
    }
  }

  /**
   * Hides the older-version bar straight away and keeps onVersionsLoaded from showing it again
   * until the next attach.
   */
  public void setPendingSelection() {
   this.pendingSelection = true;
   if (isViewAttached()) {
     this.getView().setOlderVersionBarVisibility(false, false);
   }
  }

  private void setDataPending(final Boolean value) {
    // Needs a view attached; observeRenderingPending filters out values that come without one.
    this.dataPending = value;
    this.getView().invalidateMenu();
  }

  private void setMarkupsReady(final Boolean value) {
    markupsReady = value;
    if (this.isViewAttached()) {
      this.getView().invalidateMenu();
    }
  }

  /**
   * The first entry of the list is taken as the latest version, and an empty list changes nothing.
   * Example: current revision 2, first entry 3, no pending selection and no markup being edited
   * gives showBanner true; the offline flag is passed along as it is.
   */
  private void onVersionsLoaded(Tuple tuple) {
    List<FileVersionEntity> versions = (List<FileVersionEntity>) tuple.value1;
    boolean isEditingMarkup = (Boolean) tuple.value2;
    boolean offline = (Boolean) tuple.value3;
    if (!AppUtils.isEmptyCollection(versions)) {
      FileVersionEntity latestVersion = versions.get(0);
      boolean latest = Objects.equals(
          fileEntity.getCurrentVersion().getRevisionNumber(),
          latestVersion.getRevisionNumber()
      );
      if (isViewAttached()) {
        boolean showBanner = !latest && !pendingSelection && !isEditingMarkup;
        getView().setOlderVersionBarVisibility(showBanner, offline);
      }
    }
  }

  /**
   * Only rebuilds the view's menu; the files themselves are not shown here.
   */
  private void onRecentFilesLoaded(Pair<List<FileEntity>, Boolean> fileEntities) {
    List<FileEntity> files = fileEntities.first;
    Boolean showMore = fileEntities.second;
    if (!showMore) {
      files.size();
    }
    if (isViewAttached()) {
      this.getView().invalidateMenu();
    }
  }

  private void onManifestLoaded(Manifest manifest) {
    Timber.d("Viewer syncFileManifest - onNext");
    // Stored before observeCurrentSheet, because onSheetSelected reads manifest.sheets as soon as
    // a sheet arrives.
    this.manifest = manifest;
    viewerEvents.setViewer(manifest);
    observeCurrentSheet();
    // findInitialSheet returns null when the manifest has no sheets or the viewable guid matches
    // nothing; then no sheet is loaded, but the model-data status check still runs.
    SheetEntity initialSheet = findInitialSheet();
    if (initialSheet != null) {
      sheetDownloadUseCase.loadSheet(initialSheet);
    }
    observeSheetStatus();
  }

  private void onManifestError(Throwable error) {
    handleManifestError(fileEntity, error);
  }

  private void onManifestSyncError(Throwable error) {
    handleManifestError(fileEntity, error);
  }

  private void handleManifestError(FileEntity fileEntity, Throwable error) {
    // The viewer container is hidden on any manifest error. UnknownHostException shows the offline
    // retry message; other errors are logged and reported as a manifest sync failure.
    Timber.d("Viewer syncFileManifest - error: %s", error.getMessage());
    if (this.isViewAttached()) {
      this.getView().setViewerContainerVisible(false);
    }
    if (error instanceof UnknownHostException) {
      Timber.i(error, "Unable to sync manifest, file: %s ", fileEntity);
      if (isViewAttached()) {
        getView().applySort(ChangeEvents.ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
      }
    } else {
      Timber.e(error, "Unable to sync manifest, file: %s ", fileEntity);
      ErrorReporter.presentError(this, error, R.string.error_sync_manifest,
                                 ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
    }
  }

  private SheetEntity findInitialSheet() {
    // Order of choice: the file's viewable guid, then the first 3D sheet, then sheet 0. A guid
    // that matches nothing returns null without trying the others. Example: sheets [2D A, 3D B, 3D
    // C] with no guid give B.
    if (this.fileEntity.getViewableGuid() != null) {
      return SheetUtils.findSheetByGuid(manifest.sheets, fileEntity.getViewableGuid());
    }

    // Open the first 3D sheet by default
    for (final SheetEntity s : manifest.sheets) {
      if (s.isThreeD()) {
        Timber.i("opening 3D sheet:%s", s.getTitle());
        return s;
      }
    }

    // An empty manifest reports an error and returns null, so no sheet loads.
    if (manifest.sheets.size() == 0) {
      Timber.e("error no default sheet 0 in Manifest");
      ErrorReporter.presentError(this, null, R.string.error_sync_manifest,
                                 ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
      return null;
    }
    Timber.i("opening default sheet 0:%s", manifest.sheets.get(0).getTitle());
    return manifest.sheets.get(0);
  }

  private rx.Observable<Pair<IssueViewerState.PanelState, TwoPanelSelection>> pairWithState(
      IssueViewerState.PanelState panelState) {
    // Reads the list state once per panel state, so only panel changes trigger onViewerState, not
    // list changes.
    return this.viewerEvents.getListState()
        .first()
        .map(selection -> new Pair<>(panelState, selection));
  }

  /**
   * This helper and the similar ones below ignore their argument; each exists only to fit a
   * filter's value type.
   */
  private Boolean isViewAttachedPair(Pair<IssueViewerState.PanelState, TwoPanelSelection> pair) {
    return this.isViewAttached();
  }

  private Boolean isViewAttachedFlag(Boolean tab) {
    return this.isViewAttached();
  }

  private Boolean isLoadingNotSelected(IssueViewerState.SheetLoadState state) {
    // Holds only for LOADING on a file with no offline copy.
    return state == IssueViewerState.SheetLoadState.LOADING && !AppUtils.isTrue(fileEntity.getOfflineCopy());
  }

  /**
   * The signal's value is ignored; only whether a sheet is selected counts.
   */
  private Boolean isSheetLoaded(Boolean aBoolean) {
    return this.viewerEvents.hasSelectedSheet();
  }

  private Boolean isViewAttachedPageStatePair(Pair<Boolean, Boolean> pair) {
    return this.isViewAttached();
  }

  private Boolean isViewAttachedBoolean(Boolean aBoolean) {
    return this.isViewAttached();
  }

  private Boolean isViewAttachedVoid(MarkupSelectionMode selectionMode) {
    return this.isViewAttached();
  }

  private Boolean saveFileRecord(final FileEntity fileEntity, final String projectId) {
    // The record holds the file URN, the project id and the current time as the view time; the
    // method always returns TRUE once the record is handed to the folder store.
    FileAdditionalInfoEntity recentlyViewedRecord = FileAdditionalInfoEntity
        .newBuilder()
        .setFileUrn(fileEntity.getUrn())
        .setViewTime(System.currentTimeMillis())
        .setProjectId(projectId)
        .build();
    offlineFilesManager.saveFileAdditionalInfo(recentlyViewedRecord);
    return Boolean.TRUE;
  }

  private void updatePageState(Pair<Boolean, Boolean> sheetShouldUpdate) {
    // First value: the model data is missing; second: the offline flag. Both go straight to the
    // bar's visibility call.
    boolean decoratorShow = sheetShouldUpdate.first;
    boolean showSyncButton = sheetShouldUpdate.second;
    this.getView().setAecModelDataMissingVisibility(decoratorShow, showSyncButton);
  }

  private void onOfflineAvailability(Boolean dataAvailable) {
    // A false answer with a view attached shows the offline retry error; true does nothing.
    if (!dataAvailable && this.isViewAttached()) {
      this.getView().applySort(ChangeEvents.ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
    }
  }

  private void onOfflineCheckError(Throwable throwable) {
    Timber.e(throwable, "Couldn't get offline data availability, assuming data not available");
    // A failed check shows the offline error only while offline; online it is only logged.
    if (isViewAttached() && appNetworkMonitor.isOffline()) {
      this.getView().applySort(ChangeEvents.ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
    }
  }

  private void onOfflineCheckFailure(Throwable throwable) {
    Timber.e(throwable, "Couldn't get offline data availability. assuming data not available");
    // Unlike onOfflineCheckError, this shows the offline error whatever the network state.
    if (this.isViewAttached()) {
      this.getView().applySort(ChangeEvents.ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
    }
  }

  private void applyFilterAction(TwoPanelSelection listState) {
    // RFIS, POINTS and FIELD_ISSUES each turn on their own filter type. Other modes, ISSUES
    // included, change no filter.
    switch (listState.getSelectionMode()) {
      case RFIS:
        viewerEvents.applyFilter(new FilterItem(FilterItem.ItemType.Rfi, true));
        break;
      case POINTS:
        viewerEvents.applyFilter(new FilterItem(FilterItem.ItemType.Point, true));
        break;
      case FIELD_ISSUES:
        viewerEvents.applyFilter(new FilterItem(FilterItem.ItemType.FieldIssue, true));
        break;
    }
  }

  private void dispatchAction(TwoPanelSelection listState, TwoPanelSelection other) {
    // The selected item is not used; the list state is set to the panel's own selection.
    viewerEvents.setListState(listState);
  }

  /**
   * Fills the shared role list shown by the role picker: "none" first, then the roles used by the
   * project's points, then the plus row that adds a role. A list already filled is kept, so a
   * role added in this session stays.
   */
  public void loadRoles(Context context) {
    fillPickList(context, RobotPointController.pointRoles, true);
  }

  /** Same as loadRoles, for the point types. */
  public void loadPointTypes(Context context) {
    fillPickList(context, RobotPointController.pointTypes, false);
  }

  /**
   * A new list starts as [none, plus]. Each name found is inserted at size - 1, just before the
   * plus row. Example: [none, +] with found [A, B] becomes [none, A, +] and then [none, A, B, +].
   * The database query blocks until its first result.
   */
  private void fillPickList(Context context, List<String> list, boolean roles) {
    final String plus = context.getString(R.string.plus_sign);
    if (list.isEmpty()) {
      list.add(context.getString(R.string.pick_list_none));
      list.add(plus);
    }
    DatabaseHelper database =
        ((BimLayoutApplication) context.getApplicationContext()).getAppComponent().databaseHelper();
    // The queries leave out what the list already holds, so only new names are added, before
    // the plus row.
    List<String> found = (roles ? database.getPointRoles() : database.getPointTypes())
        .toBlocking().first();
    for (String name : found) {
      list.add(list.size() - 1, name);
    }
  }

  /**
   * Draws the robot, the measured position and the target again on the viewer, after the
   * position was moved by an offset.
   */
  public void refreshPosition() {
    // Does nothing until a controller with a renderer exists. It passes the computed model
    // position, the measured northing, easting and altitude, and the target's north, east and
    // elevation.
    if (robotController != null && robotController.renderer != null) {
      robotController.renderer.updateStakeout(
          RobotPointController.computedX, RobotPointController.computedY, RobotPointController.computedZ,
          RobotPointController.currentNorthing, RobotPointController.currentEasting, RobotPointController.altitude,
          RobotPointController.targetNorth, RobotPointController.targetEast, RobotPointController.targetElevation);
    }
  }

  /** The altitude of the measured position changed: draw it again. */
  public void refreshElevation() {
    refreshPosition();
  }

  /**
   * Same effect as refreshPosition, through refreshElevation.
   */
  public void onAltitudeChanged() {
    refreshElevation();
  }

  /** Redraws the position and asks the viewer's panels to refresh. */
  public void refreshView() {
    refreshPosition();
    // The refresh request goes through viewerEvents, so every panel observing it updates.
    viewerEvents.requestRefresh();
  }

  /**
   * Moves the measured position horizontally by distance along azimuth (degrees from north).
   * -99999 marks a value not given, and then nothing moves.
   */
  public void applyOffset(double distance, double azimuth) {
    if (distance == -99999 || azimuth == -99999) {
      return;
    }
    // The cosine gives the north part and the sine the east part. Example: distance 10 at azimuth
    // 0 adds 10 to northing; at 90 it adds about 10 to easting and about 0 to northing. Only these
    // two static fields change; altitude stays.
    double radians = RobotPointController.degreesToRadians(azimuth);
    RobotPointController.currentNorthing += distance * Math.cos(radians);
    RobotPointController.currentEasting += distance * Math.sin(radians);
    refreshPosition();
  }

  /** The create-point form's offsets: azimuth first, then the distance. */
  public void updateOffsets(double azimuth, double distance) {
    applyOffset(distance, azimuth);
  }

  /** Ends a pushpin placement or point pick that is under way. */
  public void cancelPointPlacement() {
    // Both static robot flags are cleared. The list is closed only when it is in one of the two
    // placement states, so any other panel that is open stays as it is.
    RobotPointController.isActive = false;
    RobotPointController.pickPending = false;
    TwoPanelSelection state = viewerEvents.getListStateValue();
    if (state == TwoPanelSelection.PICK_POINT || state == TwoPanelSelection.SELECT_PUSHPIN_LOCATION) {
      viewerEvents.setListState(TwoPanelSelection.NONE);
    }
  }

  public void startMeasuring() {
    // Does nothing when no robot controller has been created yet; stopMeasuring below works the
    // same way.
    if (robotController != null) {
      robotController.measure();
    }
  }

  public void stopMeasuring() {
    if (robotController != null) {
      robotController.stopMeasuring();
    }
  }

  /** Called for each model load: forgets what the previous model reported. */
  public void resetState() {
    // Only these per-model flags are cleared; the manifest, the file, viewerLaunched and
    // pendingSelection are left as they are.
    renderingFinished = false;
    markupsReady = false;
    dataPending = false;
    lastMarkupSelection = null;
    selectedSheetId = null;
  }

  @Override
  public void detachView() {
    // Cancels the ten field subscriptions before the base detach. The static instance and
    // robotController are kept, so other screens can still reach them.
    viewerActionSubscriptions.clear();
    AppUtils.unsubscribeEach(
        loadingSubscription,
        sheetSubscription,
        fileSubscription,
        actionSubscription,
        sheetSelectSubscription,
        viewerSubscription,
        attachmentSubscription,
        calloutSubscription,
        renderingSubscription,
        aecSubscription);
    super.detachView();
  }

  private void onSyncError(Throwable throwable) {
    Timber.e("Error during syncData");

    // Unknown-host and SSL errors are only logged; any other sync error is shown to the user.
    if (!AppUtils.isUnknownHostError(throwable) && !(throwable instanceof SSLException)) {
      ErrorReporter.presentError(
          this, throwable, R.string.error_generic_message,
          ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
    }
  }

  private void scheduleSync(final rx.Observable<Boolean> syncTrigger, final String syncType) {
    // Each emission is only logged with its sync type; errors go to onSyncError.
    addSubscription(syncTrigger
        .compose(AppUtils.mainThreadTransformer())
        .subscribe(result -> Timber.d("Sync dispatched, type = %s", syncType), this::onSyncError));
  }

  private void onAttachmentTypeChanged(AttachmentEvent event) {
    if (isViewAttached()) {
      // Document events open the file in the view and Oss events open the object URL by name. The
      // event is then cleared so it is not handled again. With no view attached it is left in
      // place.
      switch (event.getType()) {
        case Document:
          final DocumentAttachment documentEvent = (DocumentAttachment) event;
          getView().onFileSelected(documentEvent.getFile());
          break;
        case Oss:
          final OssAttachment ossEvent = (OssAttachment) event;
          getView().openFile(ossEvent.getObjectUrl(), ossEvent.getFileName());
          break;
      }
      dataSourceRepository.setAttachmentEvent(null);
    }
  }

  private void setMarkupEnabled(Boolean flag) {
    // Called only after observeMarkupAvailability's attachment filter, which is why there is no
    // view check here.
    getView().setExitMarkupVisible(flag);
  }
}
