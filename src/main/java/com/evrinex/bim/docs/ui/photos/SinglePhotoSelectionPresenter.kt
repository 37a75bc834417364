package com.evrinex.bim.docs.ui.photos

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore

import java.util.Collections

import n.e_2

class SinglePhotoSelectionPresenter(
        photoSelectedSubject: PhotoAttachmentStore,
        photoTapSubject: ToggleSubject) :
        PhotoPagerPresenter(photoSelectedSubject, photoTapSubject) {

  /**
   * Photos load right after the view attaches, so the view exists when results arrive.
   */
  public override fun attachPhotoView(view: PhotoPagerView?) {
    super.attachPhotoView(view)
    loadAttachments()
  }

  override fun showPhotoState() {
    // intentionally blank
  }

  /**
   * Editing is always off here, and delete and photo-state updates do nothing.
   */
  override val isEditable: Boolean
    get() = false

  override fun canEditIssue(): Boolean {
    return false
  }

  protected override fun loadPhotos(): e_2<List<PhotoAttachment>> {
    // With no photo set, an empty list is emitted rather than a list holding null.
    val photoAttachment = mPhoto ?: return e_2.K(Collections.emptyList<PhotoAttachment>())
    return e_2.K(Collections.singletonList<PhotoAttachment>(photoAttachment))
  }

  override fun deleteSelectedPhoto() {
    // intentionally blank
  }
}
