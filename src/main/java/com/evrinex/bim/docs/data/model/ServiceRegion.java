package com.evrinex.bim.docs.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum ServiceRegion {
    /**
     * Arguments are value, UI description, analytics label, derivative API and derivative service
     * region, in that order.
     */
    US ("us", R.string.north_american, R.string.analytics_people_property_value_us, "derivativeV2", "us"),
    EMEA ("emea", R.string.european, R.string.analytics_people_property_value_emea, "derivativeV2_EU", "eu");

    /**
     * The UI description that is displayed.
     */
    @StringRes
    private final int mDescriptionResId;

    /**
     * Analytics resource description.
     */
    @StringRes
    private final int mAnalyticsResId;

    /**
     * The value of the region.
     */
    @NonNull
    private final String mValue;

    /**
     * The derivative api of the region.
     */
    private final String mDerivativeApi;

    /**
     * The derivative service region.
     */
    private final String mDerivativeServiceRegion;

    /**
     * Value and derivative service region must not be null, as fromValue calls equals on
     * getValue().
     */
    ServiceRegion(@NonNull String value,
                  @StringRes int descriptionResId,
                  @StringRes int analyticsResourceId,
                  String derivativeApi,
                  @NonNull String derivativeServiceRegion) {
        mValue = value;
        mDescriptionResId = descriptionResId;
        mAnalyticsResId = analyticsResourceId;
        mDerivativeApi = derivativeApi;
        mDerivativeServiceRegion = derivativeServiceRegion;
    }

    /**
     * Get ServiceRegion by its value.
     *
     * @param value the value.
     * @return the matched ServiceRegion or null if not exists.
     */
    public static ServiceRegion fromValue(String value) {
        // The match is exact and case-sensitive, so "US" does not match "us"; null or unknown
        // input returns null.
        for (ServiceRegion serviceRegion : ServiceRegion.values()) {
            if (serviceRegion.getValue().equals(value)) {
                return serviceRegion;
            }
        }
        return null;
    }

    public String getDerivativeApi() {
        return mDerivativeApi;
    }

    public String getDerivativeServiceRegion() {
        return mDerivativeServiceRegion;
    }

    /** The region as the viewing service's URLs name it ("us", "eu"). */
    public String getRegionKey() {
        return mDerivativeServiceRegion;
    }

    public String getValue() {
        return mValue;
    }
}
