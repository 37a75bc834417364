/*
 * Ends an attachment request chain on the action: call gives the captured attachment, the captured
 * action and the incoming Retrofit Response to the captured manager's
 * handleArchiveAttachmentResponse, then emits the action, so later operators work with the
 * ActionEntity instead of the response.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

import retrofit2.Response;

public final class AttachmentResponseAction implements Func1<Response, ActionEntity> {
    public final BaseIssueSyncManager repository;
    public final IssueAttachment attachment;
    public final ActionEntity action;

    public AttachmentResponseAction(BaseIssueSyncManager repository, IssueAttachment attachment, ActionEntity action) {
        this.repository = repository;
        this.attachment = attachment;
        this.action = action;
    }

    @Override
    public final ActionEntity call(Response response) {
        this.repository.handleArchiveAttachmentResponse(this.attachment, this.action, response);
        return this.action;
    }
}
