/*
 * Map step that takes a Boolean and passes it with the captured issue to
 * BaseIssueSyncManager.applyIssueClosed. It then emits that issue instead of the flag.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import rx.functions.Func1;

public final class IssueClosedAction implements Func1 {

    public final BaseIssueEntity issue;

    public IssueClosedAction(BaseIssueEntity issue) {
        this.issue = issue;
    }

    @Override
    public Object call(Object isClosed) {
        BaseIssueSyncManager.applyIssueClosed(issue, (Boolean) isClosed);
        return this.issue;
    }
}
