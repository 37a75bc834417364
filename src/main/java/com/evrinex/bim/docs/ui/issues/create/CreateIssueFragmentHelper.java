/*
 * Lets code outside the fragment set a create-issue fragment's photoAttachmentMapper field to a
 * given photo source picker, whatever view, status type and presenter the fragment is typed with.
 */
package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;

public final class CreateIssueFragmentHelper {
  public static <B extends CreateIssueView, S extends StatusType,
        T extends BaseCreateIssuePresenter<B, S>>
      void injectPhotoHandler(BaseCreateIssueFragment<B, S, T> fragment,
                              PhotoSourcePicker photoSource) {
    fragment.photoAttachmentMapper = photoSource;
  }
}
