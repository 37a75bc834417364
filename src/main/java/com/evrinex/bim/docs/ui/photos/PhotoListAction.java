package com.evrinex.bim.docs.ui.photos;

import java.util.List;

import rx.functions.Func1;

/**
 * Function that passes a photo list to the presenter and returns the same list, so it can sit in a
 * stream unchanged.
 */
public final class PhotoListAction implements Func1<List, List> {
    public final IssueAttachmentPhotoPresenter presenter;

    public PhotoListAction(final IssueAttachmentPhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final List call(final List o) {
        IssueAttachmentPhotoPresenter presenter = this.presenter;
        List list = o;
        presenter.setIssueAttachments(list);
        return list;
    }
}
