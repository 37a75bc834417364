package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import rx.functions.Func1;

/**
 * Hands the action and the offline record to BaseIssueSyncManager.access$6700, then emits the
 * action.
 */
public final class OfflineFilesActionCallback implements Func1<OfflineFilesRecordEntity, ActionEntity> {
    public final ActionEntity action;

    public OfflineFilesActionCallback(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final ActionEntity call(OfflineFilesRecordEntity offlineFilesRecordEntity) {
        BaseIssueSyncManager.access$6700(this.action, offlineFilesRecordEntity);
        return this.action;
    }
}
