package com.evrinex.bim.docs.ui.issues.activities.comment;

/**
 * The comment bar under a document issue pinned on a sheet: the same bar, with a presenter that
 * follows the selected document issue.
 */
public class CommentFragment extends IssueCommentsFragment {

  @Override
  protected void inject() {
    // Follows the document issue list instead of the field issue list the base bar uses.
    injectFor(getAppComponent().issueListPresenter());
  }
}
