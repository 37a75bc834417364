/*
 * Continues a chain that emits a container id: call hands the captured sync data, the captured
 * action and that id to the captured manager's handleSyncIssues, then emits the action, so the
 * stream finishes with the ActionEntity rather than the id.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;

import rx.functions.Func1;

public final class SyncIssuesFetchAction implements Func1<String, ActionEntity> {
    public final BaseIssueSyncManager issueRepository;
    public final SyncIssuesActionData syncIssuesData;
    public final ActionEntity actionEntity;

    public SyncIssuesFetchAction(BaseIssueSyncManager issueRepository, SyncIssuesActionData syncIssuesData, ActionEntity actionEntity) {
        this.issueRepository = issueRepository;
        this.syncIssuesData = syncIssuesData;
        this.actionEntity = actionEntity;
    }

    @Override
    public final ActionEntity call(String containerId) {
        this.issueRepository.handleSyncIssues(this.syncIssuesData, this.actionEntity, containerId);
        return this.actionEntity;
    }
}
