/*
 * Map step that passes a Boolean with the captured action to BaseIssueSyncManager.applySyncFlag.
 * It then emits the action, whatever the flag was.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class IssueSyncFlagAction implements Func1 {

    public final ActionEntity action;

    public IssueSyncFlagAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object isFailed) {
        BaseIssueSyncManager.applySyncFlag(action, (Boolean) isFailed);
        return this.action;
    }
}
