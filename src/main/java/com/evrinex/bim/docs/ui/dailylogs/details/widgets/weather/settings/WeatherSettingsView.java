package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

/**
 * View interface for displaying weather measurement settings options to the user
 */

public interface WeatherSettingsView extends MvpView {

    /**
     * Replaces the dropdown rows; called with two options, temperature then units.
     */
    void showOptions(List<SettingsOption> options);
}
