package com.evrinex.bim.docs.data.model.issues.photos;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

/**
 * Holds the current photo attachment as an observable value.
 */
public class PhotoAttachmentStore extends BehaviorValue<PhotoAttachment> {
}
