/*
 * Maps a Boolean emission back to the captured IssueAttachment, first passing the attachment and
 * the flag to IssueSyncManager.access$4000, so the chain carries on with the attachment.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class IssueAttachmentAction implements Func1<Boolean, IssueAttachment> {
    public final IssueAttachment attachment;

    public IssueAttachmentAction(IssueAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public final IssueAttachment call(Boolean isComplete) {
        IssueSyncManager.access$4000(this.attachment, isComplete);
        return this.attachment;
    }
}
