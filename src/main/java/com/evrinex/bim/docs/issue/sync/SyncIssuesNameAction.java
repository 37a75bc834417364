/*
 * Turns an emitted project id into the captured ActionEntity after giving the captured sync data,
 * the action and the id to the captured manager's handleSyncPoints; the id itself drops out of the
 * stream once that call returns.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;

import rx.functions.Func1;

public final class SyncIssuesNameAction implements Func1<String, ActionEntity> {
    public final BaseIssueSyncManager repository;
    public final SyncIssuesActionData syncIssuesData;
    public final ActionEntity action;

    public SyncIssuesNameAction(BaseIssueSyncManager repo, SyncIssuesActionData syncIssuesData, ActionEntity actionEntity) {
        this.repository = repo;
        this.syncIssuesData = syncIssuesData;
        this.action = actionEntity;
    }

    @Override
    public final ActionEntity call(String projectId) {
        this.repository.handleSyncPoints(this.syncIssuesData, this.action, projectId);
        return this.action;
    }
}
