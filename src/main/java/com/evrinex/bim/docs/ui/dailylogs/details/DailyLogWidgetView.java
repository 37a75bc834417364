package com.evrinex.bim.docs.ui.dailylogs.details;

import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * View that hosts the detail UI for the selected daily log widget.
 */
public interface DailyLogWidgetView extends MvpView {

	/**
	 * Show the right UI widget depending on {@link DailyLogWidgetType} passed.
	 *
	 * @param type the type to display the right UI.
	 */
	void showWidget(DailyLogWidgetType type);
}
