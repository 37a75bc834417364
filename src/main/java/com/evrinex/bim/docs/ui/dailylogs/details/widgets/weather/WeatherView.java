package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetView;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.WeatherAttribute;

import java.util.Map;

/**
 * MVP view interface for the weather widget.
 */
public interface WeatherView extends WidgetView {
    /**
     * currentAttributeType names the field being edited so its text is not overwritten; hasChanges
     * hides the get-weather action.
     */
    void showWeatherData(Map<WeatherWidgetField, WeatherAttribute> weatherAttributes, boolean hasChanges,
                         WeatherWidgetField currentAttributeType);


    /**
     * Removes every input filter from the field's edit view.
     */
    void clearFilters(WeatherWidgetField type);

    /**
     * fillData controls whether the field is refilled with the attribute's edit value before focus
     * and filters are applied.
     */
    void startEditing(WeatherWidgetField type, WeatherAttribute weatherAttribute, boolean fillData);

    /**
     * Called to show the measurement units settings dialog
     */
    void showSettingsDialog();

    /**
     * Called when the keyboard should be hidden.
     */
    void hideKeyboard();

    /**
     * Called when the ui should refresh the attribute view.
     *
     * @param attribute {@link WeatherAttribute} to refresh its view.
     */
    void refreshAttribute(WeatherAttribute attribute);

    /**
     * Called to show the temperature units dialog
     */
    void showProviderDialog();

    /**
     * Called to remove the temperature units dialog
     */
    void openProviderSettings();

    /**
     * Called to remove the measurement units dialog
     */
    void openSettings();

    /**
     * Called to show the user a confirmation before getting the weather data
     */
    void showGetWeatherConfirmation();

    /**
     * Called to enable or disable the keyboard from focus.
     *
     * @param enabled Whether the focus should be enabled or not.
     */
    void toggleKeyboard(boolean enabled);
}
