/*
 * Abstract base for status list hosts that titles the screen with the status string and injects
 * itself after the base onCreate. Subclasses supply the content fragment and its class.
 */
package com.evrinex.bim.docs.status;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListView;
import com.evrinex.bim.docs.ui.base.itemlist.PresenterItemListFragment;
import com.evrinex.bim360.docs.layout.R;

import android.os.Bundle;

/**
 * The fragment for Status item list screen.
 */
public abstract class StatusHostFragment extends PresenterItemListFragment<ItemListPresenter<ItemListView>> {
	@Override
	protected String getScreenName() {
		return getString(R.string.status);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivityComponent().inject(this);
	}
}
