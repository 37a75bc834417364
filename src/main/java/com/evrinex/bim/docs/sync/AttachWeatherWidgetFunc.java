/*
 * Func1 that ignores the emitted weather widget and emits the action it was built with, so a chain
 * that produced a widget goes on with that action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;

import rx.functions.Func1;

public final class AttachWeatherWidgetFunc implements Func1<WeatherWidgetEntity, ActionEntity> {

	public final ActionEntity actionEntity;

	public AttachWeatherWidgetFunc(ActionEntity actionEntity) {
		this.actionEntity = actionEntity;
	}

	@Override
	public final ActionEntity call(WeatherWidgetEntity widgetEntity) {
		return actionEntity;
	}
}
