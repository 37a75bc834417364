/*
 * Two-panel viewer fragment for RFIs. onCreate injects an RfiPresenter, and the base fills its
 * panels from createListFragment, createDetailsFragment and getPresenter.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.RfiListFragment;
import com.evrinex.bim.docs.ui.issues.viewer.BaseViewerIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssueFragment;

/**
 * The fragment that renders RFIs
 */
public class RfiFragment extends AbstractViewerIssueFragment<RfiEntity, RfiStatus> {

    /**
     * Package-private so that RfiFragmentInjector can assign it; it is null until injection runs
     * in onCreate.
     */
    RfiPresenter presenter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate returns, so getPresenter gives null during the
        // base's own onCreate.
        getActivityComponent().inject(this);
    }

    @Override
    public BaseViewerIssueFragment<RfiEntity, RfiStatus> createDetailsFragment(final boolean horizontal) {
        // The horizontal flag is forwarded unchanged; the second argument is always false here.
        return RfiIssueFragment.newInstance(horizontal, false);
    }

    @Override
    public RfiListFragment createListFragment() {
        return new RfiListFragment();
    }

    @Override
    public TwoPanelIssuePresenter<RfiEntity> getPresenter() {
        return this.presenter;
    }

    @Override
    protected int getEmptyStateTextRes() {
        // 0 is never a valid Android resource id, so no empty-state text resource is given.
        return 0;
    }
}
