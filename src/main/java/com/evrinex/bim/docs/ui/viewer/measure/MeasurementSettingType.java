/*
 * Lists the two measurement settings, units and precision, each carrying the string resource the
 * settings dropdown uses as that row's title.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

/**
 *  Type of the measurement settings.
 */
public enum MeasurementSettingType {
    UNITS(R.string.measurement_settings_type_units_text),
    PRECISION(R.string.measurement_settings_type_precision_text);

    private final int labelRes;

    MeasurementSettingType(@StringRes final int labelRes) {
        this.labelRes = labelRes;
    }

    @StringRes public int getLabelRes() {
        return labelRes;
    }

}
