/*
 * Map step that passes a Boolean result with the captured issue to
 * BaseIssueSyncManager.applyIssueFlag. It then emits that issue, whatever the flag was.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import rx.functions.Func1;

public final class IssueFlagAction implements Func1 {

    public final BaseIssueEntity issue;

    public IssueFlagAction(BaseIssueEntity issue) {
        this.issue = issue;
    }

    @Override
    public Object call(Object success) {
        BaseIssueSyncManager.applyIssueFlag(issue, (Boolean) success);
        return issue;
    }
}
