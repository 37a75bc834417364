/*
 * Shows the root cause entities as a single-selection list. onCreate injects the presenter, which
 * is set through RootCauseListFragmentInjector, and builds the adapter once; the base fragment
 * then reads both through getAdapter and getPresenter.
 */
package com.evrinex.bim.docs.rootcause;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListFragment;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

/**
 * The fragment for the Issue Root Cause list item fragment.
 */

public class RootCauseListFragment
	extends SingleSelectableListFragment<FieldIssueRootCauseEntity, SingleSelectableListView<FieldIssueRootCauseEntity>> {
	/**
	 * Package-private so RootCauseListFragmentInjector can assign it.
	 */
	RootCausePresenter presenter;

	private BaseSelectableListAdapter<FieldIssueRootCauseEntity> adapter;

	@Override
	public BaseSelectableListAdapter<FieldIssueRootCauseEntity> getAdapter() {
		return adapter;
	}

	@Override
	public RootCausePresenter getPresenter() {
		return presenter;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivityComponent().inject(this);

		// The adapter is created only when absent, so a repeated onCreate on the same instance
		// keeps it. The fragment is the selection listener, true lets a selected item be
		// unselected, and false turns off section headers.
		if (adapter == null) {
			adapter = new BaseSelectableListAdapter<>(this, true, false);
		}
	}
}
