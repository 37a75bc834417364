package com.evrinex.bim.docs.ui.issues.activities.comment;

/**
 * The comment bar under an RFI: the same bar, with a presenter that follows the selected RFI.
 */
public class RfiCommentFragment extends IssueCommentsFragment {

  @Override
  protected void inject() {
    // Follows the selected RFI through the RFI presenter instead of the field issue list.
    injectFor(getAppComponent().rfiPresenter());
  }
}
