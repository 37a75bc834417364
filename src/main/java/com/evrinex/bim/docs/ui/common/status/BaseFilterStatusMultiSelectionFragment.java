/*
 * Base for status filter screens that show a multi-selectable status list with a reset button.
 * Subclasses supply the StatusFilterPresenter. Clicks on the reset button go to that presenter's
 * applyStatusFilter, and the presenter enables or disables the button through setResetEnabled.
 */
package com.evrinex.bim.docs.ui.common.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim360.docs.layout.R;

public abstract class BaseFilterStatusMultiSelectionFragment<S extends DisplayItem>
		extends BaseStatusListFragment<S, StatusFilterView<StatusListItem<S>>>
		implements StatusFilterView<StatusListItem<S>> {

	@BindView(R.id.filter_reset_text)
	View mResetButton;

	private void onResetClicked(View resetButton) {
		getFilterPresenter().applyStatusFilter();
	}

	public abstract StatusFilterPresenter<S> getFilterPresenter();

	@Override
	public int getLayoutResId() {
		return R.layout.filter_multi_selectable_items_list_fragment;
	}

	@Override
	public void setResetEnabled(boolean enabled) {
		mResetButton.setEnabled(enabled);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// The listener is attached after super.onCreateView and uses mResetButton without a null
		// check, so the button must already be bound when that call returns.
		mResetButton.setOnClickListener(this::onResetClicked);

		return view;
	}
}
