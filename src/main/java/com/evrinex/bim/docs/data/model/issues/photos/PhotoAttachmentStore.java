package com.evrinex.bim.docs.data.model.issues.photos;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

import rx.Observable;

/**
 * Holds the current photo attachment as an observable value.
 */
public class PhotoAttachmentStore extends BehaviorValue<PhotoAttachment> {

    /** The photo chosen to be shown, each time one is chosen; the empty start value is skipped. */
    public Observable<PhotoAttachment> observeSelectedPhoto() {
        return asObservable().filter(photo -> photo != null);
    }
}
