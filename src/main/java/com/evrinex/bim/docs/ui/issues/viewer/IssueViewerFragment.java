/*
 * Concrete issue viewer that plugs issue-specific pieces into the generic BaseViewerIssueFragment:
 * the status spinner layout, a title taken from the presenter, and new comment, activity and
 * details fragments for the child tabs. The presenter field stays null until onCreate injects it
 * through the activity component, so getTitleResId and getPresenter depend on onCreate having run
 * first.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.feature.issue.details.custom.IssueCustomDetailsFragment;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentFragment;
import com.evrinex.bim360.docs.layout.R;

public class IssueViewerFragment extends BaseViewerIssueFragment<IssueEntity, IssueStatusBasic> {

    IssuePresenter presenter;

    /**
     * Stores the comment and activity flags through the base class helper before returning the new
     * fragment.
     */
    public static IssueViewerFragment newInstance(boolean enableComments, boolean enableActivity) {
        IssueViewerFragment fragment = new IssueViewerFragment();
        withArguments(enableComments, enableActivity, fragment);
        return fragment;
    }

    @Override
    protected int getStatusSpinnerLayoutResId() {
        return R.layout.status_spinner_component_issue;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    protected int getTitleResId() {
        return presenter.getTitleResource();
    }

    @Override
    protected BaseViewerIssuePresenter<IssueEntity, IssueStatusBasic> getPresenter() {
        return presenter;
    }

    /**
     * Each call returns a fresh fragment instance rather than a shared one, and the same holds for
     * the activity and details factories below.
     */
    @Override
    protected Fragment createCommentFragment() {
        return new CommentFragment();
    }

    @Override
    protected Fragment createActivityFragment() {
        return new IssueActivitiesFragment();
    }

    @Override
    protected Fragment createDetailsFragment() {
        return new IssueCustomDetailsFragment();
    }

    @Override
    public void showErrorMessage(String message) {
    }
}
