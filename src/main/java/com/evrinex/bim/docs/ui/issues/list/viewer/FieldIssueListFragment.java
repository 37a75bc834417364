/*
 * Shows the list of field issues for the current file on the toolbar list screen. The base
 * fragment does the loading through the presenter that getPresenter returns. Each time issues
 * arrive, showIssues also puts the issue count into the toolbar title. The presenter field is
 * filled when onCreateView asks the activity component to inject this fragment, so that call comes
 * before the base class builds the view.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.BaseToolbarIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.FieldIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.IssueListPresenter;
import com.evrinex.bim.docs.ui.issues.list.IssueListView;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class FieldIssueListFragment
extends BaseToolbarIssueListFragment<FieldIssueEntity, IssueListView<FieldIssueEntity>>
implements IssueListView<FieldIssueEntity> {
	/**
	 * Package-private so that FieldIssueListFragmentInjector, in the same package, can assign it;
	 * this class never assigns it itself.
	 */
	FieldIssuePresenter presenter;

	@Override
	protected BaseIssueListAdapter<FieldIssueEntity> createAdapter() {
		return new FieldIssueListAdapter(this);
	}

	@Override
	public void showIssues(@NonNull List data, boolean transition) {
		// The base class shows the list first. The title is then formatted from issues_list_title
		// with the list size as its argument, so 4 issues pass 4 and an empty list passes 0.
		super.showIssues(data, transition);
		final String title = getString(R.string.issues_list_title, data.size());
		getToolbar().setTitle(title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// Runs before super.onCreateView so that presenter is set by the time the base fragment
		// builds its view and may call getPresenter.
		getActivityComponent().inject(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	protected IssueListPresenter<FieldIssueEntity, IssueListView<FieldIssueEntity>> getPresenter() {
		return presenter;
	}

	@Override
	protected IssueType getIssueType() {
		return IssueType.FieldIssue;
	}

	/**
	 * Of the three empty-state resources, only the filter text differs from IssueListFragment:
	 * here it is filter_field_issue_empty_state.
	 */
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
		return R.string.filter_field_issue_empty_state;
	}
}
