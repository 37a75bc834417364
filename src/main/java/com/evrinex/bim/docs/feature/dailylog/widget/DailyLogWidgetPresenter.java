/*
 * Presents the daily log's widget list beside the selected widget and runs the date-change flow. A
 * filtered flag on the shared DailyLogPresenter opens a date picker as a top modal, and a picked
 * date is written back as the shown day. onDatePicked always clears the flag, and that change
 * flows back through the same subscription and closes the modal, so the flag alone controls
 * whether the picker is shown.
 */
package com.evrinex.bim.docs.feature.dailylog.widget;

import com.evrinex.bim.docs.appstate.SelectionItem;
import com.evrinex.bim.docs.checklist.action.ChecklistAction;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.TopModalType;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelView;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim360.docs.layout.R;

import rx.Observable;

/**
 * Two panel presenter of the daily log screen: the widget list beside the selected widget.
 */
public class DailyLogWidgetPresenter extends TwoPanelPresenter<WidgetComparable, SelectionItem, ChecklistAction> {

	private final ResourceProvider resources;
	/**
	 * The same object passed to super as the store, kept under its concrete type for the date and
	 * filtered-flag calls.
	 */
	private final DailyLogPresenter dailyLogs;
	private final DatePickerModel datePicker;
	private final DateFormatter dateFormatter;
	/**
	 * The pending picker request; it is replaced each time the picker opens, so only one request
	 * is live.
	 */
	private rx.Subscription dateSubscription;

	public DailyLogWidgetPresenter(DailyLogPresenter store, FalseBooleanSetting modalVisibility,
	                               ResourceProvider resources, DatePickerModel datePicker, DateFormatter dateFormatter) {
		super(store, modalVisibility);
		this.resources = resources;
		this.dailyLogs = store;
		this.datePicker = datePicker;
		this.dateFormatter = dateFormatter;
	}

	/**
	 * "Change date" (the list's menu) sets the filtered flag: the date picker opens over the
	 * panels with the shown day, and the day picked there becomes the shown day.
	 */
	@Override
	public void attach(TwoPanelView view) {
		super.attach(view);
		addSubscription(dailyLogs.observeFiltered()
				.distinctUntilChanged()
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(this::onDateSelection));
	}

	private void onDateSelection(Boolean choosing) {
		if (!isViewAttached()) {
			return;
		}
		// Null and false both count as not choosing. Because of distinctUntilChanged, a repeated
		// value neither reopens nor re-dismisses the picker.
		if (!Boolean.TRUE.equals(choosing)) {
			dismissTopModal(TopModalType.DAILY_LOGS_DATE_SELECTION);
			return;
		}
		// Drops any earlier request before opening a new one. The request id is the modal type's
		// ordinal, and the picker starts at the current day parsed from its stored string.
		AppUtils.unsubscribeQuietly(dateSubscription);
		dateSubscription = datePicker.request(TopModalType.DAILY_LOGS_DATE_SELECTION.ordinal(),
				dateFormatter.parseDate(dailyLogs.getDate(), true))
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(this::onDatePicked);
		addSubscription(dateSubscription);
		setTopModal(TopModalType.DAILY_LOGS_DATE_SELECTION);
	}

	private void onDatePicked(java.util.Date date) {
		if (date != null) {
			dailyLogs.setDate(dateFormatter.formatDateOnly(date));
		}
		// Runs even when the picker returns null. The flag goes from true to false, which makes
		// onDateSelection dismiss the modal whether or not the date changed.
		dailyLogs.setFiltered(false);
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
