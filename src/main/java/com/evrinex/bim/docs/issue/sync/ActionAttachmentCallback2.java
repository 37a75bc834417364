/*
 * Same shape as the sibling callback but routed to BaseIssueSyncManager.access$4800: call gives
 * the captured action and the incoming IssueAttachment to that method, then emits the action, so
 * downstream sees an ActionEntity.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class ActionAttachmentCallback2 implements Func1<IssueAttachment, ActionEntity> {
    public final ActionEntity action;

    public ActionAttachmentCallback2(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final ActionEntity call(IssueAttachment issueAttachment) {
        BaseIssueSyncManager.access$4800(this.action, issueAttachment);
        return this.action;
    }
}
