/*
 * Same pattern as BaseIssueAction but calling BaseIssueSyncManager.access$5900: the incoming
 * Boolean and the captured BaseIssueEntity are handed over, and the entity is what gets emitted
 * next.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import rx.functions.Func1;

public final class BaseIssueStatusAction implements Func1<Boolean, BaseIssueEntity> {
    public final BaseIssueEntity baseIssue;

    public BaseIssueStatusAction(BaseIssueEntity baseIssue) {
        this.baseIssue = baseIssue;
    }

    @Override
    public final BaseIssueEntity call(Boolean isComplete) {
        BaseIssueSyncManager.access$5900(this.baseIssue, isComplete);
        return this.baseIssue;
    }
}
