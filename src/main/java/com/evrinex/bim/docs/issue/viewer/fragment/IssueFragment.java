/*
 * Two-panel viewer fragment for issues. onCreate injects an IssuePresenter, and the base fills its
 * panels from createListFragment, createDetailsFragment and getPresenter.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.IssueListFragment;
import com.evrinex.bim.docs.ui.issues.viewer.BaseViewerIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragment;

/**
 * The fragment that renders Issues.
 */
public class IssueFragment extends AbstractViewerIssueFragment<IssueEntity, IssueStatusBasic> {

    /**
     * Package-private so that IssueFragmentInjector can assign it; it is null until injection runs
     * in onCreate.
     */
    IssuePresenter presenter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate returns, so getPresenter gives null during the
        // base's own onCreate.
        getActivityComponent().inject(this);
    }

    @Override
    public BaseViewerIssueFragment<IssueEntity, IssueStatusBasic> createDetailsFragment(final boolean horizontal) {
        // The horizontal flag is forwarded unchanged; the second argument is always false here.
        return IssueViewerFragment.newInstance(horizontal, false);
    }

    @Override
    public IssueListFragment createListFragment() {
        return new IssueListFragment();
    }

    @Override
    public TwoPanelIssuePresenter<IssueEntity> getPresenter() {
        return this.presenter;
    }

    @Override
    protected int getEmptyStateTextRes() {
        // 0 is never a valid Android resource id, so no empty-state text resource is given.
        return 0;
    }
}
