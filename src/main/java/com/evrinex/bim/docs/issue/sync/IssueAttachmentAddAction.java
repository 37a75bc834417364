/*
 * Map step that hands each IssueAttachment and the captured action to
 * BaseIssueSyncManager.releaseAttachmentAction. It then emits that action instead of the
 * attachment.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class IssueAttachmentAddAction implements Func1 {

    public final ActionEntity action;

    public IssueAttachmentAddAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object o) {
        BaseIssueSyncManager.releaseAttachmentAction(action, (IssueAttachment) o);
        return action;
    }
}
