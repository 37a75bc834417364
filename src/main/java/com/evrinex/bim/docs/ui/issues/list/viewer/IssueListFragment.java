/*
 * Shows the generic issue list for the current file on the toolbar list screen. The presenter
 * arrives through activity injection in onCreateView. On every showIssues the fragment asks the
 * presenter which title string to use, then writes the issue count into the toolbar.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.BaseToolbarIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.IssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.IssueListView;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class IssueListFragment
extends BaseToolbarIssueListFragment<IssueEntity, IssueListView<IssueEntity>> {
	/**
	 * Package-private so that IssueListFragmentInjector in this package can assign it; this class
	 * never assigns it itself.
	 */
	IssuePresenter presenter;

	@Override
	protected BaseIssueListAdapter<IssueEntity> createAdapter() {
		return new IssueListAdapter(this);
	}

	@Override
	public void showIssues(@NonNull List<IssueEntity> data, boolean transition) {
		super.showIssues(data, transition);
		// The title resource comes from the presenter's feature check. With checklists disabled
		// and 5 issues, doc_issues_list_title is formatted with 5; otherwise issues_list_title is
		// used. The presenter must be injected before the first showIssues.
		final String title = getString(presenter.getListTitleResId(), data.size());
		getToolbar().setTitle(title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// Injection comes before super.onCreateView so that presenter is set before the base
		// fragment builds its view.
		getActivityComponent().inject(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected IssueType getIssueType() {
		return IssueType.Issue;
	}

	@Override
	protected IssuePresenter getPresenter() {
		return presenter;
	}

	@Override
	protected int getEmptyStateImageRes() {
		return R.drawable.empty_state_portrait;
	}

	@Override
	protected int getEmptyStateTextRes() {
		return R.string.issues_empty_state;
	}

	@Override
	protected int getEmptyFilterTextRes() {
		return R.string.filter_issue_empty_state;
	}
}
