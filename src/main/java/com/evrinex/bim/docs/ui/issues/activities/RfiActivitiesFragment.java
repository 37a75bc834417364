/*
 * Activities screen for RFI entities. Dependency injection fills the presenter field in onCreate,
 * the base fragment reads it through getPresenter, and rows are shown with a change-set adapter.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;

public class RfiActivitiesFragment extends BaseIssueActivitiesFragment<RfiEntity> {

    RfiActivitiesPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so getPresenter returns null until this line has
        // run.
        getActivityComponent().injectRfiActivitiesFragment(this);
    }

    @Override
    protected BaseIssueActivitiesAdapter createAdapter(BaseIssueActivitiesAdapter.ActivityActionListener activityActionListener) {
        return new ChangeSetActivitiesAdapter(activityActionListener);
    }

    @Override
    protected BaseIssueActivitiesPresenter<RfiEntity> getPresenter() {
        return presenter;
    }
}
