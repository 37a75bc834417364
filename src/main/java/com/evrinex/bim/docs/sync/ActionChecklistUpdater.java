/*
 * Maps an emitted checklist section item back to a fixed action. call hands the action and the
 * item to ActionRepository.applySectionItem, then emits the action itself rather than the item, so
 * the next stage keeps working on that action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;

import rx.functions.Func1;

public final class ActionChecklistUpdater
        implements Func1 {

    public final ActionEntity action;

    public ActionChecklistUpdater(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final Object call(Object self) {
        ActionEntity action = this.action;
        ActionRepository.applySectionItem(
                action,
                (ChecklistSectionItem) self
        );
        return action;
    }
}
