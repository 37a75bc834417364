package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.lmv.bridge.tools.CalibrationTool;

import o.a.a;

/**
 * Forwards calibration events from the viewer bridge to the presenter. Events with no presenter
 * action are only logged.
 */
public class ViewerCalibrationListener implements CalibrationTool.CalibrationListener {
  private ViewerMarkupPresenter viewer;

  public ViewerCalibrationListener(ViewerMarkupPresenter p) {
    viewer = p;
  }

  @Override
  public void calibrationRequired() {
    a.a("calibrationRequired");
  }

  @Override
  public void clearCalibrationSize() {
    a.a("clearCalibrationSize");
  }

  @Override
  public void closeCalibrationPanel() {
    a.a("closeCalibrationPanel");
    // Closing the panel calls startCalibration on the presenter rather than ending calibration.
    viewer.startCalibration();
  }

  @Override
  public void saveCalibration(String calibrationUnit, float scale) {
    // Not handled here.
  }

  @Override
  public void getCalibrationFactorCallback(float scale) {
    a.a("getCalibrationFactorCallback %s", scale);
    viewer.onCalibrationScale(scale);
  }

  @Override
  public void isCalibrationValidCallback(boolean calibrationValid) {
    a.a("isCalibrationValidCallback %s", calibrationValid);
    // Measuring is enabled only while the viewer reports the calibration as valid.
    viewer.setMeasurementEnabled(calibrationValid);
  }

  @Override
  public void openCalibrationPanel(String cs, String factor) {
    a.a("openCalibrationPanel %s %s", cs, factor);

    viewer.openCalibrationPanel();
  }
}
