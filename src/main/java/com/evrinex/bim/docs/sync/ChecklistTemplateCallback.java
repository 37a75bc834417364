/*
 * Func1 that reports a synced checklist template list to the ActionRepository for the captured
 * action, then emits that action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistTemplateListActionData;

import rx.functions.Func1;

public final class ChecklistTemplateCallback implements Func1 {
    public final ActionRepository checklistSyncer;

    public final ActionEntity action;

    public ChecklistTemplateCallback(ActionRepository checklistSyncer, ActionEntity action) {
        this.checklistSyncer = checklistSyncer;
        this.action = action;
    }

    @Override
    public final Object call(Object obj) {
        // The item must be a SyncChecklistTemplateListActionData, or the cast throws
        // ClassCastException.
        this.checklistSyncer.onTemplateListSynced(this.action, (SyncChecklistTemplateListActionData) obj);
        return this.action;
    }
}
