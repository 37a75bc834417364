package com.evrinex.bim.docs.ui.issues.activities.comment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

/**
 * The comment bar under a field issue (and an RFI); its presenter follows the selected issue.
 */
public class IssueCommentsFragment extends BaseIssueActivitiesBottomFragment<BaseIssueEntity> {

  /** Set by IssueCommentsFragmentInjector while onCreate injects. */
  IssueCommentPresenter<BaseIssueEntity> presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  /** Injects the presenter of the issue kind this bar belongs to. */
  protected void inject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected IssueCommentPresenter<BaseIssueEntity> getPresenter() {
    return presenter;
  }
}
