/*
 * Rx function that passes the held action and the Boolean emission to
 * MarkupSyncManager.access$4100, then emits that same action onward.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionCallback implements Func1 {
    public final ActionEntity action;

    public ActionCallback(ActionEntity actionentity) {
        this.action = actionentity;
    }

    @Override
    public final Object call(final Object param) {
        MarkupSyncManager.access$4100(action, (Boolean) param);
        return action;
    }
}
