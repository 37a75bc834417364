/*
 * Map step that passes a Boolean with the captured action to BaseIssueSyncManager.applyResolved.
 * It then emits the action, whatever the flag was.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class IssueResolvedAction implements Func1 {

    public final ActionEntity action;

    public IssueResolvedAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object isResolved) {
        BaseIssueSyncManager.applyResolved(action, (Boolean) isResolved);
        return this.action;
    }
}
