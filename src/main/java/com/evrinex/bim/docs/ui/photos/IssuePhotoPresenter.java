/*
 * A read-only pager presenter for checklist item photos. Starting from the selected photo id, it
 * looks up that attachment, fetches every photo file of its checklist item, sorts them by name
 * descending, and maps them to issue-type PhotoAttachments. A separate subscription keeps the
 * selected index in step with the shared attachment store. Delete and state actions do nothing,
 * and both edit checks return false.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent.AttachmentSource;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;

import rx.Observable;

/**
 * Read-only photo preview presenter.
 */
public class IssuePhotoPresenter extends PhotoPagerPresenter {



    private final ChecklistSyncRepository issueRepository;

    public IssuePhotoPresenter(
            PhotoAttachmentStore attachmentManager,
            ToggleSubject toggleSubject,
            ChecklistSyncRepository issueRepository) {
        super(attachmentManager, toggleSubject);
        this.issueRepository = issueRepository;
    }

    @Override
    public void onViewAttached(PhotoPagerView view) {
        super.onViewAttached(view);
        // Loading and selection tracking both start on attach. Until the attachments arrive,
        // selectPhotoById can only record the id, not resolve an index.
        loadAttachments();
        subscribeSelection();
    }

    @Override
    protected Observable<List<PhotoAttachment>> loadPhotos() {
        return issueRepository.getPhotoAttachment(selectedPhotoId)
            .filter(i -> i != null)
            .switchMap(this::fetchIssueAttachments)
            .map(AttachmentListSorter.INSTANCE)
            .switchMap(attachments -> Observable.from(attachments)
                .map(attachment -> PhotoAttachment.create(
                    attachment.getId(),
                    PhotoAttachment.AttachmentType.Issue,
                    attachment.getAttributes().getUrns().getUrl(),
                    AttachmentSource.None))
                .toList());
    }

    protected void subscribeSelection() {
        addSubscription(attachmentManager.asObservable()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onSelectionChanged));
    }

    private Observable<List<ChecklistItemAttachmentEntity>> fetchIssueAttachments(ChecklistItemAttachmentEntity photo) {
        return issueRepository.getPhotoFiles(photo.getItemId());
    }

    private void onSelectionChanged(PhotoAttachment photo) {
        if (photo != null) {
            selectPhotoById(photo.getId());
        }
    }

    @Override
    public void deleteSelectedPhoto() {

    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean canEditIssue() {
        return false;
    }

    @Override
    public void showPhotoState() {
        // do nothing
    }
}
