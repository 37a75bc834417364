/*
 * Spinner item for one weather settings row, pairing its WeatherSettingType with the label of the
 * unit currently chosen for it.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

/**
 * A settings item shown in the weather settings dropdown
 */

public class SettingsOption implements com.evrinex.views.customspinner.SpinnerItem<WeatherSettingType> {
    private WeatherSettingType type;
    private String text;

    public SettingsOption(WeatherSettingType type, String text) {
        this.type = type;
        this.text = text;
    }

    public WeatherSettingType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getLabelResId() {
        // The SpinnerItem label methods return 0 and null. The spinner's row binder reads getType
        // and getText instead.
        return 0;
    }

    @Override
    public String getLabelText() {
        return null;
    }
}
