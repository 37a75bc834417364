/*
 * Two-panel viewer fragment for points. onCreate injects a PointPresenter, and the base fills its
 * panels from createListFragment, createDetailsFragment and getPresenter.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.issues.viewer.BaseViewerIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.PointIssueFragment;

/**
 * The fragment that renders Points
 */
public class PointFragment extends AbstractViewerIssueFragment<PointEntity, PointStatus> {

    /**
     * Package-private so that PointFragmentInjector can assign it; it is null until injection runs
     * in onCreate.
     */
    PointPresenter presenter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate returns, so getPresenter gives null during the
        // base's own onCreate.
        getActivityComponent().inject(this);
    }

    @Override
    public BaseViewerIssueFragment<PointEntity, PointStatus> createDetailsFragment(final boolean horizontal) {
        // The horizontal flag is forwarded unchanged; the second argument is always false here.
        return PointIssueFragment.newInstance(horizontal, false);
    }

    @Override
    public ViewerPointListFragment createListFragment() {
        return new ViewerPointListFragment();
    }

    @Override
    public TwoPanelIssuePresenter<PointEntity> getPresenter() {
        return this.presenter;
    }

    @Override
    protected int getEmptyStateTextRes() {
        // 0 is never a valid Android resource id, so no empty-state text resource is given.
        return 0;
    }
}
