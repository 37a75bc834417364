/*
 * Defines the two measurement unit choices, each pairing a label string resource with an integer
 * code. fromCode turns a stored code back into a constant, and the option, view model and settings
 * classes build their lists and labels from it.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

/**
 * Enumeration of possible measurement units displayed on forecast data
 */

public enum MeasurementUnit {
    MILES_AND_INCHES(R.string.weather_settings_measurement_type_miles_and_inches, 1),
    KILOMETERS_AND_CENTIMETERS(R.string.weather_settings_measurement_type_kilometers_and_centimeters, 2);

    private final int labelResId;
    private final int code;

    MeasurementUnit(@StringRes int labelResId, int code) {
        this.labelResId = labelResId;
        this.code = code;
    }

    /**
     * Scans values() in order. Any code other than 1 or 2, such as 0 or 3, is logged as an error
     * and falls back to MILES_AND_INCHES, so null is never returned.
     */
    public static MeasurementUnit fromCode(int code) {
        for (MeasurementUnit unit : MeasurementUnit.values()) {
            if (unit.getCode() == code) {
                return unit;
            }
        }

        Timber.e("Invalid  Weather type value! %s ", code);
        return MILES_AND_INCHES;
    }

    public int getCode() {
        return code;
    }

    @StringRes
    public int getLabelResId() {
        return labelResId;
    }
}
