/*
 * Feeds an emitted Boolean, together with the captured weather widget, to
 * DailyLogActionHandler.applyWeatherResult. It then returns the same widget, so later stages keep
 * working on that widget object.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;

import rx.functions.Func1;

public final class WeatherWidgetUpdater
        implements Func1 {

    public final WeatherWidgetEntity widget;

    public WeatherWidgetUpdater(WeatherWidgetEntity widget) {
        this.widget = widget;
    }

    @Override
    public final Object call(Object self) {
        WeatherWidgetEntity widget = this.widget;
        DailyLogActionHandler.applyWeatherResult(
                widget,
                (Boolean) self
        );
        return widget;
    }
}
