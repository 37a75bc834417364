/*
 * Holds the shared state of the document viewer and its issue panels as RxJava subjects. Setters
 * push values with onNext, and getters hand out the subjects or observables derived from them for
 * views and presenters to subscribe to. Behavior subjects replay their latest value to new
 * subscribers, while publish subjects carry one-off events, such as callouts, page changes and
 * refresh requests, that late subscribers miss. The constructor wires one internal chain that
 * turns each distinct list selection into a loaded issue on issueSubject. Setting a file resets
 * most of this state and the injected presenters, so values for the new file must be set after
 * setFile.
 */
package com.evrinex.bim.docs.appstate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.parts.ViewerPartModel;
import com.evrinex.bim.docs.data.model.viewer.state.ViewState;
import com.evrinex.bim.docs.sync.FilterDataEntityFactory;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.SheetUtils;
import com.evrinex.lmv.bridge.tools.SectionTool;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * Shared client state to keep track of the issue list state and the viewer state
 */
public class IssueViewerState {
    /**
     * Sentinel selections meaning that no markup is selected. They share one marker id, which
     * selectMarkupValue compares against, and selectSource chooses between them by source.
     */
    private static final MarkupSelectionMode EXTERNAL_NO_SELECTION = new MarkupSelectionMode("$$$_NO_SELECTION", MarkupSelectionMode.SelectionSource.EXTERNAL);
    private static final MarkupSelectionMode INTERNAL_NO_SELECTION = new MarkupSelectionMode("$$$_NO_SELECTION", MarkupSelectionMode.SelectionSource.INTERNAL);
    /**
     * Injected collaborators. The repository loads the selected list item in fetchIssue, while the
     * other seven are used only by resetState, which clears or resets each of them whenever a file
     * is set.
     */
    private final IssueSyncManager dataRepository;
    private final MarkupStateHolder sessionManager;
    private final MarkupSessionState sectionManager;
    private final IssueFormState snapshotManager;
    private final IssueListPresenter sheetLoader;
    private final RfiPresenter viewerRenderer;
    private final PointListPresenter viewerNavigator;
    private final FieldIssueListPresenter viewerLoader;
    /**
     * Cleared by resetState and otherwise not used here.
     */
    private ModelPartSelectionHolder filterController;
    /**
     * Cleared by resetState. selectMarkup also uses it to switch to the point list and read the
     * name under which that list's filters are stored.
     */
    private final FilterViewModel filterStore;
    /**
     * Writes and deletes the elevation bounds of the point filter in selectMarkup.
     */
    private IssueFilterRepository pointFilterService;
    private BehaviorSubject<FileEntity> fileSubject;
    private BehaviorSubject<TwoPanelSelection> issueListSubject;
    private BehaviorSubject<PanelState> panelStateSubject;
    private BehaviorSubject<BaseIssueEntity> issueSubject;
    private BehaviorSubject<MarkupSelectionMode> selectionSubject;
    private BehaviorSubject<Pair<ProgressState, IssueStatusBasic>> progressSubject;
    private BehaviorSubject<Manifest> viewerSubject;
    private BehaviorSubject<SheetEntity> sheetSubject;
    private BehaviorSubject<SheetLoadState> sheetLoadSubject;
    private BehaviorSubject<Boolean> visibleSubject;
    private BehaviorSubject<Boolean> busySubject;
    private BehaviorSubject<FilterItem> markupFilterSubject;
    private BehaviorSubject<FilterItem> rfiFilterSubject;
    private BehaviorSubject<FilterItem> pointFilterSubject;
    private BehaviorSubject<FilterItem> fieldIssueFilterSubject;
    private BehaviorSubject<Boolean> markupVisibleSubject;
    private BehaviorSubject<Boolean> pointEnabledSubject;
    private BehaviorSubject<Boolean> markupEnabledSubject;
    private BehaviorSubject<Boolean> rfiEnabledSubject;
    private BehaviorSubject<Boolean> fieldIssueEnabledSubject;
    /**
     * A publish subject, so callouts emitted while nobody is subscribed are dropped rather than
     * replayed.
     */
    private rx.subjects.PublishSubject<Pair<CalloutTrigger, CalloutWrapperEntity>> calloutSubject;
    private BehaviorSubject<Integer> selectedIndexSubject;
    /**
     * Page changes are events only, so the last page is also kept in currentPageIndex for
     * synchronous reads. resetState leaves that field untouched.
     */
    private rx.subjects.PublishSubject<Integer> pageIndexSubject;
    private int currentPageIndex;
    private rx.subjects.PublishSubject<FileEntity> linkedFileSubject;
    private rx.subjects.PublishSubject<ViewState> viewStateSubject;
    /**
     * Cleared by resetState and restored by setFileWithBrowser right after the reset.
     */
    private StorageType storageBrowser;
    private BehaviorSubject<ToggleState> toggleStateSubject;
    private BehaviorSubject<Boolean> scrollingSubject;
    private BehaviorSubject<Boolean> expandedSubject;
    private rx.subjects.PublishSubject<Boolean> refreshSubject;
    private BehaviorSubject<Boolean> settingsOpenSubject;
    private BehaviorSubject<SectionMode> sectionModeSubject;

    private BehaviorSubject<Boolean> toolbarOpenSubject;
    private BehaviorSubject<Boolean> loadedSubject;
    private rx.subjects.PublishSubject<Boolean> completedSubject;
    private BehaviorSubject<List<ViewerPartModel>> markupsSubject;
    private BehaviorSubject<ViewerPartModel> selectedMarkupSubject;
    private BehaviorSubject<MarkupVisibility> markupVisibilitySubject;
    private BehaviorSubject<Boolean> firstPersonSubject;
    private BehaviorSubject<Integer> toolbarHeightSubject;
    private rx.subjects.PublishSubject<Boolean> cameraSubject;
    private BehaviorSubject<Boolean> hasLevelsSubject;
    /**
     * A plain flag rather than a subject, so nothing is notified when it changes. resetState sets
     * it back to false.
     */
    private boolean calloutHandled;
    /**
     * Seeded at declaration rather than in the constructor, and reset to false by resetState like
     * the constructor-seeded subjects.
     */
    private BehaviorSubject<Boolean> minimapVisibleSubject = BehaviorSubject.create(false);
    /**
     * Has no initial value, so subscribers receive nothing until notifyLayoutReady first fires.
     * resetState does not touch it.
     */
    private BehaviorSubject<Boolean> layoutSubject = BehaviorSubject.create();
    private rx.subjects.PublishSubject<Boolean> homeSubject = rx.subjects.PublishSubject.create();
    /**
     * Grows only through setSelectedIndex and is not cleared by resetState.
     */
    private int panelWidth;

    public IssueViewerState(final IssueSyncManager dataRepository,
                            final MarkupStateHolder sessionManager,
                            final MarkupSessionState sectionManager,
                            final IssueFormState snapshotManager,
                            final IssueListPresenter sheetLoader,
                            final RfiPresenter viewerRenderer,
                            final PointListPresenter viewerNavigator,
                            final FieldIssueListPresenter viewerLoader,
                            ModelPartSelectionHolder controller,
                            FilterViewModel filter,
                            IssueFilterRepository filterService) {
        this.dataRepository = dataRepository;
        this.sessionManager = sessionManager;
        this.sectionManager = sectionManager;
        this.snapshotManager = snapshotManager;
        this.sheetLoader = sheetLoader;
        this.viewerRenderer = viewerRenderer;
        this.viewerNavigator = viewerNavigator;
        this.viewerLoader = viewerLoader;
        filterController = controller;
        filterStore = filter;
        pointFilterService = filterService;
        // Most of these seeds are repeated in resetState, so a changed default must be changed in
        // both places. The cast fixes the type parameter, so create(T) seeds the subject with null
        // and subscribers get null before any file is set.
        fileSubject = BehaviorSubject.create((FileEntity) null);
        issueListSubject = BehaviorSubject.create(TwoPanelSelection.NONE);
        panelStateSubject = BehaviorSubject.create(PanelState.CLOSED);
        issueSubject = BehaviorSubject.create((BaseIssueEntity) null);
        // Seeded with a sentinel rather than null because getSelectedMarkupId and
        // selectMarkupValue dereference the current value.
        selectionSubject = BehaviorSubject.create(IssueViewerState.EXTERNAL_NO_SELECTION);
        progressSubject = BehaviorSubject.create(new Pair<>(ProgressState.NONE, null));
        viewerSubject = BehaviorSubject.create((Manifest) null);
        sheetSubject = BehaviorSubject.create((SheetEntity) null);
        // A new viewer starts out loading. isViewerLoaded and the loaded signals therefore report
        // false until a finished state arrives.
        sheetLoadSubject = BehaviorSubject.create(SheetLoadState.LOADING);
        visibleSubject = BehaviorSubject.create(false);
        busySubject = BehaviorSubject.create(false);
        // Each issue type's filter starts switched on, and resetState restores the same four
        // items.
        markupFilterSubject = BehaviorSubject.create(new FilterItem(FilterItem.ItemType.Markup, true));
        rfiFilterSubject = BehaviorSubject.create(new FilterItem(FilterItem.ItemType.Rfi, true));
        pointFilterSubject = BehaviorSubject.create(new FilterItem(FilterItem.ItemType.Point, true));
        fieldIssueFilterSubject = BehaviorSubject.create(new FilterItem(FilterItem.ItemType.FieldIssue, true));
        markupVisibleSubject = BehaviorSubject.create(true);
        pointEnabledSubject = BehaviorSubject.create(true);
        markupEnabledSubject = BehaviorSubject.create(true);
        rfiEnabledSubject = BehaviorSubject.create(true);
        fieldIssueEnabledSubject = BehaviorSubject.create(true);
        calloutSubject = rx.subjects.PublishSubject.create();
        selectedIndexSubject = BehaviorSubject.create(0);
        pageIndexSubject = rx.subjects.PublishSubject.create();
        linkedFileSubject = rx.subjects.PublishSubject.create();
        viewStateSubject = rx.subjects.PublishSubject.create();
        storageBrowser = null;
        toggleStateSubject = BehaviorSubject.create(new ToggleState(false, false));
        scrollingSubject = BehaviorSubject.create(false);
        expandedSubject = BehaviorSubject.create(false);
        refreshSubject = rx.subjects.PublishSubject.create();
        settingsOpenSubject = BehaviorSubject.create(false);
        sectionModeSubject = BehaviorSubject.create(SectionMode.NONE);
        toolbarOpenSubject = BehaviorSubject.create(false);
        loadedSubject = BehaviorSubject.create(false);
        completedSubject = rx.subjects.PublishSubject.create();
        // An empty list rather than null, so subscribers can iterate the first value they receive.
        markupsSubject = BehaviorSubject.create(Collections.emptyList());
        selectedMarkupSubject = BehaviorSubject.create((ViewerPartModel) null);
        markupVisibilitySubject = BehaviorSubject.create(new MarkupVisibility(true, true));
        firstPersonSubject = BehaviorSubject.create(false);
        toolbarHeightSubject = BehaviorSubject.create(0);
        cameraSubject = rx.subjects.PublishSubject.create();
        hasLevelsSubject = BehaviorSubject.create(false);
        // Must run after issueListSubject and issueSubject exist. It subscribes at once, and the
        // replayed NONE selection flows through the chain immediately.
        subscribeIssues();
    }

    /**
     * Both finished states count as loaded. LOADING, LOADING_ERROR and null all give false.
     */
    private Boolean isLoadedState(SheetLoadState state) {
        return state == SheetLoadState.RENDERING_FINISHED ||
                state == SheetLoadState.LOADING_FINISHED;
    }

    /**
     * Keeps null as null instead of mapping it to false, so the null marker pushed by resetState
     * stays distinguishable in getLoadedSignal.
     */
    private Boolean toReadyFlag(SheetLoadState it) {
        return it == null ? null : isLoadedState(it);
    }

    /**
     * Picks the repository loader by the selection's mode and takes only its first result. A
     * selection without an item, or in any other mode such as MARKUPS_LIST, yields a single null
     * instead.
     */
    private rx.Observable fetchIssue(TwoPanelSelection state) {
        if (state.hasItem()) {
            String selectedId = state.getSelectedId();
            switch (state.getSelectionMode()) {
                case ISSUES:
                    // first() completes after one value, so later emissions of the repository
                    // stream are not followed until the selection changes again.
                    return dataRepository.loadIssue(selectedId).first();
                case RFIS:
                    return dataRepository.loadRfi(selectedId).first();
                case POINTS:
                    return dataRepository.loadPoint(selectedId).first();
                case FIELD_ISSUES:
                    return dataRepository.loadFieldIssue(selectedId).first();
                default:
                    break;
            }
        }

        // The single null is dropped by ofType in subscribeIssues. Deselecting therefore leaves
        // the last issue on issueSubject; clearIssue and resetState are what clear it.
        return rx.Observable.just(null);
    }

    private void emitIssue(BaseIssueEntity it) {
        issueSubject.onNext(it);
    }

    /**
     * switchMap drops the load still running for the previous selection when a new one arrives, so
     * a slow earlier load cannot overwrite a newer issue. getListState already filters out
     * repeated equal selections.
     */
    private void subscribeIssues() {
        getListState()
                .switchMap(selectionState -> fetchIssue(selectionState))
                .ofType(BaseIssueEntity.class)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(it -> emitIssue((BaseIssueEntity) it));
    }

    /**
     * Resets the collaborators first and then pushes defaults into the subjects. Subscribers
     * therefore see a burst of default values, one subject after another, right after the new
     * file.
     */
    private void resetState() {
        sessionManager.clear();
        sectionManager.reset();
        snapshotManager.clear();
        filterStore.clear();
        sheetLoader.reset();
        viewerRenderer.reset();
        viewerNavigator.reset();
        viewerLoader.reset();
        filterController.clear();
        issueListSubject.onNext(TwoPanelSelection.NONE);
        panelStateSubject.onNext(PanelState.CLOSED);
        issueSubject.onNext(null);
        selectionSubject.onNext(IssueViewerState.EXTERNAL_NO_SELECTION);
        progressSubject.onNext(new Pair<>(ProgressState.NONE, null));
        viewerSubject.onNext(null);
        sheetSubject.onNext(null);
        // The null marker comes before LOADING so that getLoadedSignal, which applies
        // distinctUntilChanged before anything else, treats the new LOADING as a change even when
        // the previous state was also LOADING. getSheetLoadState filters the null out.
        sheetLoadSubject.onNext(null);
        sheetLoadSubject.onNext(SheetLoadState.LOADING);
        visibleSubject.onNext(false);
        busySubject.onNext(false);
        markupFilterSubject.onNext(new FilterItem(FilterItem.ItemType.Markup, true));
        rfiFilterSubject.onNext(new FilterItem(FilterItem.ItemType.Rfi, true));
        pointFilterSubject.onNext(new FilterItem(FilterItem.ItemType.Point, true));
        fieldIssueFilterSubject.onNext(new FilterItem(FilterItem.ItemType.FieldIssue, true));
        markupVisibleSubject.onNext(true);
        markupEnabledSubject.onNext(true);
        rfiEnabledSubject.onNext(true);
        pointEnabledSubject.onNext(true);
        fieldIssueEnabledSubject.onNext(true);
        toggleStateSubject.onNext(new ToggleState(false, false));
        storageBrowser = null;
        scrollingSubject.onNext(false);
        expandedSubject.onNext(false);
        // Subscribers of the refresh signal receive null here, whereas requestRefresh sends true.
        refreshSubject.onNext(null);
        settingsOpenSubject.onNext(false);
        sectionModeSubject.onNext(SectionMode.NONE);
        toolbarOpenSubject.onNext(false);
        loadedSubject.onNext(false);
        completedSubject.onNext(false);
        markupsSubject.onNext(Collections.emptyList());
        selectedMarkupSubject.onNext(null);
        markupVisibilitySubject.onNext(new MarkupVisibility(true, true));
        firstPersonSubject.onNext(false);
        hasLevelsSubject.onNext(false);
        // Lets the callout or issue handed over with the next file be shown again.
        calloutHandled = false;
        minimapVisibleSubject.onNext(false);
    }

    public rx.Observable<FilterItem> getRfiFilter() {
        return rfiFilterSubject;
    }

    public void setToolbarOpen(boolean open) {
        toolbarOpenSubject.onNext(open);
    }

    public rx.Observable<SectionMode> getSectionMode() {
        return sectionModeSubject;
    }

    public void setSectionMode(SectionMode mode) {
        sectionModeSubject.onNext(mode);
    }

    public rx.Observable<ViewerPartModel> getSelectedMarkup() {
        return selectedMarkupSubject;
    }

    /**
     * Selecting the markup that is already selected clears the selection, which makes taps toggle.
     * When the level filter is enabled, the point filter is also bounded to the new markup's
     * elevation range, or its bounds are removed on deselection.
     */
    public void selectMarkup(@NonNull ViewerPartModel markup) {
        ViewerPartModel currentMarkup = selectedMarkupSubject.getValue();

        // These are static flags on RobotPointController, shared by every caller. An active
        // section is dropped whenever the selection moves to a different markup or nothing was
        // selected before.
        if (RobotPointController.sectionActive == true) {
            if (currentMarkup == null || currentMarkup.getId() != markup.getId()) {
                RobotPointController.sectionActive = false;
                ViewerHolder.instance.viewerFragment.deactivateSection();
            }
        }

        // The two markups are compared only by getId.
        ViewerPartModel newSelection = (currentMarkup != null && currentMarkup.getId() == markup.getId()) ? null : markup;

        if (RobotPointController.levelFilterEnabled == true) {
            // The filter store is switched to the point list first so that getFilterName returns
            // the name of the point filter.
            filterStore.setCurrentFilter(FilterListType.POINT);
            String name = filterStore.getFilterName();

            if (newSelection == null) {
                // toBlocking().first() waits on the calling thread until each deletion has
                // emitted.
                pointFilterService.deleteFilter(FilterListType.POINT, FilterType.ELEV_MIN, name).toBlocking().first();
                pointFilterService.deleteFilter(FilterListType.POINT, FilterType.ELEV_MAX, name).toBlocking().first();
            } else {
                // Turns the point filter on so that the elevation-bounded points are shown.
                applyFilter(new FilterItem(FilterItem.ItemType.Point, true));

                // The lower bound is zMin shifted by cachedDistance, formatted with three decimals
                // in Locale.US so the separator is always a dot. For example, zMin 2.5 with
                // cachedDistance 0.25 is stored as "2.750".
                pointFilterService.createFilterEntity(FilterListType.POINT, FilterType.ELEV_MIN, name, FilterDataEntityFactory.Companion.createFilterEntity(FilterListType.POINT, FilterType.ELEV_MIN, String.format(Locale.US, "%.3f", newSelection.getZMin() + RobotPointController.cachedDistance), name));

                // A zMax at or above Integer.MAX_VALUE means no upper bound, so the max filter is
                // deleted rather than written.
                if (newSelection.getZMax() < Integer.MAX_VALUE) {
                    pointFilterService.createFilterEntity(FilterListType.POINT, FilterType.ELEV_MAX, name, FilterDataEntityFactory.Companion.createFilterEntity(FilterListType.POINT, FilterType.ELEV_MAX, String.format(Locale.US, "%.3f", newSelection.getZMax() + RobotPointController.cachedDistance), name));
                } else {
                    pointFilterService.deleteFilter(FilterListType.POINT, FilterType.ELEV_MAX, name).toBlocking().first();
                }
            }
        }

        // Published only after the filters have been updated.
        selectedMarkupSubject.onNext(newSelection);
    }

    /**
     * When nothing is selected, this returns the sentinel marker id.
     */
    public String getSelectedMarkupId() {
        return selectionSubject.getValue().getSelectedMarkupId();
    }

    /**
     * If both the current and the new sheet are null, nothing is emitted; if exactly one is null,
     * the candidate is emitted. If both exist, the candidate is emitted only when
     * SheetUtils.isSheetChanged says so, which reads the current file's name and so needs a file
     * to be set.
     */
    public void setSheet(SheetEntity candidate) {
        SheetEntity currentSheet = this.getCurrentSheet();
        if (currentSheet == null && candidate == null) {
            return;
        }

        if (currentSheet == null || candidate == null) {
            sheetSubject.onNext(candidate);
            return;
        }

        if (SheetUtils.isSheetChanged(currentSheet, candidate, fileSubject.getValue().getFileName())) {
            sheetSubject.onNext(candidate);
        }
    }

    public rx.Observable<MarkupSelectionMode> getSelectionSubject() {
        return selectionSubject;
    }

    /**
     * Sets the selection state
     *
     * @param state State of list picker
     */
    public void setListState(@NonNull TwoPanelSelection state) {
        // The subject always takes the value, but getListState and the issue loader skip a state
        // equal to the previous one.
        issueListSubject.onNext(state);
    }

    public rx.Observable<SheetEntity> getSheetSubject() {
        return sheetSubject;
    }

    /**
     * A type missing from this switch is ignored without any log.
     */
    public void applyFilter(FilterItem item) {
        switch (item.type) {
            case Markup:
                markupFilterSubject.onNext(item);
                break;
            case Point:
                pointFilterSubject.onNext(item);
                break;
            case Rfi:
                rfiFilterSubject.onNext(item);
                break;
            case FieldIssue:
                fieldIssueFilterSubject.onNext(item);
                break;
        }
    }

    public SheetEntity getCurrentSheet() {
        return sheetSubject.getValue();
    }

    /**
     * The subject is seeded false and only ever set from primitive booleans, so the value read
     * here is never null.
     */
    public void toggleExpanded() {
        expandedSubject.onNext(!expandedSubject.getValue());
    }

    public rx.Observable<SheetLoadState> getSheetLoadState() {
        // The buffer holds states for subscribers that request fewer items than are emitted. The
        // null marker from resetState is dropped here.
        return sheetLoadSubject.onBackpressureBuffer().filter(state -> state != null);
    }

    public void toggleToolbar() {
        toolbarOpenSubject.onNext(!toolbarOpenSubject.getValue());
    }

    public StorageType getStorageBrowser() {
        return storageBrowser;
    }

    public void toggleSettings() {
        settingsOpenSubject.onNext(!settingsOpenSubject.getValue());
    }

    public rx.Observable<TwoPanelSelection> getListState() {
        // Each subscriber gets its own duplicate filter, which depends on TwoPanelSelection's
        // equals.
        return issueListSubject.distinctUntilChanged();
    }

    public rx.Observable<ToggleState> getToggleState() {
        return toggleStateSubject;
    }

    public boolean isClosed() {
        // toBlocking().first() returns at once because a behavior subject replays its current
        // value.
        return panelStateSubject.toBlocking().first().equals(PanelState.CLOSED);
    }

    public boolean isSettling() {
        return panelStateSubject.toBlocking().first().equals(PanelState.SETTLING);
    }

    /**
     * Any type without a case logs an error and reports the filter as off.
     */
    public boolean isFilterOn(FilterItem.ItemType type) {
        switch (type) {
            case Markup:
                return markupFilterSubject.getValue().isOn;
            case Point:
                return pointFilterSubject.getValue().isOn;
            case Rfi:
                return rfiFilterSubject.getValue().isOn;
            case FieldIssue:
                return fieldIssueFilterSubject.getValue().isOn;
            default:
                Timber.e("Missing implementation for filter state of type %s", type);
                return false;
        }
    }

    public rx.Observable<Boolean> getExpandedSignal() {
        return expandedSubject;
    }

    public rx.Observable<Boolean> getSettingsSignal() {
        return loadedSubject;
    }

    public rx.Observable<Boolean> getToolbarOpenSignal() {
        return toolbarOpenSubject;
    }

    public rx.Observable<Boolean> getPanelSignal() {
        return settingsOpenSubject;
    }

    /**
     * Returns true only when a sheet is set and it is a 3D sheet.
     */
    public boolean hasSelectedSheet() {
        SheetEntity currentSheet = this.getCurrentSheet();

        return currentSheet != null && currentSheet.isThreeD();
    }

    /**
     * Emits the first ready flag that AppUtils.isTrue accepts and then completes. Because the
     * subject replays, subscribing after the sheet has already finished loading gives an immediate
     * result.
     */
    public rx.Observable<Boolean> getLoadedSignal() {
        return sheetLoadSubject.onBackpressureBuffer().distinctUntilChanged()
                .map(this::toReadyFlag)
                .takeFirst(AppUtils::isTrue);
    }

    /**
     * Returns false when no file is set. Otherwise only Drawing, Plan and Normal parent folders
     * qualify.
     */
    public boolean isSupportedFile() {
        FileEntity fileEntity = this.getFile();
        if (fileEntity != null) {
            FolderType folderType = fileEntity.getParentFolderType();
            return folderType == FolderType.Drawing || folderType == FolderType.Plan || folderType == FolderType.Normal;
        }

        return false;
    }

    /**
     * These enabled flags are kept separately from the on/off state held in the FilterItem
     * subjects, and a type without a case is ignored.
     */
    public void setFilterEnabled(FilterItem.ItemType itemType, boolean enabled) {
        switch (itemType) {
            case Markup:
                markupEnabledSubject.onNext(enabled);
                break;
            case Rfi:
                rfiEnabledSubject.onNext(enabled);
                break;
            case Point:
                pointEnabledSubject.onNext(enabled);
                break;
            case FieldIssue:
                fieldIssueEnabledSubject.onNext(enabled);
                break;
        }
    }

    /**
     * LOADING_FINISHED and RENDERING_FINISHED both count as loaded, and LOADING_ERROR drives
     * observeErrorState.
     */
    public enum SheetLoadState {LOADING, LOADING_ERROR, LOADING_FINISHED, RENDERING_FINISHED}

    public enum ProgressState {NONE, IN_PROGRESS}

    public enum PanelState {CLOSED, OPEN, SETTLING}

    public enum CalloutTrigger {CLICK, OPEN}

    /**
     * Null before any file is set or after setFile(null).
     */
    public FileEntity getFile() {
        return fileSubject.getValue();
    }

    public rx.Observable<FileEntity> getFileSignal() {
        return fileSubject;
    }

    /** The file's filters are stored under its urn (see FilterViewModel.setFilterName). */
    public String getFileName() {
        FileEntity fileEntity = this.getFile();
        return fileEntity != null ? fileEntity.getUrn() : null;
    }

    public rx.Observable<Boolean> getRefreshSignal() {
        return refreshSubject;
    }

    public rx.Observable<Pair<CalloutTrigger, CalloutWrapperEntity>> getCalloutSignal() {
        return calloutSubject;
    }

    /**
     * setMarkupsLoaded and resetState push to the same completion subject.
     */
    public void markCompleted() {
        completedSubject.onNext(true);
    }

    /**
     * NONE carries no section type, which is why getSectionType may return null.
     */
    public enum SectionMode {
        NONE(null), BOX(SectionTool.SectionType.BOX), X(SectionTool.SectionType.X), Y(SectionTool.SectionType.Y), Z(SectionTool.SectionType.Z);

        private final SectionTool.SectionType sectionType;

        SectionMode(SectionTool.SectionType sectionType) {
            this.sectionType = sectionType;
        }

        @Nullable
        public SectionTool.SectionType getSectionType() {
            return sectionType;
        }
    }

    /**
     * A synchronous read of the latest selection, including repeats that getListState would filter
     * out.
     */
    public TwoPanelSelection getListStateValue() {
        return issueListSubject.getValue();
    }

    public void emitCallout(CalloutTrigger action, @NonNull CalloutWrapperEntity callout) {
        calloutSubject.onNext(new Pair<>(action, callout));
    }

    public rx.Observable<Integer> getSelectedIndexSignal() {
        return selectedIndexSubject;
    }

    public void clearIssue() {
        issueSubject.onNext(null);
    }

    public rx.Observable<PanelState> getPanelState() {
        return panelStateSubject;
    }

    /**
     * Any source other than INTERNAL maps to the external sentinel. Both sentinels share one id,
     * so switching from one sentinel to the other is rejected by selectMarkupValue and only
     * logged.
     */
    public void selectSource(@NonNull MarkupSelectionMode.SelectionSource source) {
        MarkupSelectionMode selection = IssueViewerState.EXTERNAL_NO_SELECTION;
        switch (source) {
            case INTERNAL:
                selection = IssueViewerState.INTERNAL_NO_SELECTION;
                break;
        }
        selectMarkupValue(selection);
    }

    public rx.Observable<Integer> getPageIndexSignal() {
        return pageIndexSubject;
    }

    /**
     * Returns 0 until setPageIndex is first called.
     */
    public int getPageIndex() {
        return currentPageIndex;
    }

    /**
     * Selects a markup. An internal selection of a real markup also opens the markups list
     * and turns the markup filter on.
     *
     * @param markupSelection Bundled selection information
     */
    public void selectMarkupValue(@NonNull MarkupSelectionMode markupSelection) {
        // Both ids are dereferenced below, so neither the current selection nor the new one may
        // carry a null id.
        final String currentMarkup = this.getSelectedMarkupId();
        final String toBeMarkup = markupSelection.getSelectedMarkupId();

        // Only ids are compared. A selection with the same id but a different source is refused.
        boolean canSelect = !currentMarkup.equals(toBeMarkup);
        boolean isValidSelection = !toBeMarkup.equals("$$$_NO_SELECTION");

        if (canSelect) {
            selectionSubject.onNext(markupSelection);

            // The selection is published before the list switches to the markups list and the
            // markup filter is turned on.
            if (isValidSelection && markupSelection.isInternal()) {
                setListState(new TwoPanelSelection(TwoPanelSelection.SelectionMode.MARKUPS_LIST, ItemType.OVERFLOW));

                applyFilter(new FilterItem(FilterItem.ItemType.Markup, true));
            }
        } else {
            Timber.w("Attempting to set selected markup ID when it's already set \n" + "Current selected ID:%s, New selected ID:%s", currentMarkup, toBeMarkup);
        }
    }

    public BehaviorSubject<Boolean> getFieldIssueEnabled() {
        return fieldIssueEnabledSubject;
    }

    /**
     * Sets the file
     *
     * @param fileEntity File information for the file be being worked on
     */
    public void setFile(FileEntity fileEntity) {
        // The current browser is read before the reset clears it, which carries it over to the new
        // file.
        this.setFileWithBrowser(fileEntity, this.getStorageBrowser());
    }

    public rx.Observable<FilterItem> getFieldIssueFilter() {
        return fieldIssueFilterSubject;
    }

    /**
     * Sets the file
     *
     * @param fileEntity File information for the file be being worked on
     */
    public void setFileWithBrowser(FileEntity fileEntity, StorageType storageBrowser) {
        // The new file is emitted before the reset. Its subscribers run while the rest of the
        // state still holds the previous file's values, and the reset emissions follow.
        fileSubject.onNext(fileEntity);

        // Reset the entire state of this object
        this.resetState();

        // The reset clears the storage browser, so set it afterwards
        this.storageBrowser = storageBrowser;
    }

    public rx.Observable<Boolean> getCompletedSignal() {
        return completedSubject;
    }

    public void setToggleState(ToggleState toggleState) {
        toggleStateSubject.onNext(toggleState);
    }

    public rx.Observable<Boolean> getVisibleSignal() {
        return visibleSubject.onBackpressureBuffer();
    }

    public void setBusy(boolean isBusy) {
        busySubject.onNext(isBusy);
    }

    public rx.Observable<List<ViewerPartModel>> getMarkupsSignal() {
        return markupsSubject;
    }

    public void setVisible(boolean isVisible) {
        visibleSubject.onNext(isVisible);
    }

    public rx.Observable<Manifest> getViewerSignal() {
        // Null manifests are filtered out here, so subscribers only see real ones;
        // observeViewerInitialized reads the raw subject instead.
        return viewerSubject.ofType(Manifest.class);
    }

    public void setSheetLoadState(SheetLoadState state) {
        sheetLoadSubject.onNext(state);
    }

    public BehaviorSubject<Boolean> getMarkupEnabled() {
        return markupEnabledSubject;
    }

    public void requestRefresh() {
        refreshSubject.onNext(true);
    }

    public rx.Observable<Boolean> getBusySignal() {
        return busySubject.onBackpressureBuffer();
    }

    /**
     * Subscribers receive every index, while the running maximum is kept apart. For example,
     * indexes 0, 320 and 150 leave panelWidth at 320.
     */
    public void setSelectedIndex(int index) {
        // The widest translation seen is the width of the fully open panel.
        panelWidth = Math.max(panelWidth, index);
        selectedIndexSubject.onNext(index);
    }

    public rx.Observable<ViewState> getViewStateSignal() {
        return viewStateSubject;
    }

    public void setPanelState(PanelState state) {
        panelStateSubject.onNext(state);
    }

    public rx.Observable<Boolean> getScrollingSignal() {
        return scrollingSubject.distinctUntilChanged();
    }

    public void setPageIndex(int pageIndex) {
        // The event is sent before the field is stored, so a subscriber that calls getPageIndex
        // during onNext reads the previous page.
        pageIndexSubject.onNext(pageIndex);
        currentPageIndex = pageIndex;
    }

    public rx.Observable<FilterItem> getMarkupFilter() {
        return markupFilterSubject;
    }

    public void setExpanded(boolean expanded) {
        expandedSubject.onNext(expanded);
    }

    public rx.Observable<Pair<ProgressState, IssueStatusBasic>> getProgressSignal() {
        return progressSubject.onBackpressureBuffer();
    }

    public void setMarkups(List<ViewerPartModel> markups) {
        markupsSubject.onNext(markups);
    }

    public BehaviorSubject<Boolean> getPointEnabled() {
        return pointEnabledSubject;
    }

    public void setLoaded(boolean loaded) {
        loadedSubject.onNext(loaded);
    }

    public rx.Observable<FilterItem> getPointFilter() {
        return pointFilterSubject;
    }

    public void setViewer(Manifest manifest) {
        viewerSubject.onNext(manifest);
    }

    public rx.Observable<FileEntity> getLinkedFileSignal() {
        return linkedFileSubject;
    }

    public void setViewState(ViewState viewState) {
        viewStateSubject.onNext(viewState);
    }

    public BehaviorSubject<Boolean> getRfiEnabled() {
        return rfiEnabledSubject;
    }

    public void setScrolling(boolean scrolling) {
        scrollingSubject.onNext(scrolling);
    }


    /** Whether the markups of the file should be loaded again, and whether they are shown. */
    public static class MarkupVisibility {
        /**
         * Boxed fields, so equals compares them with Objects.equals and treats two null values as
         * equal.
         */
        public final Boolean reload;
        public final Boolean showMarkups;

        public MarkupVisibility(Boolean reload, Boolean showMarkups) {
            this.reload = reload;
            this.showMarkups = showMarkups;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof MarkupVisibility)) {
                return false;
            }
            MarkupVisibility other = (MarkupVisibility) o;
            return java.util.Objects.equals(reload, other.reload) && java.util.Objects.equals(showMarkups, other.showMarkups);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(reload, showMarkups);
        }
    }

    public rx.Observable<MarkupVisibility> getMarkupVisibility() {
        return markupVisibilitySubject;
    }

    /**
     * Each call pushes a new instance even if the flags are unchanged, and this subject has no
     * duplicate filter.
     */
    public void setMarkupVisibility(boolean reload, boolean showMarkups) {
        markupVisibilitySubject.onNext(new MarkupVisibility(reload, showMarkups));
    }

    public BehaviorSubject<Boolean> getMarkupVisible() {
        return markupVisibleSubject;
    }

    public rx.Observable<FilterItem> getFilterSignal() {
        return fieldIssueFilterSubject;
    }

    public rx.Observable<Boolean> getFirstPersonEnabled() {
        return firstPersonSubject;
    }

    public void setFirstPersonEnabled(boolean enabled) {
        firstPersonSubject.onNext(enabled);
    }

    /** Height in pixels of the toolbar drawn over the viewer. */
    public rx.Observable<Integer> getToolbarHeight() {
        return toolbarHeightSubject;
    }

    public void setToolbarHeight(int height) {
        toolbarHeightSubject.onNext(height);
    }

    /** Fires each time the viewer reports a camera move. */
    public rx.Observable<Boolean> getCameraChanges() {
        return cameraSubject;
    }

    public void notifyCameraChanged() {
        cameraSubject.onNext(true);
    }

    public rx.Observable<Boolean> getHasLevelsSignal() {
        return hasLevelsSubject;
    }

    public void setHasLevels(boolean hasLevels) {
        hasLevelsSubject.onNext(hasLevels);
    }

    /** The markups of the current sheet have (or have not yet) been loaded into the viewer. */
    public void setMarkupsLoaded(boolean loaded) {
        // Shares the subject with markCompleted, so subscribers cannot tell which call fired.
        completedSubject.onNext(loaded);
    }

    /** A callout or issue handed to the viewer on opening has been shown. */
    public boolean isCalloutHandled() {
        return calloutHandled;
    }

    public void setCalloutHandled(boolean handled) {
        calloutHandled = handled;
    }

    /**
     * Mutable public fields and no equals override, so two instances are equal only when they are
     * the same object.
     */
    public static class ToggleState {
        public boolean visible;
        public boolean pinned;

        public ToggleState(boolean visible, boolean pinned) {
            this.visible = visible;
            this.pinned = pinned;
        }
    }

    // ---- the viewer's create-content overlay (CreateContentPresenter) ----

    /** The viewer has a document: its manifest has been handed over. */
    public rx.Observable<Boolean> observeViewerInitialized() {
        // The null seed gives false first. Replacing one manifest with another keeps true and
        // emits nothing.
        return viewerSubject.map(manifest -> manifest != null).distinctUntilChanged();
    }

    /** The sheet's geometry has loaded (or it rendered). */
    public rx.Observable<Boolean> observeGeometryLoaded() {
        // Built on getSheetLoadState, so the reset's null marker never appears here. For example,
        // LOADING, LOADING_FINISHED, RENDERING_FINISHED emits false and then true, and the second
        // true is suppressed.
        return getSheetLoadState().map(this::isLoadedState).distinctUntilChanged();
    }

    public rx.Observable<Boolean> observeDocumentLoaded() {
        return observeGeometryLoaded();
    }

    public boolean isViewerLoaded() {
        // A synchronous read in which the reset's transient null counts as not loaded.
        return isLoadedState(sheetLoadSubject.getValue());
    }

    public rx.Observable<Boolean> observeErrorState() {
        return getSheetLoadState().map(state -> state == SheetLoadState.LOADING_ERROR).distinctUntilChanged();
    }

    /** Content can be created on files of the supported folder types only. */
    public rx.Observable<Boolean> observeCreateContentEnabled() {
        // The emitted file is ignored. isSupportedFile reads the subject's current value instead.
        return fileSubject.map(file -> isSupportedFile()).distinctUntilChanged();
    }

    /** The section tools apply to a loaded 3D model. */
    public rx.Observable<Boolean> observeSectionToolsVisible() {
        // combineLatest emits only after both sources have produced a value, and then yields true
        // only for a loaded 3D sheet. A loaded 2D sheet gives false.
        return rx.Observable.combineLatest(sheetSubject, observeGeometryLoaded(),
                (sheet, loaded) -> loaded && sheet != null && sheet.isThreeD()).distinctUntilChanged();
    }

    public rx.Observable<Boolean> observeMinimapVisible() {
        return minimapVisibleSubject.distinctUntilChanged();
    }

    public void setMinimapVisible(boolean visible) {
        minimapVisibleSubject.onNext(visible);
    }

    public void toggleMinimap() {
        minimapVisibleSubject.onNext(!minimapVisibleSubject.getValue());
    }

    /**
     * The overlay's navigation panel (home button) shows unless a markup is being drawn, when the
     * camera must stay where the drawing was started.
     */
    public rx.Observable<Boolean> observePanelVisible() {
        // Built on the deduplicated list state, so the visibility is recomputed only when the
        // selection changes.
        return getListState().map(state -> state.getSelectionMode() != TwoPanelSelection.SelectionMode.CREATE_MARKUP
                && state.getSelectionMode() != TwoPanelSelection.SelectionMode.EDIT_MARKUP).distinctUntilChanged();
    }

    /** Width in pixels of the fully open panel, 0 until it has been opened. */
    public int getPanelWidth() {
        return panelWidth;
    }

    /** Fires each time the overlay has been measured again. */
    public rx.Observable<Boolean> observeLayoutChanges() {
        return layoutSubject;
    }

    public void notifyLayoutReady() {
        layoutSubject.onNext(true);
    }

    /** Leaves the pushpin, markup or measure creation under way. */
    public void cancelCreation() {
        // NONE is also the selection that resetState restores.
        setListState(TwoPanelSelection.NONE);
    }

    /** Asks the viewer to return to the home view. */
    public void goHome() {
        homeSubject.onNext(true);
    }

    public rx.Observable<Boolean> getHomeSignal() {
        return homeSubject;
    }

    /** A created issue reached the server: the pushpins are drawn again with its synced data. */
    public void notifyIssueSynced(String issueId) {
        Timber.d("Issue %s synced, refreshing pushpins", issueId);
        // The id is only logged. Every pushpin refresh is driven by the same refresh signal.
        requestRefresh();
    }
}
