/*
 * Drives the create-content overlay of a document viewer. It merges reactive streams from the
 * viewer, markup, issue form, measurement and project state into button visibility and selection
 * flags on the view, and turns button clicks into state changes and listener calls. attachView
 * must run first: it wires each stream through addSubscription and starts the sheet list load.
 * Layout measurements cached by onViewMeasured feed the landscape offset math that keeps the sheet
 * navigation on screen as the side panel moves. The loaded sheet list and the viewer's current
 * sheet together drive the previous/next sheet buttons, the position label and sheet changes.
 */
package com.evrinex.bim.docs.ui.viewer.create.createcontent;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.FileNavigator;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.FeatureUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

public class CreateContentPresenter extends BasePresenter<CreateContentMvpView> {

  /**
   * Target files handed to the file navigator with the NEXT and PREVIOUS directions; the document
   * click handlers are the only code here that reads them.
   */
  private FileEntity nextFile;
  private FileEntity previousFile;

  // Sheet Navigation
  private int sheetNavigationWidth;
  /**
   * Layout metrics cached from the view in onViewMeasured; they stay 0 until that runs, and the
   * sheet-navigation offset math reads these cached copies.
   */
  private int documentNavigationMargin;
  private int homeButtonLayoutWidth;

  /**
   * Left x position of the sheet navigation control, also captured in onViewMeasured.
   */
  private float sheetNavigationXPosition;

  /**
   * Sheet list from the latest loadSheets emission, null until the first one; the next and
   * previous sheet handlers search it for the current sheet.
   */
  private List<SheetEntity> sheets;

  private final ResourceProvider resourceProvider;
  private final IssueViewerState issueViewerState;
  private final AppSettingsStore settingsStore;
  private final MarkupStateHolder markupStateHolder;
  private final IssueFormState issueFormState;
  private final FileNavigator fileNavigator;
  private final ProjectManager projectManager;
  private final ScreenListener screenListener;
  private final MeasurementState measurementState;
  /**
   * True while the home button width is folded into the navigation offset; later calls subtract it
   * again rather than adding it twice.
   */
  private boolean navigationShifted;
  /** Whether the first-person (walk) tool is on. */
  private boolean firstPersonActive;
  private final SheetDownloadUseCase sheetDownloadUseCase;
  private final FileViewerManager fileViewerManager;

  public CreateContentPresenter(
      @NonNull ResourceProvider resourceProvider,
      @NonNull IssueViewerState issueViewerState,
      @NonNull AppSettingsStore settingsStore,
      @NonNull MarkupStateHolder markupStateHolder,
      @NonNull IssueFormState issueFormState,
      @NonNull FileNavigator fileNavigator,
      @NonNull ProjectManager projectManager,
      @NonNull ScreenListener screenListener,
      @NonNull MeasurementState measurementState,
      @NonNull SheetDownloadUseCase sheetDownloadUseCase,
      @NonNull FileViewerManager fileViewerManager) {

    this.resourceProvider = resourceProvider;
    this.issueViewerState = issueViewerState;
    this.settingsStore = settingsStore;
    this.markupStateHolder = markupStateHolder;
    this.issueFormState = issueFormState;
    this.fileNavigator = fileNavigator;
    this.projectManager = projectManager;
    this.screenListener = screenListener;
    this.measurementState = measurementState;
    this.sheetDownloadUseCase = sheetDownloadUseCase;
    this.fileViewerManager = fileViewerManager;
  }

  @Override
  public void attachView(@NonNull CreateContentMvpView view) {
    // super.attachView must run first, because every binder below and every getView call depends
    // on the attached view.
    super.attachView(view);
    issueViewerState.getFile();

    // Each bind call adds one combined-stream subscription; loadSheets then adds the one that
    // fills the sheet list and position label.
    bindDocumentState();
    bindSheetSelection();
    bindNavigationState();
    bindMinimapVisibility();
    bindSelectionMode();
    bindViewState();

    loadSheets();
  }

  private void showSheetPosition(int position, List<SheetEntity> items) {
    // One-based label: position 0 in a 5-item list shows "1 / 5".
    getView().setSheetNavigationText((position + 1) + " / " + items.size());
    Timber.d("populating sheets: %d / %d", position + 1, items.size());
  }

  // Keeps the sheet navigation inside the display width while in landscape.
  private void updateSheetNavigationOffset(
      int translation,
      float xPosition,
      int documentNavigationMargin,
      int sheetNavigationWidth,
      boolean isSheet,
      int homeButtonWidth) {

    int currentTranslation = getView().getSheetNavigationTranslation();

    // A negative translation together with a negative margin is a reset signal, sent by
    // onNavigationStateChanged when the panel closes; the offset returns to 0 and the shift flag
    // is cleared, touching the view only if it was shifted.
    if (translation < 0 && documentNavigationMargin < 0) {
      if (currentTranslation != 0) {
        getView().setSheetNavigationTranslation(0);
        navigationShifted = false;
      }
      return;
    }
    int displayWidth = getView().getDisplayWidth();

    // Only landscape is adjusted; when the height is at least the width the offset is left as it
    // is.
    if (getView().getDisplayHeight() >= displayWidth) return;

    int measuredWidth = documentNavigationMargin;
    // Right edge of the control in display pixels. Example: margin 100, x 600, translation 300 and
    // width 200 give 1200.
    int rightPosition = measuredWidth + (int) xPosition + translation + sheetNavigationWidth;
    // Overflow case: with display width 1000 and the 1200 above, a sheet adds a home button width
    // of 80 to reach 1280, so moveBy = 1000 − 1280 = −280; a shifted non-sheet subtracts the width
    // instead; otherwise moveBy is −200.
    if (displayWidth < rightPosition) {
      if (isSheet) {
        rightPosition = rightPosition + homeButtonWidth;
        navigationShifted = true;
      } else if (navigationShifted) {
        rightPosition = rightPosition - homeButtonWidth;
        navigationShifted = false;
      }
      int moveBy = displayWidth - rightPosition;
      getView().setSheetNavigationTranslation(moveBy);
    } else {
      // Large screens keep the current offset when nothing overflows.
      if (AppUtils.isLargeScreen(resourceProvider.getResources())) {
        return;
      }
      // Only a translation equal to the stored panel width triggers the home-button correction;
      // any other translation leaves the offset unchanged.
      int panelState = issueViewerState.getPanelWidth();
      if (translation != panelState) {
        return;
      }
      currentTranslation = getView().getSheetNavigationTranslation();
      // A sheet moves left by the home button width plus 20 pixels unless already shifted; a
      // non-sheet that was shifted moves back by the same amount.
      if (isSheet) {
        if (navigationShifted) {
          Timber.d("not moving");
        } else {
          getView()
              .setSheetNavigationTranslation(currentTranslation - (homeButtonWidth + 20));
        }
      } else if (navigationShifted) {
        getView().setSheetNavigationTranslation(currentTranslation + (homeButtonWidth + 20));
      } else {
        Timber.d("not moving");
      }
      // Records the shift state for the next call, whichever branch ran.
      navigationShifted = isSheet;
    }
  }

  private void changeSheet(SheetEntity sheet) {
    // debounce holds each emission for 200 ms and drops it if a newer one arrives within that
    // window; the download result is ignored and errors are only logged.
    addSubscription(
        sheetDownloadUseCase.loadSheetSingle(sheet)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .onBackpressureBuffer()
            .compose(AppUtils.applySchedulers())
            .subscribe(downloadResult -> {}, throwable -> Timber.e(throwable, "Couldn't change sheet")));
  }

  private boolean canUseMeasure() {
    return FeatureUtils.isMeasureAvailable(issueViewerState, settingsStore);
  }

  private boolean isNavigationEnabled() {
    // True only when the layout-in-viewer setting, the loaded viewer and the global feature flag
    // all hold.
    return settingsStore.isLayoutInViewerOn() && issueViewerState.isViewerLoaded() && AppStateManager.featureEnabled;
  }

  private boolean isDocumentSelectable() {
    return settingsStore.isFieldIssuesInViewerEnabled();
  }

  private boolean isViewerReady() {
    return issueViewerState.isViewerLoaded();
  }

  private void bindMinimapVisibility() {
    // Mirrors each minimap visibility value into the button selection and writes it back to
    // issueViewerState; checkAttached drops emissions while no view is attached.
    addSubscription(
        issueViewerState
            .observeMinimapVisible()
            .compose(AppUtils.applySchedulers())
            .filter(this::checkAttached)
            .subscribe(this::saveMinimapToggle));
  }

  private void bindViewState() {
    // combineLatest waits until all three streams have emitted once; the minimap button then shows
    // only for a loaded document with the minimap flag set, and the home button follows the
    // panel-visible flag.
    addSubscription(
        Observable.combineLatest(
                issueViewerState.observeDocumentLoaded(),
                issueViewerState.observeMinimapVisible(),
                issueViewerState.observePanelVisible(),
                Tuple::new)
            .compose(AppUtils.applySchedulers())
            .filter(this::checkAttachedWithState)
            .subscribe(this::applyMinimapFlags));
  }

  private void bindSelectionMode() {
    // Pairs section-tool visibility with the current section mode; applySelectionMode reads the
    // first value as whether a document is loaded.
    addSubscription(
        Observable.combineLatest(issueViewerState.observeSectionToolsVisible(), issueViewerState.getSectionMode(), Pair::new)
            .compose(AppUtils.applySchedulers())
            .filter(this::checkAttachedPair)
            .subscribe(this::applySelectionMode));
  }

  private void onDocumentStateChanged(Tuple state) {
    if (!isViewAttached()) return;

    // Tuple slots follow the source order in bindDocumentState: 1 markup state, 2 issue form
    // state, 3 viewer initialized, 4 geometry loaded, 5 measurement flow, 6 create-content
    // enabled, 7 upload enabled, 8 error state, 9 minimap visible.
    MarkupStateHolder.MarkupState markupState =
        (MarkupStateHolder.MarkupState) state.value1;
    IssueStateHolder.IssueState sheetState = (IssueStateHolder.IssueState) state.value2;
    boolean isReady =
        (Boolean) state.value3
            && (Boolean) state.value4;
    MeasurementState.FlowState measurementState =
        (MeasurementState.FlowState) state.value5;
    boolean hasError = (Boolean) state.value8;
    boolean usableMeasurementState = canUseMeasure();
    boolean selectableDocument = isDocumentSelectable();
    boolean markupAction = (Boolean) state.value7;
    boolean isMeasureToolSetReady = (Boolean) state.value9;
    // The create buttons need at least one usable tool plus markup, issue form and measurement
    // flows all READY.
    boolean canUseMarkupTools = markupAction || usableMeasurementState || isNavigationEnabled() || selectableDocument;
    boolean isMarkupReady =
        isReady
            && canUseMarkupTools
            && markupState == MarkupStateHolder.MarkupState.READY
            && sheetState == IssueStateHolder.IssueState.READY
            && measurementState == MeasurementState.FlowState.READY;
    // viewReady drives the 3D and plan buttons and additionally requires no error.
    boolean viewReady =
        isReady
            && isViewerReady()
            && !hasError
            && markupState == MarkupStateHolder.MarkupState.READY;

    // The plan button is offered only when viewReady holds and the ninth slot is false.
    boolean allowSelectionTools = viewReady && !isMeasureToolSetReady;

    // Pending markup and issue-form states are promoted to READY once the viewer and geometry are
    // both ready.
    if (markupState == MarkupStateHolder.MarkupState.PENDING && isReady) {
      markupStateHolder.setState(MarkupStateHolder.MarkupState.READY);
    }
    if (sheetState == IssueStateHolder.IssueState.PENDING && isReady) {
      issueFormState.setState(IssueStateHolder.IssueState.READY);
    }

    // When not ready only the container is hidden; the individual button flags keep their last
    // values.
    getView().setCreateButtonsVisible(isMarkupReady);
    if (isMarkupReady) {
      getView().setCreateMarkupVisible(markupAction);
      getView().setCreateMeasurementVisible(usableMeasurementState);
      getView().setCreatePointVisible(isNavigationEnabled());
      getView().setThreeDimensionVisible(isViewerReady());
      getView().setCreateIssueVisible(selectableDocument);
      // Called after setThreeDimensionVisible(isViewerReady()), so viewReady is the value that
      // remains.
      getView().setThreeDimensionVisible(viewReady);
      getView().setTo2dVisible(allowSelectionTools);
    }
  }

  private void onSheetNavigationChanged(Tuple navState) {
    if (!isViewAttached()) return;

    int sheetTranslation =
        (Integer) navState.value1;
    // A null sheet counts as not a sheet, as does a 3D one; only 2D sheets take the home-button
    // shift.
    SheetEntity changedSheet = navState.value2 != null ? ((SheetEntity) navState.value2) : null;
    boolean isSheet = false;
    if (changedSheet != null) {
      isSheet = !changedSheet.isThreeD();
    }

    // Navigation and home button follow the translation before the offset correction is computed
    // from the cached measurements.
    getView().setNavigationTranslation(sheetTranslation);
    getView().setHomeButtonTranslation(sheetTranslation);
    updateSheetNavigationOffset(
        sheetTranslation,
        sheetNavigationXPosition,
        documentNavigationMargin,
        sheetNavigationWidth,
        isSheet,
        homeButtonLayoutWidth);
  }

  private void onNavigationStateChanged(Tuple state) {
    final Integer position = (Integer) state.value1;
    final IssueViewerState.PanelState issuesPanelState =
        (IssueViewerState.PanelState) state.value2;

    if (!isViewAttached()) return;

    // OPEN shifts navigation and home button by the first slot as a translation; CLOSED resets
    // both and sends the reset signal; any other value leaves the view unchanged.
    switch (issuesPanelState) {

      case CLOSED:
        getView().setNavigationTranslation(0);
        getView().setHomeButtonTranslation(0);
        // The −1 translation and margin reach the reset branch of updateSheetNavigationOffset.
        updateSheetNavigationOffset(
            -1,
            getView().getSheetNavigationXPosition(),
            -1,
            0,
            false,
            0);
        break;

      case OPEN:
        getView().setNavigationTranslation(position);
        getView().setHomeButtonTranslation(position);
    }
  }

  public void bindDocumentState() {
    // Nine streams: nothing reaches the view until each has emitted at least once, and
    // combinations whose sixth slot is not true are filtered out before scheduling.
    addSubscription(
        Observable.combineLatest(
                markupStateHolder.stateStream(),
                issueFormState.stateStream(),
                issueViewerState.observeViewerInitialized(),
                issueViewerState.observeGeometryLoaded(),
                measurementState.flowStates(),
                issueViewerState.observeCreateContentEnabled(),
                projectManager.observeUploadEnabled()
                    .distinctUntilChanged(),
                issueViewerState.observeErrorState(),
                issueViewerState.observeMinimapVisible(),
                Tuple::new)
            .filter(state -> AppUtils.isTrue((Boolean) state.value6))
            .compose(AppUtils.applySchedulers())
            .subscribe(v -> onDocumentStateChanged(v)));
  }

  public void bindSheetSelection() {
    // Recomputes the navigation offset whenever the selected index, current sheet or layout
    // changes; the first slot is used as the translation.
    addSubscription(
        Observable.combineLatest(
                issueViewerState.getSelectedIndexSignal(),
                issueViewerState.getSheetSubject(),
                issueViewerState.observeLayoutChanges(),
                Tuple::new)
            .compose(AppUtils.applySchedulers())
            .subscribe(v -> onSheetNavigationChanged(v)));
  }

  public void bindNavigationState() {
    // The third stream only retriggers the handler; its value is not read.
    addSubscription(
        Observable.combineLatest(
                issueViewerState.getSelectedIndexSignal(),
                issueViewerState.getPanelState(),
                issueViewerState.observeMinimapVisible(),
                Tuple::new)
            .compose(AppUtils.applySchedulers())
            .subscribe(v -> onNavigationStateChanged(v)));
  }

  /**
   * With a view attached this only hides the create buttons; the listener's close notification
   * happens only when no view is attached.
   */
  public void onCloseClicked() {
    if (isViewAttached()) {
      getView().setCreateButtonsVisible(false);
    } else {
      screenListener.onCreateContentClosed();
    }
  }

  public void handleCreateIssueClick() {
    // The field issue type is pushed before the panel switches to pushpin placement; point
    // creation does the same with IssueType.Point.
    issueFormState.pushState(IssueType.FieldIssue);
    issueViewerState.setListState(TwoPanelSelection.SELECT_PUSHPIN_LOCATION);
  }

  public void handleCreateMarkupClick() {
    issueViewerState.setListState(TwoPanelSelection.CREATE_MARKUP);
  }

  public void onCreateRfiClicked() {
    issueViewerState.setListState(TwoPanelSelection.SELECT_PUSHPIN_LOCATION);
  }

  public void handleCreatePointClick() {
    screenListener.onPointIssueCreationStarted();
    issueFormState.pushState(IssueType.Point);
    issueViewerState.setListState(TwoPanelSelection.SELECT_PUSHPIN_LOCATION);
  }

  public void handleMinimapClick() {
    // toBlocking().first() waits synchronously for a minimap value; while the robot point
    // controller is active and the minimap is shown, a message replaces the toggle.
    if (RobotPointController.active
        && (Boolean) issueViewerState.observeMinimapVisible().toBlocking().first()) {
      getView().showWalkInPlanMessage();
    } else {
      issueViewerState.toggleMinimap();
    }
  }

  public void onCancelClicked() {
    // Closes the create buttons first when the robot point controller is active, then always
    // notifies the listener and cancels creation.
    if (RobotPointController.active) {
      onCloseClicked();
    }
    screenListener.onCancel();
    issueViewerState.cancelCreation();
  }

  public void onViewMeasured() {
    // notifyLayoutReady runs even without a view; measurements are cached only when one is
    // attached.
    issueViewerState.notifyLayoutReady();
    if (isViewAttached()) {
      getView().setMinimapResource(R.drawable.ic_viewer_minimap_selector);
      // The home button width is read once; later calls keep the first nonzero value.
      if (homeButtonLayoutWidth == 0) {
        homeButtonLayoutWidth = getView().getHomeButtonLayoutWidth();
      }
      this.sheetNavigationXPosition = getView().getSheetNavigationXPosition();
      this.sheetNavigationWidth = getView().getSheetNavigationWidth();
      this.documentNavigationMargin = getView().getDocumentNavigationMargin();
    }
  }

  public void handleHomeClick() {
    screenListener.onHome();
    issueViewerState.goHome();
  }

  public void handleDocumentNextClick() {
    screenListener.onFileNavigation();
    fileNavigator.navigate(new Pair<>(FileNavigator.Direction.NEXT, nextFile));
  }

  public void handleDocumentPreviousClick() {
    screenListener.onFileNavigation();
    fileNavigator.navigate(new Pair<>(FileNavigator.Direction.PREVIOUS, previousFile));
  }

  public void handleSheetNextClick() {
    screenListener.onSheetNavigation();
    SheetEntity current = issueViewerState.getCurrentSheet();
    if (this.sheets != null && current != null) {
      // indexOf returns −1 when the current sheet is not in the list; −1 is below size − 1, so the
      // first sheet is loaded.
      int index = this.sheets.indexOf(current);
      if (index < this.sheets.size() - 1) {
        changeSheet(this.sheets.get(index + 1));
      }
    }
  }

  public void handleSheetPreviousClick() {
    screenListener.onSheetNavigation();
    SheetEntity current = issueViewerState.getCurrentSheet();
    if (this.sheets != null && current != null) {
      int index = this.sheets.indexOf(current);
      // Stops at index 0, and a missing current sheet (−1) also does nothing.
      if (index > 0) {
        changeSheet(this.sheets.get(index - 1));
      }
    }
  }

  /**
   * Ignores the emitted value and passes emissions only while a view is attached;
   * checkAttachedWithState and checkAttachedPair do the same for Tuple and Pair streams.
   */
  private Boolean checkAttached(Boolean attached) {
    return isViewAttached();
  }

  private void saveMinimapToggle(Boolean show) {
    // The button selection and the stored visibility are both set from the same value.
    getView().setMinimapSelected(show);
    issueViewerState.setMinimapVisible(show);
  }

  private Boolean checkAttachedWithState(Tuple navState) {
    return isViewAttached();
  }

  private void applyMinimapFlags(
      Tuple state) {
    final boolean isDocumentLoaded = (Boolean) state.value1;
    final boolean isUserPanelButtonVisible =
        (Boolean) state.value2;
    final boolean isPanelVisible = (Boolean) state.value3;

    getView().setMinimapVisible(isDocumentLoaded && isUserPanelButtonVisible);
    getView().setHomeVisible(isPanelVisible);
  }

  private Boolean checkAttachedPair(Pair pair) {
    return isViewAttached();
  }

  private void applySelectionMode(Pair pair) {
    boolean isDocumentLoaded = (Boolean) pair.first;
    IssueViewerState.SectionMode sectionMode = ((IssueViewerState.SectionMode) pair.second);
    // True only in NONE with a loaded document; the section button is then marked selected in the
    // opposite case for loaded documents.
    boolean isClearSelectionVisible = sectionMode == IssueViewerState.SectionMode.NONE && isDocumentLoaded;
    // NONE clears all four buttons; each other mode sets only its own button and leaves the rest
    // as they were.
    switch (sectionMode) {
      case NONE:
        getView().setSectionBoxSelected(false);
        getView().setSectionXSelected(false);
        getView().setSectionYSelected(false);
        getView().setSectionZSelected(false);
        break;
      case BOX:
        getView().setSectionBoxSelected(true);
        break;
      case X:
        getView().setSectionXSelected(true);
        break;
      case Y:
        getView().setSectionYSelected(true);
        break;
      case Z:
        getView().setSectionZSelected(true);
        break;
    }
    getView().setSectionButtonsVisible(isDocumentLoaded);
    getView().setSectionSelected(!isClearSelectionVisible && isDocumentLoaded);
  }

  private void onSheetsLoaded(Tuple result) {
    SheetEntity currentSheet = (SheetEntity) result.value1;
    // The list is stored before the checks, so click handlers see it even when the view is
    // detached or the current sheet is null.
    sheets = (List) result.value2;
    if (!isViewAttached() || currentSheet == null || AppUtils.isEmpty(
        sheets)) {
      return;
    }

    // A current sheet missing from the list gives −1, which falls to the last branch: both buttons
    // enabled and the label "0 / n".
    int itemPosition = sheets.indexOf(currentSheet);

    // The first sheet disables previous, the last disables next, and any middle index enables
    // both.
    if (itemPosition == 0) {
      getView().setSheetPreviousEnabled(false);
      getView().setSheetNextEnabled(true);
    } else if (itemPosition + 1 == sheets.size()) {
      getView().setSheetNextEnabled(false);
      getView().setSheetPreviousEnabled(true);
    } else {
      getView().setSheetPreviousEnabled(true);
      getView().setSheetNextEnabled(true);
    }

    showSheetPosition(itemPosition, sheets);
  }

  private void loadSheets() {
    // Combines the current sheet subject with the file's sheet list; subscription and delivery
    // both run on the Android main thread, and errors are only logged.
    addSubscription(
        Observable.combineLatest(
                issueViewerState.getSheetSubject(),
                fileViewerManager.getSheets(issueViewerState.getFile()),
                Tuple::new)
            .onBackpressureBuffer()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(result -> onSheetsLoaded(result), throwable -> Timber.e(throwable,
                "error in getting sheet")));
  }

  public void handleSectionBoxClick() {
    // Section handlers only set the mode; the view updates through bindSelectionMode.
    issueViewerState.setSectionMode(IssueViewerState.SectionMode.BOX);
  }

  public void handleSectionClick() {
    issueViewerState.setSectionMode(IssueViewerState.SectionMode.NONE);
  }

  public void handleSectionXClick() {
    issueViewerState.setSectionMode(IssueViewerState.SectionMode.X);
  }

  public void handleSectionYClick() {
    issueViewerState.setSectionMode(IssueViewerState.SectionMode.Y);
  }

  public void handleSectionZClick() {
    issueViewerState.setSectionMode(IssueViewerState.SectionMode.Z);
  }
  /** Measure button: opens the measurement tool. */
  public void handleCreateMeasurementClick() {
    // The listener is notified before the panel switches to measurement.
    screenListener.onConfirm();
    issueViewerState.setListState(TwoPanelSelection.MEASUREMENT);
  }

  /** Plan view button: switches the model between its 3D view and the 2D plan. */
  public void handleTo2dClick() {
    // The static plan flag flips on every click; the viewer fragment is toggled only when
    // ViewerHolder holds one.
    RobotPointController.planViewActive = !RobotPointController.planViewActive;
    if (ViewerHolder.instance != null && ViewerHolder.instance.viewerFragment != null) {
      ViewerHolder.instance.viewerFragment.toggle2d();
    }
    if (isViewAttached()) {
      getView().onPlanViewToggled();
    }
  }

  /** First-person button: walks the model with the joystick, or leaves that mode. */
  public void handleFirstPersonClick() {
    // The presenter owns the first-person state; the fragment and the button are set from it when
    // present or attached.
    firstPersonActive = !firstPersonActive;
    if (ViewerHolder.instance != null && ViewerHolder.instance.viewerFragment != null) {
      ViewerHolder.instance.viewerFragment.setFirstPersonActive(firstPersonActive);
    }
    if (isViewAttached()) {
      getView().setFirstPersonSelected(firstPersonActive);
    }
  }
}
