package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.response.EntityListResponse;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import rx.functions.Func1;

/**
 * Hands the response and an offline-files record to BaseIssueSyncManager.access$4200, then
 * re-emits the response.
 */
public final class OfflineFilesIssueAction implements Func1<OfflineFilesRecordEntity, EntityListResponse> {
    public final EntityListResponse issueResponse;

    public OfflineFilesIssueAction(EntityListResponse issueResponse) {
        this.issueResponse = issueResponse;
    }

    @Override
    public final EntityListResponse call(OfflineFilesRecordEntity issueRecord) {
        BaseIssueSyncManager.access$4200(this.issueResponse, issueRecord);
        return this.issueResponse;
    }
}
