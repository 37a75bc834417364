/*
 * Defines the two temperature scale choices, each pairing a label string resource with an integer
 * code. fromCode turns a stored code back into a constant, and the option, view model and settings
 * classes build their lists and labels from it.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

/**
 * Enumeration of possible temperature measurement scales
 */

public enum TemperatureUnit {
    FAHRENHEIT(R.string.weather_settings_temperature_unit_fahrenheit, 1),
    CELSIUS(R.string.weather_settings_temperature_unit_celsius, 2);

    private final int labelResId;
    private final int code;

    TemperatureUnit(@StringRes int labelResId, int code) {
        this.labelResId = labelResId;
        this.code = code;
    }

    /**
     * Scans values() in order. Any code other than 1 or 2, such as 0 or 3, is logged as an error
     * and falls back to FAHRENHEIT, so null is never returned.
     */
    public static TemperatureUnit fromCode(int code) {
        for (TemperatureUnit unit : TemperatureUnit.values()) {
            if (unit.getCode() == code) {
                return unit;
            }
        }

        Timber.e("Invalid  Weather temperature unit type! %s ", code);
        return FAHRENHEIT;
    }


    public int getCode() {
        return code;
    }

    @StringRes
    public int getLabelResId() {
        return labelResId;
    }
}
