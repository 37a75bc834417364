/*
 * Func1 for an Rx map step. It hands an emitted List and the captured action to
 * ProjectSyncProcessor.access$3900, then emits the action in place of the list.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import java.util.List;

import rx.functions.Func1;

public final class ActionListCallback implements Func1 {
    public final ActionEntity action;

    public ActionListCallback(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final Object call(Object obj) {
        ProjectSyncProcessor.access$3900(this.action, (List) obj);
        return this.action;
    }
}
