/*
 * Maps the viewer's current list mode to a screen in the right drawer. After attach, it subscribes
 * to IssueViewerState.getListState through AppUtils.getIoMainTransformer and, for each
 * TwoPanelSelection, calls the matching show method on the view. The create-issue mode also reads
 * the form type from IssueFormState to pick which creation screen to open. attach must be called
 * for any of this to happen.
 */
package com.evrinex.bim.docs.ui.viewer.drawer;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import timber.log.Timber;

/**
 * Presenter that controls state of right drawer panel.
 */
public class ViewerDrawerPresenter extends BasePresenter<ViewerDrawerView> {

    private final IssueViewerState viewerStateManager;
    private final IssueFormState stateManager;

    public ViewerDrawerPresenter(
            final IssueViewerState viewerStateManager,
            final IssueFormState stateManager
    ) {
        this.viewerStateManager = viewerStateManager;
        this.stateManager = stateManager;
    }

    /**
     * Open create object drawer fragment depending on selected creation state
     */
    private void openCreateFragment() {
        // Only the Issue, Point and FieldIssue types open a screen, and any other type opens
        // nothing. Callers must check isViewAttached first, since getView is used directly here.
        switch (stateManager.getStateObservable()) {
            case Issue:
                getView().showCreateIssue();
                break;
            case Point:
                getView().showCreatePoint();
                break;
            case FieldIssue:
                getView().showCreateFieldIssue();
                break;
        }
    }

    /**
     * Show different screens depending on drawer mode state.
     */
    private void syncDrawerMode(final TwoPanelSelection mode) {
        // A null mode is logged and ignored, and the drawer does not change.
        if (mode == null) {
            Timber.e("syncViewerMode, drawer mode isn't initialised at state manager.");
        } else {
            // Each branch checks isViewAttached because emissions can arrive after the view has
            // detached. Modes not listed here leave the drawer as it is.
            switch (mode.getSelectionMode()) {
                case ISSUES:
                    if (isViewAttached()) { getView().showIssues(); }
                    break;
                case FIELD_ISSUES:
                    if (isViewAttached()) { getView().showFieldIssues(); }
                    break;
                case RFIS:
                    if (isViewAttached()) { getView().showRfis(); }
                    break;
                case MODEL_BROWSER:
                    if (isViewAttached()) { getView().showModelBrowser(); }
                    break;
                case LEVELS:
                    if (isViewAttached()) { getView().showLevels(); }
                    break;
                case SHEETS_LIST:
                    if (isViewAttached()) { getView().showSheets(); }
                    break;
                case MARKUPS_LIST:
                    if (isViewAttached()) { getView().showMarkups(); }
                    break;
                case CREATE_ISSUE:
                    if (isViewAttached()) { openCreateFragment(); }
                    break;
                // These modes remove the three creation screens, and when the form type is Point
                // the point list is then shown. For example, NONE with type Point ends on the
                // point list, while NONE with type Issue only removes screens.
                case NONE:
                case PICK_POINT:
                case SELECT_PUSHPIN_LOCATION:
                    if (isViewAttached()) {
                        getView().removeDrawerFragments();
                        if (stateManager.getStateObservable() == IssueType.Point) {
                            getView().showPoints();
                        }
                    }
                    break;
                case POINTS:
                    if (isViewAttached()) { getView().showPoints(); }
                    break;
            }
        }
    }

    private void subscribeToMode() {
        addSubscription(viewerStateManager.getListState()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::syncDrawerMode));
    }

    public void attach(ViewerDrawerView view) {
        super.attachView(view);

        subscribeToMode();
    }
}
