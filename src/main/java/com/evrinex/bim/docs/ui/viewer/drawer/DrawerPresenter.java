/*
 * Keeps a DrawerLayout panel and the shared IssueViewerState in step, in both directions. As the
 * drawer listener, it writes the slide offset, open and closed events and the settling state into
 * the state object. Two subscriptions run the other way: selection-mode changes show or hide the
 * panel, and progress signals switch a busy or idle display. Use attachDrawerView rather than
 * plain attachView, because only it registers the listener, syncs the initial open state and
 * starts the subscriptions. detachView removes the listener and resolves a drawer that is still
 * moving.
 */
package com.evrinex.bim.docs.ui.viewer.drawer;

import android.view.View;

import androidx.core.util.Pair;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import timber.log.Timber;

public class DrawerPresenter extends BasePresenter<DrawerView> implements DrawerLayout.DrawerListener {
    private final IssueViewerState viewerState;
    /**
     * False from an IN_PROGRESS progress signal until a NONE signal arrives; isTransitioning
     * reports its negation.
     */
    private boolean idle = true;
    /**
     * Latest offset from onDrawerSlide, from 0 (closed) to 1 (open). detachView reads it to choose
     * an end state.
     */
    private float slideOffset = 0;

    public DrawerPresenter(IssueViewerState viewerState) {
        super();
        this.viewerState = viewerState;
    }

    @Override
    public void detachView() {
        // Resolve a drawer that is still moving to the end state it is closest to
        if (viewerState.isSettling()) {
            // An offset of 0.7 resolves to OPEN and 0.3 to CLOSED. Exactly 0.5 counts as CLOSED
            // because the comparison is strict.
            viewerState.setPanelState(slideOffset > 0.5f ? IssueViewerState.PanelState.OPEN : IssueViewerState.PanelState.CLOSED);
        }
        // attachDrawerView adds the listener again, so it is removed here to keep one copy.
        if (isViewAttached()) {
            getView().removeDrawerListener(this);
        }

        // Runs after the listener removal above, which still needs getView().
        super.detachView();
    }

    public void attachDrawerView(DrawerView drawerView) {
        super.attachView(drawerView);

        getView().addDrawerListener(this);

        // Sets the initial display from the drawer's actual position, because onDrawerOpened and
        // onDrawerClosed fire only on later transitions.
        if (getView().isDrawerOpen()) {
            getView().showOpenState();
        } else {
            getView().showClosedState();
        }

        // Both subscriptions are handed to addSubscription, so the base presenter keeps hold of
        // them.
        subscribeDrawerState();
        subscribeModeChanges();
    }

    private void subscribeModeChanges() {
        addSubscription(viewerState.getListState()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::handleViewerMode));
    }

    private void subscribeDrawerState() {
        addSubscription(viewerState.getProgressSignal()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::handleDrawerState));
    }

    public boolean isTransitioning() {
        return !idle;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        this.slideOffset = slideOffset;
        // The product of pixel width and offset is stored. A 400-pixel drawer at offset 0.25 gives
        // 100, and the int cast truncates any fraction.
        viewerState.setSelectedIndex((int) (drawerView.getWidth() * slideOffset));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        viewerState.setPanelState(IssueViewerState.PanelState.OPEN);
        getView().showOpenState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        viewerState.setPanelState(IssueViewerState.PanelState.CLOSED);
        getView().showClosedState();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Only STATE_SETTLING is forwarded. The open and closed end states come from
        // onDrawerOpened and onDrawerClosed.
        if (newState == DrawerLayout.STATE_SETTLING) {
            viewerState.setPanelState(IssueViewerState.PanelState.SETTLING);
        }
    }

    private void closeDrawer() {
        if (isViewAttached()) {
            getView().setPanelVisible(false);
        }
    }

    private void openDrawer() {
        if (isViewAttached()) {
            getView().setPanelVisible(true);
        }
    }

    /**
     * Sorts selection modes into those that show the panel and those that hide it. Any other mode
     * only logs an error and leaves visibility as it was.
     */
    private void handleViewerMode(TwoPanelSelection pair) {
        if (isViewAttached()) {
            TwoPanelSelection.SelectionMode mode = pair.getSelectionMode();

            switch (mode) {
                case ISSUES:
                case MARKUPS_LIST:
                case RFIS:
                case POINTS:
                case FIELD_ISSUES:
                case SHEETS_LIST:
                case MODEL_BROWSER:
                case CREATE_ISSUE:
                case LEVELS:
                    openDrawer();
                    break;

                case EDIT_MARKUP:
                case CREATE_MARKUP:
                case SELECT_PUSHPIN_LOCATION:
                case PICK_POINT:
                case ISSUE_UNSELECT:
                case MEASUREMENT:
                case NONE:
                    closeDrawer();
                    break;

                default:
                    Timber.e("Viewer mode in drawer state %s is not handled", mode);
                    break;
            }
        }
    }

    private void handleDrawerState(Pair pair) {
        if (isViewAttached()) {
            // The raw Pair's first element is cast to ProgressState, so a different type there
            // throws ClassCastException. The second element is never read.
            IssueViewerState.ProgressState progressState = (IssueViewerState.ProgressState) pair.first;

            switch (progressState) {
                case IN_PROGRESS:
                    idle = false;
                    getView().showInProgressState();
                    break;
                case NONE:
                    idle = true;
                    getView().showIdleState();
                    break;
                // Other progress states change neither idle nor the view.
                default:
                    break;
            }
        }
    }
}
