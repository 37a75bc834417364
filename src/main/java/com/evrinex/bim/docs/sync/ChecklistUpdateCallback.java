/*
 * Func1 that records an uploaded ChecklistEntity2 against the captured checklist id via
 * ChecklistSyncRepository.recordChecklistUpload. It then emits the id instead of the entity.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;

import rx.functions.Func1;

public final class ChecklistUpdateCallback implements Func1 {
    public final ChecklistSyncRepository syncer;

    public final String checklistId;

    public ChecklistUpdateCallback(ChecklistSyncRepository syncer, String checklistId) {
        this.syncer = syncer;
        this.checklistId = checklistId;
    }

    @Override
    public final Object call(Object obj) {
        this.syncer.recordChecklistUpload(this.checklistId, (ChecklistEntity2) obj);
        return this.checklistId;
    }
}
