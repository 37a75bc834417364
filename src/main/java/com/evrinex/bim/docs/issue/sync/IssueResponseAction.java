/*
 * Converts a Boolean emission into the captured EntityListResponse: both go to
 * BaseIssueSyncManager.access$5800, then the response object, not the flag, continues down the
 * RxJava chain.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.response.EntityListResponse;

import rx.functions.Func1;

public final class IssueResponseAction implements Func1<Boolean, EntityListResponse> {
    public final EntityListResponse issueResponse;

    public IssueResponseAction(EntityListResponse issueResponse) {
        this.issueResponse = issueResponse;
    }

    @Override
    public final EntityListResponse call(Boolean isComplete) {
        BaseIssueSyncManager.access$5800(this.issueResponse, isComplete);
        return this.issueResponse;
    }
}
