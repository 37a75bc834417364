/*
 * Map step that casts each emitted item to OfflineFilesRecordEntity and passes it with the
 * captured EntityListResponse to BaseIssueSyncManager.applyOfflineRecord. It then emits that
 * response instead of the record.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.response.EntityListResponse;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import rx.functions.Func1;

public final class OfflineFileSyncAction implements Func1 {

    public final EntityListResponse issue;

    public OfflineFileSyncAction(EntityListResponse issue) {
        this.issue = issue;
    }

    @Override
    public Object call(Object entity) {
        OfflineFilesRecordEntity record = (OfflineFilesRecordEntity) entity;
        BaseIssueSyncManager.applyOfflineRecord(issue, record);
        return issue;
    }
}
