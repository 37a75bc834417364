/*
 * Map step that passes each emitted BaseIssueComment with the captured action to
 * BaseIssueSyncManager.addComment. It then emits the action, so downstream receives the action
 * rather than the comment.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;

import rx.functions.Func1;

public final class IssueCommentAction implements Func1 {

    public final ActionEntity action;

    public IssueCommentAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object comment) {
        BaseIssueSyncManager.addComment(action, (BaseIssueComment) comment);
        return action;
    }
}
