/*
 * Field issue details screen. After injection in onCreate, it gives the two-panel base a
 * FieldIssueViewerFragment for the chosen read-only mode, a ProjectIssueListFragment and the
 * field-issue presenter.
 */
package com.evrinex.bim.docs.issues.details;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssuePresenter;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelView;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragment;
import com.evrinex.bim.docs.ui.issues.viewer.BaseViewerIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * Field issue details screen which handles both two panel and single panel modes.
 */
public class FieldIssueDetailsFragment2 extends IssueDetailsFragmentBase<FieldIssueEntity, IssueStatus>
        implements TwoPanelView {

    /**
     * Package-private so FieldIssueDetailsFragmentInjector can set it. It stays null until the
     * activity component injects it in onCreate.
     */
    FieldIssuePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so presenter is only set from this point on.
        getActivityComponent().injectFieldIssueDetailsFragment2(this);
    }

    @Override
    public BaseViewerIssueFragment<FieldIssueEntity, IssueStatus> createDetailsFragment(boolean readOnly) {
        // Builds a new viewer instance on each call and passes readOnly through unchanged.
        return FieldIssueViewerFragment.newInstance(readOnly, true);
    }

    @Override
    public ProjectIssueListFragment createListFragment() {
        return new ProjectIssueListFragment();
    }

    @Override
    public TwoPanelIssuePresenter<FieldIssueEntity> getPresenter() {
        return presenter;
    }

    @Override
    protected int getEmptyStateTextRes() {
        return R.string.issue_details_empty_state;
    }
}
