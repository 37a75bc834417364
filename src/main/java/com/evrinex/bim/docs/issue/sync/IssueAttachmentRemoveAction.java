/*
 * Map step that passes each IssueAttachment with the captured action to
 * BaseIssueSyncManager.removeAttachment. It then emits the action, so the attachment does not
 * travel further down the chain.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class IssueAttachmentRemoveAction implements Func1 {

    public final ActionEntity action;

    public IssueAttachmentRemoveAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object o) {
        BaseIssueSyncManager.removeAttachment(action, (IssueAttachment) o);
        return action;
    }
}
