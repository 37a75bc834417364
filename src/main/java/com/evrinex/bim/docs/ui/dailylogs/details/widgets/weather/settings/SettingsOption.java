package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

/**
 * A settings item shown in the weather settings dropdown
 */

public class SettingsOption implements e.a.a.h_2<WeatherSettingType> {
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
    public int a() {
        return 0;
    }

    @Override
    public String b() {
        return null;
    }
}
