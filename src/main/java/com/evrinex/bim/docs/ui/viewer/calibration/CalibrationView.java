/*
 * Actions the calibration presenter asks its screen to perform.
 */
package com.evrinex.bim.docs.ui.viewer.calibration;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface CalibrationView extends MvpView {

    void showUnitTypeSelection();

    void hideKeyboard();

    void showCalibrationPanel();
}
