/*
 * Two-argument combiner bound to a manager, the sync action data and a project id. It pairs a
 * fetched EntityResponse with the previously stored PointEntity and lets the manager apply the
 * result. The first argument must be the response and the second the old point, or the casts throw
 * ClassCastException.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.response.EntityResponse;

import rx.functions.Func2;

public final class SyncPointIssueCallback implements Func2 {

    public final BaseIssueSyncManager issueService;
    public final SyncIssueActionData syncData;
    public final String projectId;

    public SyncPointIssueCallback(BaseIssueSyncManager issueService, SyncIssueActionData syncData,
                           String projectId) {
        this.issueService = issueService;
        this.syncData = syncData;
        this.projectId = projectId;
    }

    @Override
    public Object call(Object response, Object oldPoint) {
        EntityResponse issueResponse = (EntityResponse) response;
        PointEntity oldPointEntity = (PointEntity) oldPoint;

        // The instance method applyPointSyncResult receives both values, and the response itself
        // is then emitted downstream.
        issueService.applyPointSyncResult(syncData, projectId, issueResponse, oldPointEntity);
        return issueResponse;
    }
}
