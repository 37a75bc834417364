/*
 * Hosts the checklist list and details screens in the shared two-panel layout, supplying the
 * animations, empty-state text, layout and child fragments the base class asks for. Its presenter
 * arrives by injection in onCreate and is handed out by getPresenter. The presenter reports
 * checklist creation back through onActionResult, which shows a long toast.
 */
package com.evrinex.bim.docs.checklist.provider.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.ui.base.twopanel.SelectionState;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelManagerFragment;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

public class ChecklistTwoPanelFragment extends TwoPanelManagerFragment<ChecklistEntity2> {

	ChecklistTwoPanelPresenter presenter;

	@Override
	protected int getDetailsEnterAnim() {
		return R.anim.slide_in_details;
	}

	@Override
	protected int getDetailsSwapAnim() {
		return R.anim.slide_out_details;
	}

	@Override
	protected int getEmptyStateTextRes() {
		return R.string.checklist_details_empty_state;
	}

	@Override
	public Fragment createListFragment() {
		return new ChecklistListFragment();
	}

	@Override
	public Fragment createDetailsFragment(boolean isTwoPanelMode) {
		return ChecklistDetailsFragment.newInstance(isTwoPanelMode);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection fills presenter here, after super.onCreate; until then getPresenter returns
		// null.
		getActivityComponent().injectChecklistTwoPanelFragment(this);
	}

	@Override
	public TwoPanelPresenter<ChecklistEntity2, ? extends SelectionState, ? extends ViewMode> getPresenter() {
		return presenter;
	}

	@Override
	public void onActionResult(ActionEventBus.ActionEvent event) {
		// Failure overrides the filter flag: a failed event always shows
		// checklist_creation_failed. A successful event with createdWithFilter true shows
		// checklist_created_with_filter; any other successful event shows checklist_created.
		int stringId = AppUtils.isTrue((Boolean) event.getExtra("createdWithFilter")) ?
				R.string.checklist_created_with_filter : R.string.checklist_created;

		if (!event.isSuccess()) {
			stringId = R.string.checklist_creation_failed;
		}

		Toast.makeText(getContext(), stringId, Toast.LENGTH_LONG).show();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.full_screen_list_details_manager_fragment;
	}
}
