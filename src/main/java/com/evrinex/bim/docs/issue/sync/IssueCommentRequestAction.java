/*
 * Map step that takes an attachment URN String and passes it with the captured AttachmentRequest
 * to BaseIssueSyncManager.applyAttachmentUrn. It then emits that request object.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.activities.request.AttachmentRequest;

import rx.functions.Func1;

public final class IssueCommentRequestAction implements Func1 {

    public final AttachmentRequest request;

    public IssueCommentRequestAction(AttachmentRequest request) {
        this.request = request;
    }

    @Override
    public Object call(Object attachmentUrn) {
        BaseIssueSyncManager.applyAttachmentUrn(request, (String) attachmentUrn);
        return request;
    }
}
