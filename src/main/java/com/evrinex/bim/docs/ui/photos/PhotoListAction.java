/*
 * An RxJava Func1 that hands each attachment list to
 * IssueAttachmentPhotoPresenter.setIssueAttachments and returns the same list. This lets it sit in
 * a map step as a side effect that leaves the stream unchanged.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import java.util.List;

import rx.functions.Func1;

public final class PhotoListAction implements Func1<List<IssueAttachment>, List<IssueAttachment>> {
    public final IssueAttachmentPhotoPresenter presenter;

    public PhotoListAction(final IssueAttachmentPhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final List<IssueAttachment> call(final List<IssueAttachment> o) {
        IssueAttachmentPhotoPresenter presenter = this.presenter;
        List<IssueAttachment> list = o;
        presenter.setIssueAttachments(list);
        return list;
    }
}
