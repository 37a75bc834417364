/*
 * Links an emitted issue attachment to the captured photo attachment through
 * PhotoAttachmentManager.linkPhotoAttachment, then emits the photo attachment. The stream
 * therefore continues with the photo rather than the issue attachment.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import rx.functions.Func1;

public final class PhotoAttachmentLinker
        implements Func1 {

    public final PhotoAttachment attachment;

    public PhotoAttachmentLinker(PhotoAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public final Object call(Object self) {
        PhotoAttachment attachment = this.attachment;
        PhotoAttachmentManager.linkPhotoAttachment(
                attachment,
                (IssueAttachment) self
        );
        return attachment;
    }
}
