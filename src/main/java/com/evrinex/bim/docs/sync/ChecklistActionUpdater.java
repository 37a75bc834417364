/*
 * An RxJava Func1 that passes the held ChecklistEntity2 and an incoming ActionEntity to
 * ChecklistSyncRepository.access$3900, then returns the checklist, so a map step swaps the action
 * for the held checklist.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;

import rx.functions.Func1;

public final class ChecklistActionUpdater implements Func1 {
    public final ChecklistEntity2 checklist;

    public ChecklistActionUpdater(ChecklistEntity2 checklistEntity2) {
        this.checklist = checklistEntity2;
    }

    @Override
    public final Object call(Object obj) {
        ChecklistEntity2 checklist = this.checklist;
        ChecklistSyncRepository.access$3900(checklist, (ActionEntity) obj);
        return checklist;
    }
}
