/*
 * Map step that passes each IssueAttachment with the captured action to
 * BaseIssueSyncManager.releaseAttachment. It then emits the action rather than the attachment, so
 * later operators work with the action.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class IssueAttachmentAction implements Func1 {

    public final ActionEntity action;

    public IssueAttachmentAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object issueAttachment) {
        BaseIssueSyncManager.releaseAttachment(action, (IssueAttachment) issueAttachment);
        return action;
    }
}
