/*
 * Func1 that passes the captured weather widget and an emitted Boolean to
 * DailyLogActionHandler.access$5100, then emits the widget instead of the flag.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;

import rx.functions.Func1;

public final class WeatherWidgetCallback implements Func1 {
    public final WeatherWidgetEntity widget;

    public WeatherWidgetCallback(WeatherWidgetEntity widget) {
        this.widget = widget;
    }

    @Override
    public final Object call(Object obj) {
        DailyLogActionHandler.access$5100(this.widget, (Boolean) obj);
        return this.widget;
    }
}
