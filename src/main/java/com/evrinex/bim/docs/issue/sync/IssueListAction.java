/*
 * Map step that passes the captured issue list and each EntityListResponse to
 * BaseIssueSyncManager.storeIssues. It then emits the captured list, not the response.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.response.EntityListResponse;

import java.util.List;

import rx.functions.Func1;

public final class IssueListAction implements Func1 {

    public final List issues;

    public IssueListAction(List issues) {
        this.issues = issues;
    }

    @Override
    public Object call(Object iSyncIssuesResponse) {
        BaseIssueSyncManager.storeIssues(issues, (EntityListResponse) iSyncIssuesResponse);
        return issues;
    }
}
