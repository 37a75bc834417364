/*
 * Map step that passes each emitted BaseIssueEntity with the captured action to
 * BaseIssueSyncManager.applyIssueError. It then emits the action rather than the issue.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import rx.functions.Func1;

public final class IssueErrorAction implements Func1 {

    public final ActionEntity action;

    public IssueErrorAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object issue) {
        BaseIssueSyncManager.applyIssueError(action, (BaseIssueEntity) issue);
        return this.action;
    }
}
