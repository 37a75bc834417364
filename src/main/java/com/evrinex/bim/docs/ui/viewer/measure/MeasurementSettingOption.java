package com.evrinex.bim.docs.ui.viewer.measure;

import e.a.a.h_2;

/**
 * Holds the type and the description of a measurement setting option.
 */

public class MeasurementSettingOption implements h_2<MeasurementSettingType> {

    private MeasurementSettingType type;
    private String description;

    /**
     * A plain holder; type and description are never changed after construction.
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

    /**
     * Returns null and 0 for the interface methods; the spinner's row binder reads type and
     * description directly.
     */
    @Override
    public String b() {
        return null;
    }

    @Override
    public int a() {
        return 0;
    }
}
