/*
 * Shows RFIs in a toolbar issue list. It supplies the RFI adapter, the issue type, the empty-state
 * resources and the injected RfiIssuesPresenter to the base fragment, and puts the RFI count in
 * the toolbar title.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.BaseToolbarIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.IssueListView;
import com.evrinex.bim.docs.ui.issues.list.RfiIssueListAdapter;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class RfiListFragment extends BaseToolbarIssueListFragment<RfiEntity, IssueListView<RfiEntity>> {

    /**
     * Package-visible so RfiListFragmentInjector can assign it; null until onCreateView injects
     * it.
     */
    RfiIssuesPresenter presenter;

    @Override
    protected BaseIssueListAdapter<RfiEntity> createAdapter() {
        return new RfiIssueListAdapter(this);
    }

    @Override
    public void showIssues(@NonNull List<RfiEntity> issues, boolean fromCache) {
        super.showIssues(issues, fromCache);
        // The title uses the size of the list given, e.g. 4 RFIs format the title string with 4.
        getToolbar().setTitle(getString(R.string.rfis_list_title, Integer.valueOf(issues.size())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreateView, so the presenter is set before the base view
        // is built.
        getActivityComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected IssueType getIssueType() {
        return IssueType.RFI;
    }

    @Override
    protected RfiIssuesPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getEmptyStateImageRes() {
        return R.drawable.empty_state_portrait;
    }

    @Override
    protected int getEmptyStateTextRes() {
        return R.string.rfis_empty_state;
    }

    @Override
    protected int getEmptyFilterTextRes() {
        return R.string.filter_rfi_empty_state;
    }
}
