/*
 * Map step that passes a Boolean with the captured action to
 * BaseIssueSyncManager.applySyncEnabled. It then emits the action, whatever the flag was.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class IssueSyncEnabledAction implements Func1 {

    public final ActionEntity action;

    public IssueSyncEnabledAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object isEnabled) {
        BaseIssueSyncManager.applySyncEnabled(action, (Boolean) isEnabled);
        return this.action;
    }
}
