/*
 * Rx mapping step that receives a ChecklistSectionEntity, passes it with the ActionEntity captured
 * at construction to ActionRepository.access$5500, and emits that captured action instead of the
 * section.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;

import rx.functions.Func1;

public final class ActionSyncCallback2 implements Func1 {
    public final ActionEntity actionEntity;

    public ActionSyncCallback2(ActionEntity actionEntity) {
        this.actionEntity = actionEntity;
    }

    @Override
    public final Object call(Object o) {
        ActionEntity actionEntity = this.actionEntity;

        ChecklistSectionEntity it = (ChecklistSectionEntity) o;
        ActionRepository.access$5500(actionEntity, it);
        return actionEntity;
    }
}
