/*
 * Rx mapping step that takes an ActionEntity, passes it with the captured IssueAttachment to
 * IssueSyncManager.access$4100, and emits the attachment, so the stream switches from the action
 * to that attachment.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class IssueAttachmentCallback implements Func1 {
    public final IssueAttachment attachment;

    public IssueAttachmentCallback(IssueAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public final Object call(Object obj) {
        IssueAttachment attachment = this.attachment;

        ActionEntity it = (ActionEntity) obj;
        IssueSyncManager.access$4100(attachment, it);
        return attachment;
    }
}
