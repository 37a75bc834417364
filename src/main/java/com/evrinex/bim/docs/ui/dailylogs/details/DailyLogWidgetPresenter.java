/*
 * attachWidgetView attaches the view and starts a single read of the widget data stream. The
 * result is passed through AppUtils.getIoMainTransformer() to onWidgetLoaded, which tells the view
 * which widget type to show.
 */
package com.evrinex.bim.docs.ui.dailylogs.details;

import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import timber.log.Timber;

/**
 * Presenter for the {@link DailyLogWidgetFragment}.
 * It listens for widget selection changes and updates the UI based on {@link DailyLogWidgetType}
 */
public class DailyLogWidgetPresenter extends BasePresenter<DailyLogWidgetView> {

	private final DailyLogPresenter widgetRepository;

	public DailyLogWidgetPresenter(DailyLogPresenter widgetRepository) {
		this.widgetRepository = widgetRepository;
	}

	public void attachWidgetView(DailyLogWidgetView dailyLogWidgetView) {
		super.attachView(dailyLogWidgetView);
		subscribeToWidgetType();
	}

	private void subscribeToWidgetType() {
		addSubscription(
				widgetRepository.getDataStream()
						.first()
						.compose(AppUtils.getIoMainTransformer())
						.subscribe(this::onWidgetLoaded));
	}

	private void onWidgetLoaded(WidgetComparable value) {
		// A null value is ignored. The view is checked again because it may have been detached
		// while the read was running.
		if (value != null) {
			DailyLogWidgetType widgetType = value.getType();
			Timber.d("Widget type: %s", widgetType);
			if (isViewAttached()) {
				getView().showWidget(widgetType);
			}
		}
	}
}
