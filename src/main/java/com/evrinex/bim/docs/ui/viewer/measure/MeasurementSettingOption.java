/*
 * A spinner entry pairing a setting type with a description string; the settings spinner shows the
 * type's label as the row title and this description beneath it.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.views.customspinner.SpinnerItem;

/**
 * Holds the type and the description of a measurement setting option.
 */

public class MeasurementSettingOption implements SpinnerItem<MeasurementSettingType> {

    private MeasurementSettingType type;
    private String description;

    /**
     * Both values are set once here and have no setters.
     */
    public MeasurementSettingOption(MeasurementSettingType type, String description) {
        this.type = type;
        this.description = description;
    }

    public MeasurementSettingType getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getLabelText() {
        return null;
    }

    @Override
    public int getLabelResId() {
        return 0;
    }
}
