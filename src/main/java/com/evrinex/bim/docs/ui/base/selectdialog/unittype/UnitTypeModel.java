package com.evrinex.bim.docs.ui.base.selectdialog.unittype;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;

/**
 * Unit type model for both calibration and measurement setting units..
 */

public class UnitTypeModel extends RequestChannel<UnitTypeItem> {

    /**
     * The two screens that can ask for a unit type.
     */
    public enum RequestType {
        CALIBRATION_UNIT_TYPE_REQUEST,
        MEASUREMENT_SETTINGS_UNIT_TYPE_REQUEST
    }

}
