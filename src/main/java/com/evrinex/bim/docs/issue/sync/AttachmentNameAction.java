/*
 * Rx map step that passes each IssueAttachment, together with the key given at construction, to
 * BaseIssueSyncManager.applyAttachmentName and then emits that same attachment object onward.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class AttachmentNameAction implements Func1 {

    public final String key;

    public AttachmentNameAction(String key) {
        this.key = key;
    }

    @Override
    public Object call(Object issueAttachment) {
        BaseIssueSyncManager.applyAttachmentName(key, (IssueAttachment) issueAttachment);
        return issueAttachment;
    }
}
