/*
 * Adapts a BaseIssueSyncManager step to RxJava's Func1: each IssueAttachment emitted upstream is
 * passed with the captured action to BaseIssueSyncManager.access$4700, and that same action is
 * emitted in its place.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class ActionAttachmentCallback implements Func1<IssueAttachment, ActionEntity> {
    public final ActionEntity action;

    public ActionAttachmentCallback(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final ActionEntity call(IssueAttachment issueAttachment) {
        BaseIssueSyncManager.access$4700(this.action, issueAttachment);
        return this.action;
    }
}
