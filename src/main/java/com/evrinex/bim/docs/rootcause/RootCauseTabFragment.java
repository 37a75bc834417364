/*
 * Hosts the root cause list as the content of a tabbed item-list screen titled with the root_cause
 * string. The base fragment builds the content through createContentFragment and identifies it by
 * getContentFragmentClass.
 */
package com.evrinex.bim.docs.rootcause;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListView;
import com.evrinex.bim.docs.ui.base.itemlist.PresenterItemListFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * The fragment for Issue Root Cause item list tabbed screen.
 */
public class RootCauseTabFragment extends PresenterItemListFragment<ItemListPresenter<ItemListView>> {

	@Override
	protected Fragment createContentFragment() {
		return new RootCauseListFragment();
	}

	/**
	 * Returns the class of the fragment that createContentFragment builds, so the two stay in
	 * step.
	 */
	@Override
	protected Class getContentFragmentClass() {
		return RootCauseListFragment.class;
	}

	@Override
	protected String getScreenName() {
		return getString(R.string.root_cause);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivityComponent().inject(this);
	}
}
