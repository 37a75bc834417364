/*
 * Concrete value holder for DailyLogWeatherData that keeps the weather attributes in a field named
 * attrs while the getter stays tied to the "attributes" JSON name. Equality, hashing and the text
 * form depend only on that one field.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class DailyLogWeatherDataValue extends DailyLogWeatherData {
    private final WeatherWidgetAttributes attrs;

    DailyLogWeatherDataValue(WeatherWidgetAttributes attrs) {
        // A null attributes object fails here with the message "Null attrs".
        Objects.requireNonNull(attrs, "Null attrs");
        this.attrs = attrs;
    }

    /**
     * The JSON name stays "attributes" on the override; the field name attrs plays no part in
     * JSON.
     */
    @SerializedName("attributes")
    @Override
    public WeatherWidgetAttributes getAttributes() {
        return attrs;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DailyLogWeatherData) {
            DailyLogWeatherData that = (DailyLogWeatherData) o;
            // Any DailyLogWeatherData whose attributes are equal counts as equal, whatever its
            // concrete class.
            return attrs.equals(that.getAttributes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= attrs.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Labels the field attrs rather than attributes, so log output differs from the JSON name.
        return "DailyLogWeatherData{attrs=" + attrs + "}";
    }
}
