/*
 * Wraps a TemperatureUnit and its display text as one selectable list entry, the item type the
 * temperature dialog and view model share.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem;

/**
 * A selectable option about a temperature unit
 */

public class TemperatureUnitOption extends SelectableEntityItem<TemperatureUnit> {
    public TemperatureUnitOption(TemperatureUnit enumValue, String displayText) {
        super(enumValue, displayText);
    }
}
