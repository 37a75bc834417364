/*
 * Pass-through RxJava step: each IssueAttachment is given with the captured action to the
 * manager's handleArchiveAttachment and then re-emitted as the same object, so the element type
 * stays IssueAttachment.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class AttachmentUploadAction implements Func1<IssueAttachment, IssueAttachment> {
    public final BaseIssueSyncManager repository;
    public final ActionEntity action;

    public AttachmentUploadAction(BaseIssueSyncManager repo, ActionEntity action) {
        this.repository = repo;
        this.action = action;
    }

    @Override
    public final IssueAttachment call(IssueAttachment attachment) {
        this.repository.handleArchiveAttachment(this.action, attachment);
        return attachment;
    }
}
