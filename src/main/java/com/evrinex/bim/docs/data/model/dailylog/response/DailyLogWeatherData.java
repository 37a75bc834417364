/*
 * Gson-readable value type that holds the weather attributes found under the "attributes" JSON
 * member; typeAdapter supplies the generated adapter that builds it.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DailyLogWeatherData {

    public static TypeAdapter<DailyLogWeatherData> typeAdapter(Gson gson) {
        return new AutoValue_DailyLogWeatherData.GsonTypeAdapter(gson);
    }

    @SerializedName("attributes")
    public abstract WeatherWidgetAttributes getAttributes();
}
