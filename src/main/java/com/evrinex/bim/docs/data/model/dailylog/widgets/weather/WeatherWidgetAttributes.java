/*
 * Defines an immutable value type for the weather readings of a daily log widget, on top of the
 * shared widget attributes. Every reading is a nullable boxed value, so "not recorded" is kept
 * distinct from zero. Instances come from JSON through typeAdapter, from a database row through
 * fromCursor, or from the builder. toBuilder copies an existing value into a builder so that
 * selected fields can be changed without mutating the original.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
@SuppressWarnings("CheckReturnValue")
public abstract class WeatherWidgetAttributes extends BaseWidgetAttributes {

  @Nullable
  public abstract String getLocation();

  @Nullable
  public abstract String getDescription();

  /**
   * Boxed Double, so a missing reading is null rather than 0.0, and the JSON adapter omits it
   * instead of writing a number.
   */
  @Nullable
  public abstract Double getHighestTemperature();

  @Nullable
  public abstract String getHighestTemperatureTime();

  @Nullable
  public abstract Double getLowestTemperature();

  @Nullable
  public abstract String getLowestTemperatureTime();

  @Nullable
  public abstract Double getVisibility();

  @Nullable
  public abstract Double getHumidity();

  @Nullable
  public abstract Double getWind();

  @Nullable
  public abstract Double getPrecipitation();

  @Nullable
  public abstract String getNotes();

  @Nullable
  public abstract String getProvider();

  /**
   * Follows the AutoValue contract: returns a builder preloaded with this instance's values, and
   * build() on it yields a new instance.
   */
  public abstract WeatherWidgetAttributesBuilder toBuilder();

  /**
   * Returns a new adapter each time it is called. That adapter looks up its delegate adapters from
   * the given Gson at construction.
   */
  public static TypeAdapter<WeatherWidgetAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_WeatherWidgetAttributes.GsonTypeAdapter(gson);
  }

  /**
   * Maps the cursor's current row into a value through createFromCursor. The cursor must already
   * be positioned on a row.
   */
  public static WeatherWidgetAttributes fromCursor(Cursor cursor) {
    return $$$AutoValue_WeatherWidgetAttributes.createFromCursor(cursor);
  }

  @AutoValue.Builder
  public abstract static class WeatherWidgetAttributesBuilder {

    /**
     * Each setter returns the builder itself, so calls can be chained before build().
     */
    public abstract WeatherWidgetAttributesBuilder setDescription( String description);

    public abstract WeatherWidgetAttributesBuilder setHighestTemperature( Double highestTemperature);

    public abstract WeatherWidgetAttributesBuilder setHighestTemperatureTime( String highestTemperatureTime);

    public abstract WeatherWidgetAttributesBuilder setLowestTemperature( Double lowestTemperature);

    public abstract WeatherWidgetAttributesBuilder setLowestTemperatureTime( String lowestTemperatureTime);

    public abstract WeatherWidgetAttributesBuilder setVisibility( Double visibility);

    public abstract WeatherWidgetAttributesBuilder setHumidity( Double humidity);

    public abstract WeatherWidgetAttributesBuilder setWind( Double wind);

    public abstract WeatherWidgetAttributesBuilder setPrecipitation( Double precipitation);

    public abstract WeatherWidgetAttributesBuilder setNotes( String notes);

    public abstract WeatherWidgetAttributes build();
  }
}
