/*
 * Map step that passes each BaseIssueEntity with the captured action to
 * BaseIssueSyncManager.deleteIssue. It then emits the action, replacing the issue in the stream.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import rx.functions.Func1;

public final class IssueDeleteAction implements Func1 {

    public final ActionEntity action;

    public IssueDeleteAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object o) {
        BaseIssueSyncManager.deleteIssue(action, (BaseIssueEntity) o);
        return action;
    }
}
