/*
 * Drives the issue-creation prompt from the shared IssueFormState. Once attached, it listens to
 * the state stream through AppUtils.getIoMainTransformer and reacts to each state, showing a
 * snackbar worded for points or issues and moving the form state forward. close ends the flow: it
 * stops any active robot point measuring, dismisses the snackbar and sets FINISHED. attach must
 * run after the view exists, because the handlers call getView.
 */
package com.evrinex.bim.docs.ui.viewer.create.issue;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.ui.viewer.create.base.CreateView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

public class CreateIssuePresenter extends BasePresenter<CreateView> {

    private final IssueFormState stateManager;

    public CreateIssuePresenter(final IssueFormState stateManager) {

        this.stateManager = stateManager;
    }

    /**
     * Emissions that arrive with no view attached are dropped, so nothing is acted on while
     * detached, and that includes READY, which is then not moved on to STARTED.
     */
    private void handleState(IssueStateHolder.IssueState state) {
        if (!isViewAttached()) {
            return;
        }

        switch (state) {

            case READY:
                stateManager.setState(IssueStateHolder.IssueState.STARTED);
                break;

            case STARTED:
                if (stateManager.getStateObservable() == IssueType.Point) {
                    getView().showSnackbar(R.string.point_create_description);
                } else {
                    getView().showSnackbar(R.string.issue_create_description);
                }
                break;
            // A created pushpin advances the state to PUSHPIN_SELECTION_DONE_CLICKED and removes
            // the prompt.
            case PUSHPIN_CREATED:
                stateManager.setState(IssueStateHolder.IssueState.PUSHPIN_SELECTION_DONE_CLICKED);
                getView().dismissSnackbar();
                break;

            default:
                break;
        }
    }

    private void subscribeToState() {
        addSubscription(
                stateManager.stateStream()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::handleState)
        );
    }

    @Override
    public void detachView() {
        if (isViewAttached()) {
            // The snackbar is dismissed first, while the view is still attached.
            getView().dismissSnackbar();
        }
        super.detachView();
    }

    public void attach(CreateView view) {
        super.attachView(view);

        subscribeToState();
    }

    /**
     * Returns true in every case, and the FINISHED state is set even when no view is attached.
     */
    public boolean close() {
        if (RobotPointController.active) {
            ViewerHolder.instance.controller.stopMeasuring();
        }
        if (isViewAttached()) {
            getView().dismissSnackbar();
        }
        stateManager.setState(IssueStateHolder.IssueState.FINISHED);

        return true;
    }

}
