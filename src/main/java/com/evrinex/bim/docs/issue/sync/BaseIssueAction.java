/*
 * Maps a Boolean emission back to the captured BaseIssueEntity after passing both the entity and
 * the flag to BaseIssueSyncManager.access$6000, so the chain continues with the issue entity.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import rx.functions.Func1;

public final class BaseIssueAction implements Func1<Boolean, BaseIssueEntity> {
    public final BaseIssueEntity baseIssue;

    public BaseIssueAction(BaseIssueEntity baseIssue) {
        this.baseIssue = baseIssue;
    }

    @Override
    public final BaseIssueEntity call(Boolean isComplete) {
        BaseIssueSyncManager.access$6000(this.baseIssue, isComplete);
        return this.baseIssue;
    }
}
