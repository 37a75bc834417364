/*
 * Maps each item of an Rx stream to the held action. The item is cast to
 * ChecklistItemAttachmentEntity and passed with the action to ActionRepository.access$4200, and
 * then the action itself is returned.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

import rx.functions.Func1;

public final class ActionChecklistCallback implements Func1 {
    public final ActionEntity action;

    public ActionChecklistCallback(ActionEntity action) {
        this.action = action;
    }

    @Override // rx.functions.Func1
    public final Object call(Object attachment) {
        ActionRepository.access$4200(this.action, (ChecklistItemAttachmentEntity) attachment);
        return this.action;
    }
}
