/*
 * Two-panel viewer fragment for field issues. onCreate injects a FieldIssuePresenter, and the base
 * fills its panels from createListFragment, createDetailsFragment and getPresenter.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssueListFragment;
import com.evrinex.bim.docs.ui.issues.viewer.BaseViewerIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerFragment;

/**
 * The fragment that renders Field Issues
 */
public class FieldIssueFragment extends AbstractViewerIssueFragment<FieldIssueEntity, IssueStatus> {

    /**
     * Package-private so that FieldIssueFragmentInjector can assign it; it is null until injection
     * runs in onCreate.
     */
    FieldIssuePresenter presenter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate returns, so getPresenter gives null during the
        // base's own onCreate.
        getActivityComponent().inject(this);
    }

    @Override
    public BaseViewerIssueFragment<FieldIssueEntity, IssueStatus> createDetailsFragment(final boolean horizontal) {
        // The horizontal flag is forwarded unchanged; the second argument is always false here.
        return FieldIssueViewerFragment.newInstance(horizontal, false);
    }

    @Override
    public FieldIssueListFragment createListFragment() {
        return new FieldIssueListFragment();
    }

    @Override
    public TwoPanelIssuePresenter<FieldIssueEntity> getPresenter() {
        return this.presenter;
    }

    @Override
    protected int getEmptyStateTextRes() {
        // 0 is never a valid Android resource id, so no empty-state text resource is given.
        return 0;
    }
}
