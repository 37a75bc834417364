package com.evrinex.bim.docs.f.dailylog.widget;

import com.evrinex.bim.docs.appstate.SelectionItem;
import com.evrinex.bim.docs.checklist.action.ChecklistAction;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelPresenter;
import com.evrinex.bim360.docs.layout.R;

import rx.Observable;

/**
 * Two panel presenter of the daily log screen: the widget list beside the selected widget.
 */
public class DailyLogWidgetPresenter extends TwoPanelPresenter<WidgetComparable, SelectionItem, ChecklistAction> {

	private final ResourceProvider resources;

	public DailyLogWidgetPresenter(DailyLogPresenter store, FalseBooleanSetting modalVisibility,
	                               ResourceProvider resources) {
		super(store, modalVisibility);
		this.resources = resources;
	}

	@Override
	protected Observable<Boolean> getVisibilityStream() {
		// Widgets are never created from this screen; a day's log holds a fixed set of them.
		return Observable.just(false);
	}

	@Override
	protected boolean isReadOnly() {
		return resources.getResources().getBoolean(R.bool.is_two_panel_mode);
	}
}
