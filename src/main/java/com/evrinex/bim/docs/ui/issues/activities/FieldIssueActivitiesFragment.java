/*
 * Activity feed fragment for field issues. It gets its presenter injected in onCreate and hands it
 * to the base fragment through getPresenter.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;

public class FieldIssueActivitiesFragment extends BaseIssueActivitiesFragment<FieldIssueEntity> {

  FieldIssueActivitiesPresenter fieldIssuePresenter;

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // fieldIssuePresenter stays null until this injection runs, after the base onCreate.
    getActivityComponent().inject(this);
  }

  @Override
  protected BaseIssueActivitiesPresenter<FieldIssueEntity> getPresenter() {
    return fieldIssuePresenter;
  }
}
