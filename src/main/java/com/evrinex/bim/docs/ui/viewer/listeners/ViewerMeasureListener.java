/*
 * Passes measure tool callbacks to the presenter. A changed measurement type restarts measurement
 * with that type, and the precision and unit callbacks set the presenter's measurement settings.
 */
package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.lmv.bridge.tools.MeasureTool;

import timber.log.Timber;

public class ViewerMeasureListener implements MeasureTool.MeasureToolListener {
  private ViewerMarkupPresenter viewer;

  public ViewerMeasureListener(ViewerMarkupPresenter p) {
    viewer = p;
  }

  @Override
  public void measurementChanged(MeasureTool.MeasurementType mt, int i) {
    Timber.d("measurementChanged %s %s", mt, i);
    // The int argument is only logged, and only the type reaches the presenter.
    viewer.startMeasurement(mt);
  }

  @Override
  public void getPrecisionCallback(int p) {
    Timber.d("getPrecisionCallback %s", p);
    viewer.setMeasurementPrecision(p);
  }

  @Override
  public void getUnitsCallback(String u) {
    Timber.d("getUnitsCallback %s", u);
    viewer.setMeasurementUnit(u);
  }
}
