/*
 * A read-only photo pager presenter that shows at most one photo, the selected attachment. Loading
 * starts when a view attaches, and editing, deletion and photo-state display are disabled.
 */
package com.evrinex.bim.docs.ui.photos

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore

import java.util.Collections

import rx.Observable

class SinglePhotoSelectionPresenter(
        photoSelectedSubject: PhotoAttachmentStore,
        photoTapSubject: ToggleSubject) :
        PhotoPagerPresenter(photoSelectedSubject, photoTapSubject) {

  public override fun onViewAttached(view: PhotoPagerView?) {
    super.onViewAttached(view)
    loadAttachments()
  }

  override fun showPhotoState() {
    // intentionally blank
  }

  override fun isEditable(): Boolean = false

  override fun canEditIssue(): Boolean {
    return false
  }

  protected override fun loadPhotos(): Observable<List<PhotoAttachment>> {
    // With no selected attachment the pager receives an empty list rather than an error.
    val photoAttachment = selectedAttachment ?: return Observable.just(Collections.emptyList<PhotoAttachment>())
    return Observable.just(Collections.singletonList<PhotoAttachment>(photoAttachment))
  }

  override fun deleteSelectedPhoto() {
    // intentionally blank
  }
}
