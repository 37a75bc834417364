/*
 * Starts the capture of a new point issue from the readings held in RobotPointController's static
 * fields. collectPoint first checks those readings and may show a message and stop. Otherwise it
 * updates the controller's collect flags and stamps a new id. It then builds pushpin attributes
 * from the current coordinates and has the request builder create the point entity. Finally it
 * hands the entity to the form state and switches the list to create mode. findPoint delegates to
 * the sync manager.
 */
package com.evrinex.bim.docs.ui.issues.point;

import android.content.Context;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim360.docs.layout.R;

import java.util.Locale;

import timber.log.Timber;

public class CollectPointPresenter extends BasePresenter<Object> {

    private final IssueViewerState actionDispatcher;
    private final IssueSyncManager pointRepository;
    private IssueFormState viewState;
    private IssueRequestBuilder issueFactory;

    /**
     * Package-private, so other packages build the presenter through CollectPointPresenterFactory.
     */
    CollectPointPresenter(final IssueViewerState actionDispatcher, final IssueSyncManager pointRepository,
                          IssueFormState viewState, IssueRequestBuilder issueFactory) {
        this.actionDispatcher = actionDispatcher;
        this.pointRepository = pointRepository;
        this.viewState = viewState;
        this.issueFactory = issueFactory;
    }

    public void collectPoint(Context context, boolean hasBacksight) {

        RobotPointController.hasBacksight = hasBacksight;

        // When robotType is 20 or more, a position reading is required. For any lower robotType, a
        // completed setup is required instead.
        if(RobotPointController.robotType >= 20) {
            if(RobotPointController.longitude == -105 || Double.isNaN(RobotPointController.currentEasting)) {
                RobotPointController.showMessageRes(context, R.string.wait_gps);
                return;
            }
            // This message does not return, so collection still goes ahead after it is shown.
            if(RobotPointController.hasHeading) {
                RobotPointController.showMessageRes(context, R.string.exceed_tolerance);
            }
        } else if(RobotPointController.computedX == -9999.0) {
            // -9999.0 means the setup has not been performed yet
            RobotPointController.showMessageRes(context, R.string.perform_setup);
            return;

        }
        // A measurement in progress is reset and flipped is set before the angle tolerance check
        // runs.
        if(RobotPointController.isMeasuring) {
            ViewerHolder.robotController.resetRobot();
            RobotPointController.flipped = true;
        }
        ViewerHolder.robotController.checkAngleTolerance(context);
        RobotPointController.spiralStarted = false;
        RobotPointController.collectStarted = true;
        RobotPointController.previousShowingPoint = RobotPointController.isShowingPoint;

        Timber.d("Collect point hit");

        // The id is the prefix followed by the current epoch milliseconds, for example
        // "NewId___1700000000000". Locale.US keeps the digits ASCII. The id is also stored on the
        // controller so other code can find the point.
        final String newPointId = String.format(Locale.US, "%s%d", "NewId___", System.currentTimeMillis());
        RobotPointController.newPointId = newPointId;

        // A Point form state is pushed now. setItem near the end of the method fills it with the
        // created entity.
        this.viewState.pushState(IssueType.Point);

        // With GPS the title starts empty. Without GPS it takes the pending point name.
        RobotPointController.pointTitle = RobotPointController.hasGps ? "" : RobotPointController.pendingPointName;

        // Each coordinate is a current reading minus a cached offset. For example, currentNorthing
        // 100.0 with altitude2 2.5 gives 97.5 for the first value.
        final PushpinAttributes attrs = PushpinAttributes.create("TwoDVectorPushpin",
                                                                 Location.create(RobotPointController.currentNorthing - RobotPointController.altitude2,
                                                                                 RobotPointController.currentEasting - RobotPointController.cachedSeparation,
                                                                                 RobotPointController.altitude - RobotPointController.cachedDistance),
                                                                 "",
                                                                 2,
                                                                 JsonElementStringWrapper.of(RobotPointController.globalOffsetJson()));
        // The result is cast to PointEntity because IssueType.Point is requested. The new point is
        // titled "New" with OPEN status, and its file and project come from the viewer state and
        // the sync manager.
        final PointEntity point = (PointEntity) issueFactory.createPoint(null, IssueType.Point, newPointId, "New", PointStatus.OPEN, attrs, this.actionDispatcher.getFile(), null, pointRepository.getProjectId());

        this.viewState.setItem(point);
        // Selection mode and id are set together, so the panel opens creation for exactly the
        // point built above.
        this.actionDispatcher.setListState(new TwoPanelSelection(TwoPanelSelection.SelectionMode.CREATE_ISSUE, newPointId));
    }

    PointEntity findPoint(String id) {
        return pointRepository.loadPointById(id);
    }

}
