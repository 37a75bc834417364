package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;

import rx.functions.Func1;

/**
 * Function class that takes an action, passes it with the widget to the manager and then
 * returns the widget.
 *
 */
public final class WeatherWidgetFunc
    implements Func1<Object, WeatherWidgetEntity> {

  /**
   * Returned unchanged after the manager call.
   */
  public final WeatherWidgetEntity widget;

  public WeatherWidgetFunc(WeatherWidgetEntity widget) {
    this.widget = widget;
  }

  @Override
  public WeatherWidgetEntity call(Object result) {
    // The input is cast to an action, so any other type causes a ClassCastException here.
    DailyLogWidgetManager.access$3800(widget, (ActionEntity) result);
    return widget;
  }
}
