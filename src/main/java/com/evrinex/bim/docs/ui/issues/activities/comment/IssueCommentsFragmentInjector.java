package com.evrinex.bim.docs.ui.issues.activities.comment;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

public final class IssueCommentsFragmentInjector {

  /**
   * Sets the presenter of an {@link IssueCommentsFragment} (or a {@link CommentFragment}).
   */
  public static void injectPresenter(IssueCommentsFragment target,
                                     IssueCommentPresenter<BaseIssueEntity> presenter) {
    // Writes the package-private field directly, so the fragment needs no setter.
    target.presenter = presenter;
  }
}
