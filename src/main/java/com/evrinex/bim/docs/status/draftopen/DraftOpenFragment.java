/*
 * Shows the statuses from DraftOpenListPresenter as a single-selection list. The presenter is
 * injected in onCreate after the base class has built the adapter.
 */
package com.evrinex.bim.docs.status.draftopen;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.status.StatusListAdapter;
import com.evrinex.bim.docs.status.StatusListFragmentBase;

/**
 * The fragment for the Draft or Open Status list item fragment.
 */
public class DraftOpenFragment extends StatusListFragmentBase<IssueStatus> {
	DraftOpenListPresenter presenter;

	@Override
	protected StatusListAdapter<IssueStatus> createAdapter() {
		// The fragment is the listener; the first false stops a selected status from being
		// unselected, and the second turns off section headers.
		return new StatusListAdapter<>(this, false, false);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivityComponent().inject(this);
	}

	@Override
	public DraftOpenListPresenter getPresenter() {
		return presenter;
	}
}
