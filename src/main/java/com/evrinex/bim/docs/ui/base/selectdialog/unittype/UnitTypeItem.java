/*
 * List row that wraps one calibration unit with its display name. The unit presenter builds these
 * rows from resource strings.
 */
package com.evrinex.bim.docs.ui.base.selectdialog.unittype;

import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem;

/**
 * Single item in {@link UnitTypePresenter} and {@link UnitTypeDialogFragment}.
 */

public class UnitTypeItem extends SelectableEntityItem<CalibrationUnit> {


    public UnitTypeItem(CalibrationUnit calibrationUnit, String unitName) {
        super(calibrationUnit, unitName);
    }
}
