/*
 * Activity feed fragment for issue entities. It injects its presenter in onCreate and returns it
 * to the base fragment.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;

public class IssueActivitiesFragment extends BaseIssueActivitiesFragment<IssueEntity> {

  IssueActivitiesPresenter issuePresenter;

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // issuePresenter stays null until this call completes.
    getActivityComponent().inject(this);
  }

  @Override
  protected BaseIssueActivitiesPresenter<IssueEntity> getPresenter() {
    return issuePresenter;
  }

}
