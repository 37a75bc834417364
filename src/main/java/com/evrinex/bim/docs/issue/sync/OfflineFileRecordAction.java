/*
 * Map step that casts each emitted item to OfflineFilesRecordEntity and passes it with the
 * captured action to BaseIssueSyncManager.recordOfflineFile. It then emits the action rather than
 * the record.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import rx.functions.Func1;

public final class OfflineFileRecordAction implements Func1 {

    public final ActionEntity action;

    public OfflineFileRecordAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object finalRecord) {
        OfflineFilesRecordEntity record = (OfflineFilesRecordEntity) finalRecord;
        BaseIssueSyncManager.recordOfflineFile(action, record);
        return action;
    }
}
