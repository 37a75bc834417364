/*
 * Lists the two rows of the weather settings dropdown. Each row is tied to a row-title string
 * resource and to the session preference key that holds that unit choice. The spinner shows the
 * title from getLabelResId, and the presenter switches on the constant to decide which event to
 * post.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.local.prefs.keys.PrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim360.docs.layout.R;

/**
 * Enumeration to correlate a weather settings option with a string and an app setting
 */
public enum WeatherSettingType {
    TEMPERATURE(R.string.weather_settings_type_temperature_text, SessionPrefKey.DAILY_LOGS_WEATHER_TEMPERATURE_UNIT),
    UNITS(R.string.weather_settings_type_units_text, SessionPrefKey.DAILY_LOGS_WEATHER_MEASUREMENT_UNIT);

    private final int labelResId;
    private final PrefKey unitSetting;

    WeatherSettingType(@StringRes int labelResId, PrefKey unitSetting) {
        this.labelResId = labelResId;
        this.unitSetting = unitSetting;
    }

    public PrefKey getUnitSetting() {
        return unitSetting;
    }

    @StringRes
    public int getLabelResId() {
        return labelResId;
    }
}
