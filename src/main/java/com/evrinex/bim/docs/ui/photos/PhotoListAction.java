package com.evrinex.bim.docs.ui.photos;

import java.util.List;

import rx.functions.Func1;

/**
 * Function that passes a photo list to the presenter and returns the same list, so it can sit in a
 * stream unchanged.
 */
public final class PhotoListAction implements e_2 {
    public final IssueAttachmentPhotoPresenter presenter;

    public PhotoListAction(final IssueAttachmentPhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call(final Object o) {
        IssueAttachmentPhotoPresenter presenter = this.presenter;
        // Unchecked cast; input that is not a List throws ClassCastException.
        List list = (List) o;
        presenter.processPhotoList(list);
        return list;
    }
}
