/*
 * Receives the clear-archived data for an action and has the captured repository clear the
 * archived entities for that action. It then emits the action so later stages continue with it.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ClearArchivedChecklistActionData;

import rx.functions.Func1;

public final class ClearArchivedChecklistSaver
        implements Func1 {

    public final ActionRepository actionRepository;
    public final ActionEntity action;

    public ClearArchivedChecklistSaver(ActionRepository actionRepository, ActionEntity action) {
        this.actionRepository = actionRepository;
        this.action = action;
    }

    @Override
    public final Object call(Object self) {
        ActionRepository actionRepository = this.actionRepository;
        ActionEntity action = this.action;
        // The cast fixes the input type: any other emission throws ClassCastException before the
        // repository is touched.
        ClearArchivedChecklistActionData data = (ClearArchivedChecklistActionData) self;
        actionRepository.clearArchivedEntities(
                action,
                data
        );
        return action;
    }
}
