/*
 * Wraps a MeasurementUnit and its display text as one selectable list entry, the item type the
 * measurement units dialog and view model share.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem;

/**
 * A selectable option about a measurement unit
 */
public class MeasurementUnitOption extends SelectableEntityItem<MeasurementUnit> {
    public MeasurementUnitOption(MeasurementUnit enumValue, String displayText) {
        super(enumValue, displayText);
    }
}
