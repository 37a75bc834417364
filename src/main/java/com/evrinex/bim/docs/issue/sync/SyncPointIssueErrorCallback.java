/*
 * Two-argument combiner bound to a manager, the sync action data and a project id. It pairs a
 * fetched EntityResponse with the previously stored BaseIssueEntity and passes both to the
 * manager's applyIssueSyncResult. Argument order matters: the response comes first and the old
 * issue second.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.response.EntityResponse;

import rx.functions.Func2;

public final class SyncPointIssueErrorCallback implements Func2 {

    public final BaseIssueSyncManager issueService;
    public final SyncIssueActionData syncData;
    public final String projectId;

    public SyncPointIssueErrorCallback(BaseIssueSyncManager issueService, SyncIssueActionData syncData,
                                String projectId) {
        this.issueService = issueService;
        this.syncData = syncData;
        this.projectId = projectId;
    }

    @Override
    public Object call(Object response, Object oldIssue) {
        EntityResponse issueResponse = (EntityResponse) response;
        BaseIssueEntity oldIssueEntity = (BaseIssueEntity) oldIssue;

        // After the manager has applied the result, the original response object is what continues
        // down the stream.
        issueService.applyIssueSyncResult(syncData, projectId, issueResponse, oldIssueEntity);
        return issueResponse;
    }
}
