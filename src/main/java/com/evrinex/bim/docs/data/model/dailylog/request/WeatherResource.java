/*
 * Weather API resource typed with the weather server name. Its readings sit in inherited
 * attributes under the keys listed in WeatherAttribute. Equality and hashing compare type, id and
 * attributes, and fromJson parses through the shared ApiResource Gson setup.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.ApiResource;
import com.evrinex.bim.docs.data.model.base.IdentifiedResource;
import com.evrinex.bim.docs.data.model.dailylog.response.IncludedItemType;

public class WeatherResource extends IdentifiedResource {

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeatherResource)) {
            return false;
        }
        WeatherResource that = (WeatherResource) o;
        // Fields are compared null-safely, so two resources with null ids and equal type and
        // attributes are equal.
        return (this.mType == null ? that.mType == null : this.mType.equals(that.mType))
                && (this.mId == null ? that.mId == null : this.mId.equals(that.mId))
                && (this.mAttributes == null ? that.mAttributes == null : this.mAttributes.equals(that.mAttributes));
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, keeping the hash consistent with it; the multiply
        // between XORs makes the result depend on field order.
        int h = 1000003;
        h ^= (mType == null) ? 0 : this.mType.hashCode();
        h *= 1000003;
        h ^= (mId == null) ? 0 : this.mId.hashCode();
        h *= 1000003;
        h ^= (mAttributes == null) ? 0 : this.mAttributes.hashCode();
        return h;
    }

    public static WeatherResource fromJson(String json) {
        return ApiResource.createGson().fromJson(json, WeatherResource.class);
    }

    public WeatherResource(final String id) {
        super(id, IncludedItemType.WEATHER.getServerName());
    }

    /**
     * Maps each attribute to the JSON key that value() returns.
     */
    public enum WeatherAttribute implements ApiResource.AttributeKey {
        DESCRIPTION("description"),
        HIGHEST_TEMPERATURE("highestTemperature"),
        HIGHEST_TEMPERATURE_TIME("highestTemperatureTime"),
        LOWEST_TEMPERATURE("lowestTemperature"),
        LOWEST_TEMPERATURE_TIME("lowestTemperatureTime"),
        VISIBILITY("visibility"),
        HUMIDITY("humidity"),
        WIND("wind"),
        PRECIPITATION("precipitation"),
        /**
         * NOTE uses the plural key "notes", so here the constant name and the key differ.
         */
        NOTE("notes");

        private String mKey;

        WeatherAttribute(String key) {
            mKey = key;
        }

        @Override
        public String value() {
            return mKey;
        }
    }

}
