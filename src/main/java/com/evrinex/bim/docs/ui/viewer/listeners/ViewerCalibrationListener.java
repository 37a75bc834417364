/*
 * Forwards calibration events from the viewer's calibration tool to a ViewerMarkupPresenter, and
 * logs most of them with Timber. Closing the panel calls startCalibration and opening it calls
 * startMeasurementSettings. The factor and validity callbacks pass their values straight to the
 * presenter, while calibrationRequired and clearCalibrationSize only log.
 */
package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.lmv.bridge.tools.CalibrationTool;

import timber.log.Timber;

public class ViewerCalibrationListener implements CalibrationTool.CalibrationListener {
  private ViewerMarkupPresenter viewer;

  public ViewerCalibrationListener(ViewerMarkupPresenter p) {
    viewer = p;
  }

  @Override
  public void calibrationRequired() {
    Timber.d("calibrationRequired");
  }

  @Override
  public void clearCalibrationSize() {
    Timber.d("clearCalibrationSize");
  }

  @Override
  public void closeCalibrationPanel() {
    Timber.d("closeCalibrationPanel");
    viewer.startCalibration();
  }

  @Override
  public void saveCalibration(String calibrationUnit, float scale) {
    // Not handled here.
  }

  @Override
  public void getCalibrationFactorCallback(float scale) {
    Timber.d("getCalibrationFactorCallback %s", scale);
    viewer.calibrationScaleChanged(scale);
  }

  @Override
  public void isCalibrationValidCallback(boolean calibrationValid) {
    Timber.d("isCalibrationValidCallback %s", calibrationValid);
    // The validity flag becomes the presenter's calibrating state, so a valid calibration sets it
    // to true.
    viewer.setCalibrating(calibrationValid);
  }

  @Override
  public void openCalibrationPanel(String cs, String factor) {
    Timber.d("openCalibrationPanel %s %s", cs, factor);

    viewer.startMeasurementSettings();
  }
}
