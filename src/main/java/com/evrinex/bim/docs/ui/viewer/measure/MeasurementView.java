/*
 * Screen operations that MeasurementPresenter calls as the measurement flow changes.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface MeasurementView extends MvpView {
    void showMeasurementComplete();

    void showUnitsDialog();

    void refreshToolbar();

    void setInputEnabled(boolean value);

    void hideCalibrationPanel();

    void showCalibrationUnits();

    void showCalibrationPanel();

    /**
     * Takes a string resource id, as returned by MeasurementMode.getCalibrationCompleteRes.
     */
    void showCalibrationHint(@StringRes int resId);

    void showMessage(@StringRes int resId);

    void showPrecisionDialog();

    void dismissDialogs();

    void refreshLabels();
}
