/*
 * Gson-readable envelope whose single data member is a DailyLogWeatherData, which in turn carries
 * the weather attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DailyLogWeatherResponse {

    public static TypeAdapter<DailyLogWeatherResponse> typeAdapter(Gson gson) {
        return new AutoValue_DailyLogWeatherResponse.GsonTypeAdapter(gson);
    }

    public abstract DailyLogWeatherData getData();
}
