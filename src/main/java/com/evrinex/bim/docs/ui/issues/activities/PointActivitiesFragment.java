/*
 * Activity feed fragment for point entities. It injects its presenter in onCreate and returns it
 * through getPresenter.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;

public class PointActivitiesFragment extends BaseIssueActivitiesFragment<PointEntity> {

  PointActivitiesPresenter pointPresenter;

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // pointPresenter stays null until this injection.
    getActivityComponent().inject(this);
  }

  @Override
  protected BaseIssueActivitiesPresenter<PointEntity> getPresenter() {
    return pointPresenter;
  }
}
