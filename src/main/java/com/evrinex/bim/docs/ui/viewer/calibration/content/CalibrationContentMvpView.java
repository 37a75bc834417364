/*
 * Display calls from the content presenter: unit label, typed value, calibrate-button state and
 * keyboard kind.
 */
package com.evrinex.bim.docs.ui.viewer.calibration.content;

import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.MvpView;

public interface CalibrationContentMvpView extends MvpView {
    void setCalibrationUnitType(CalibrationUnit unitType);

    void setCalibrationUnitTypeInput(String input);

    void setCalibrateButtonEnabled(Boolean enabled);

    void setInputModeSigned(final boolean isSigned);
}
