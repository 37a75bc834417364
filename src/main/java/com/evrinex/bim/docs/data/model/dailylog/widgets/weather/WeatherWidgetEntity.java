/*
 * Defines the persisted weather widget record of a daily log: identifiers, sync bookkeeping and
 * one nested WeatherWidgetAttributes. It fixes the widget type to WEATHER and the storage table to
 * "daily_log_weather". Instances come from JSON through typeAdapter, from a database row through
 * fromCursor, or from create, which turns a SyncStatus into the string value the record stores.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
@SuppressWarnings("CheckReturnValue")
public abstract class WeatherWidgetEntity extends BaseDailyLogWidgetEntity {

  /**
   * Narrows the base return type to WeatherWidgetAttributes, so callers get weather readings
   * without a cast.
   */
  @Override
  @SerializedName("attributes")
  public abstract WeatherWidgetAttributes getAttributes();

  public abstract WeatherWidgetEntityBuilder toBuilder();

  @Override
  public DailyLogWidgetType getWidgetType() {
    return DailyLogWidgetType.WEATHER;
  }

  @Override
  public String tableName() {
    return "daily_log_weather";
  }

  public static TypeAdapter<WeatherWidgetEntity> typeAdapter(Gson gson) {
    return new $AutoValue_WeatherWidgetEntity.GsonTypeAdapter(gson);
  }

  public static WeatherWidgetEntity fromCursor(Cursor cursor) {
    return $$$AutoValue_WeatherWidgetEntity.createFromCursor(cursor);
  }

  /**
   * The parameter order differs from the constructor's: attributes comes fourth here but last in
   * the constructor. The call below reorders them. syncStatus must be non-null, because getValue
   * is called on it directly.
   */
  public static WeatherWidgetEntity create (
  String id,
  String containerId,
  String dailyLogId,
  WeatherWidgetAttributes attributes,
  SyncStatus syncStatus,
  Integer syncCounter){
    return new AutoValue_WeatherWidgetEntity (
        id,
        containerId,
        dailyLogId,
        syncStatus.getValue(),
        syncCounter,
        attributes);
  }

  /**
   * Extends the shared entity builder, which is typed on this builder and on the attributes type,
   * so inherited setters return WeatherWidgetEntityBuilder for chaining.
   */
  @AutoValue.Builder
  public abstract static class WeatherWidgetEntityBuilder extends BaseDailyLogWidgetEntity.Builder<WeatherWidgetEntityBuilder,
      WeatherWidgetAttributes> {

    public abstract WeatherWidgetEntityBuilder setAttributes(WeatherWidgetAttributes attributes);

    public abstract WeatherWidgetEntity build();
  }
}
