/*
 * Picks the pager presenter for an attachment type from three presenters supplied at construction.
 * It holds instances rather than creating them, so each call for the same type returns the same
 * presenter object.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;

import timber.log.Timber;

public class PhotoPresenterRouter {
    private IssueAttachmentPhotoPresenter issuePresenter;
    private IssuePhotoPresenter checklistPresenter;
    private SinglePhotoSelectionPresenter photoPresenter;

    public PhotoPresenterRouter(IssueAttachmentPhotoPresenter issuePresenter, IssuePhotoPresenter checklistPresenter, SinglePhotoSelectionPresenter photoPresenter) {
        this.issuePresenter = issuePresenter;
        this.checklistPresenter = checklistPresenter;
        this.photoPresenter = photoPresenter;
    }

    /**
     * Issue maps to the issue attachment presenter, ChecklistItem to IssuePhotoPresenter, and
     * Photo to the single-selection presenter. Any other value logs a warning and returns null, so
     * callers must handle null. A null type throws, since switch dereferences it.
     */
    public PhotoPagerPresenter presenterFor(PhotoAttachment.AttachmentType type) {
        switch (type) {
            case Issue:
                return issuePresenter;
            case ChecklistItem:
                return checklistPresenter;
            case Photo:
                return photoPresenter;
            default:
                Timber.w("Trying to create presenter of unknown type: %s", type);
                return null;
        }
    }
}
