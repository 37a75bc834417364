/*
 * Wraps one WeatherWidgetEntity so that it can be handled as a WidgetComparable. The wrapper
 * reports the fixed WEATHER type and returns the wrapped entity unchanged.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;

public class WeatherWidgetItem extends WidgetComparable<WeatherWidgetEntity> {

  @NonNull
  private final WeatherWidgetEntity mEntity;

  /**
   * Keeps the entity it is given, without copying it, and never replaces it afterward.
   */
  public WeatherWidgetItem(@NonNull WeatherWidgetEntity entity) {
    mEntity = entity;
  }

  @NonNull
  @Override
  public DailyLogWidgetType getType() {
    return DailyLogWidgetType.WEATHER;
  }

  @NonNull
  @Override
  public WeatherWidgetEntity getEntity() {
    return mEntity;
  }
}
