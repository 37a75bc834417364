/*
 * Toolbar entry for one MeasurementMode, adding an active flag to the checked state kept by
 * SelectableItem.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.util.SelectableItem;

public class MeasurementToolItem extends SelectableItem<MeasurementMode> {
    private boolean active;

    /**
     * The enabled argument is stored as active. MeasurementToolsPresenter passes the busy flag
     * here for the measuring tools.
     */
    public MeasurementToolItem(MeasurementMode measurementTool, boolean checked, boolean enabled) {
        super(measurementTool, checked);
        this.active = enabled;
    }

    public boolean isActive() {
        return active;
    }
}
