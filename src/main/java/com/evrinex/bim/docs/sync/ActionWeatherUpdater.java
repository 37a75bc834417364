/*
 * An RxJava Func1 that passes the held ActionEntity and an incoming WeatherWidgetEntity to
 * DailyLogActionHandler.logStep and returns the action rather than the widget; an input of any
 * other type fails the cast.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;

import rx.functions.Func1;

public final class ActionWeatherUpdater implements Func1 {
    public final ActionEntity action;

    public ActionWeatherUpdater(ActionEntity actionEntity) {
        this.action = actionEntity;
    }

    @Override
    public final Object call(Object obj) {
        ActionEntity action = this.action;
        DailyLogActionHandler.logStep(action, (WeatherWidgetEntity) obj);
        return action;
    }
}
