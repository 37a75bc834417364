/*
 * Concrete value holder for DailyLogWeatherResponse that requires a non-null DailyLogWeatherData
 * and delegates equals, hashCode and toString to it, so two responses compare by their nested
 * weather attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import java.util.Objects;

abstract class DailyLogWeatherResponseValue extends DailyLogWeatherResponse {
    private final DailyLogWeatherData data;

    DailyLogWeatherResponseValue(DailyLogWeatherData data) {
        Objects.requireNonNull(data, "Null data");
        this.data = data;
    }

    @Override
    public DailyLogWeatherData getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DailyLogWeatherResponse) {
            DailyLogWeatherResponse that = (DailyLogWeatherResponse) o;
            // Relies on DailyLogWeatherData.equals, which in turn compares the attributes.
            return data.equals(that.getData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With one field the result is 1000003 XOR the nested data hash.
        h ^= data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DailyLogWeatherResponse{data=" + data + "}";
    }
}
