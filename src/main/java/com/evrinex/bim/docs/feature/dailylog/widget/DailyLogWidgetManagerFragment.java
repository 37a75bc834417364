/*
 * Hosts the daily log screen as a two-panel layout. The base class drives both panels through the
 * hooks implemented here, which supply the list and details fragments, the layout, the animations
 * and the empty-state text. getPresenter returns whatever the injection in onCreate assigned, and
 * the field stays null until then.
 */
package com.evrinex.bim.docs.feature.dailylog.widget;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.ui.base.twopanel.SelectionState;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelManagerFragment;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.DailyLogWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * Daily log screen, opened from the home drawer: the day's widgets beside the selected widget.
 */
public class DailyLogWidgetManagerFragment extends TwoPanelManagerFragment<WidgetComparable> {

	/**
	 * Package-visible so WidgetFragmentInjector can assign it from outside the fragment.
	 */
	DailyLogWidgetPresenter presenter;

	@Override
	protected int getDetailsEnterAnim() {
		// Details enter with the slide-in animation and are swapped using the slide-out one.
		return R.anim.slide_in_details;
	}

	@Override
	protected int getDetailsSwapAnim() {
		return R.anim.slide_out_details;
	}

	@Override
	protected int getEmptyStateTextRes() {
		return R.string.daily_log_details_empty_state;
	}

	@Override
	public Fragment createListFragment() {
		return new DailyLogWidgetListFragment();
	}

	@Override
	public Fragment createDetailsFragment(boolean isActionButtonShowBack) {
		return DailyLogWidgetFragment.newInstance(isActionButtonShowBack);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the presenter field, so any call to getPresenter must come after this point.
		getActivityComponent().injectDailyLogWidgetManagerFragment(this);
	}

	@Override
	public TwoPanelPresenter<WidgetComparable, ? extends SelectionState, ? extends ViewMode> getPresenter() {
		return presenter;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.full_screen_list_details_manager_fragment;
	}
}
