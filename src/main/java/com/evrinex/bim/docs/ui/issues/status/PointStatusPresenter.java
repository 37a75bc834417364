/*
 * Supplies the point-specific hooks of BaseStatusPresenter. fetchIssue observes a point by id
 * through the issue API. populateStatuses rebuilds the status choices from the mapper's
 * next-status set. A chosen status goes straight to updateStatus. canChangeStatus is what the
 * spinner checks before opening.
 */
package com.evrinex.bim.docs.ui.issues.status;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.BaseStatusPresenter;

import java.util.Collections;
import java.util.Set;

import rx.Observable;
import timber.log.Timber;

public class PointStatusPresenter extends BaseStatusPresenter<PointEntity, PointStatus> {

    public PointStatusPresenter(final IssueSyncManager issueSyncManager,
                                final PointListPresenter issueListPresenter, final MarkupPermissionHelper issuePermissionHelper,
                                final ScreenListener screenListener) {
        super(issueSyncManager, issueListPresenter, issuePermissionHelper, screenListener);
    }

    @Override
    protected Observable<PointEntity> fetchIssue(final String pointId) {
        return this.issueApi.observePoint(pointId);
    }

    /**
     * Reads the issue field inherited from the base presenter. Every status except VOID allows a
     * change.
     */
    boolean canChangeStatus() {
        return !this.issue.getStatus().equals(PointStatus.VOID);
    }

    @Override
    protected void handleSelectedStatus(final PointStatus pointStatus) {
        Timber.d("handleSelectedStatus, pointStatus = %s", pointStatus);
        updateStatus(pointStatus);
    }

    @Override
    protected void populateStatuses(PointEntity point) {
        // Gets the set of statuses the point may move to from the mapper.
        Set<PointStatus> pointNextStatuses = issueMapper.getPointStatuses(point);
        // Clearing first replaces the choices, so repeated calls do not pile up duplicates.
        // Sorting then puts them in PointStatus's natural order, whatever order the set returned
        // them in.
        statuses.clear();
        statuses.addAll(pointNextStatuses);
        Collections.sort(statuses);
    }
}
