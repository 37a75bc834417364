/*
 * Map step that passes the captured issue list and each EntityListResponse to
 * BaseIssueSyncManager.syncIssueList. It then emits that same list instead of the response.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.response.EntityListResponse;

import java.util.List;

import rx.functions.Func1;

public final class IssueListSyncAction implements Func1 {

    public final List issues;

    public IssueListSyncAction(List issues) {
        this.issues = issues;
    }

    @Override
    public Object call(Object iSyncIssuesResponse) {
        BaseIssueSyncManager.syncIssueList(issues, (EntityListResponse) iSyncIssuesResponse);
        return issues;
    }
}
