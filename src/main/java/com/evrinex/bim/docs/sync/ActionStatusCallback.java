/*
 * Rx mapping step that hands each incoming ActionEntity, with the checklist entity and id captured
 * at construction, to SyncCoordinator.saveChecklistEntity and then passes the same action on
 * downstream.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

import rx.functions.Func1;

public final class ActionStatusCallback implements Func1 {
    public final SyncCoordinator actionEntity;
    public final ChecklistEntity checklistItem;
    public final String checklistId;

    public ActionStatusCallback(SyncCoordinator actionEntity, ChecklistEntity checklistItem, String checklistId) {
        this.actionEntity = actionEntity;
        this.checklistItem = checklistItem;
        this.checklistId = checklistId;
    }

    @Override
    public final Object call(Object o) {
        SyncCoordinator actionEntity = this.actionEntity;
        ChecklistEntity checklistItem = this.checklistItem;
        String checklistId = this.checklistId;

        ActionEntity it = (ActionEntity) o;
        // The save runs as a side effect before the input is returned, so the stream still carries
        // the same ActionEntity.
        actionEntity.saveChecklistEntity(checklistItem, checklistId, it);
        return it;
    }
}
