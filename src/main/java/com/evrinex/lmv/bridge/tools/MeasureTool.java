package com.evrinex.lmv.bridge.tools;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

import java.util.Iterator;

/**
 * This class is a wrapper of the MeasureTool functionality
 */
public class MeasureTool extends Observer<MeasureTool.MeasureToolListener> {
  /**
   * Measurement's types
   */
  public static enum MeasurementType {
    DISTANCE("distance"),
    ANGLE("angle"),
    AREA("area");

    private String mType;

    private MeasurementType(String type) {
      mType = type;
    }

    @Override
    public String toString() {
      return mType;
    }
  }

  public static enum Units {
    MILLIMETERS("mm"),
    CENTIMETERS("cm"),
    METERS("m"),
    INCHES("in"),
    FEET("ft"),
    FEET_AND_FRACTIONAL_INCHES("ft-and-fractional-in"),
    FEET_AND_DECIMAL_INCHES("ft-and-decimal-in"),
    DECIMAL_INCHS("decimal-in"),
    DECIMAL_FEET("decimal-ft"),
    FRACTIONAL_INCHES("fractional-in"),
    METERS_AND_CENTIMETERS("m-and-cm");

    private String mUnit;

    private Units(String unit) {
      mUnit = unit;
    }

    @Override
    public String toString() {
      return mUnit;
    }
  }

  // Value callbacks used
  private GetUnitsValueCallback getUnitsCallback;
  private GetPrecisionValueCallback getPrecisionCallback;

  /**
   * One callback instance of each kind is reused for every request, so replies carry no link back
   * to the call that made them.
   */
  public MeasureTool() {
    getUnitsCallback = new GetUnitsValueCallback();
    getPrecisionCallback = new GetPrecisionValueCallback();
  }

  /**
   * Each type calls its own JS command. There is no default branch, so any future enum constant
   * would do nothing here.
   */
  public void activateMeasure (MeasurementType type) {
    switch (type) {
      case DISTANCE:
        JsCmd.enableMeasureDistance();
        break;
      case ANGLE:
        JsCmd.enableMeasureAngle();
        break;
      case AREA:
        JsCmd.enableMeasureArea();
        break;
    }
  }

  public void deleteMeasurement () {
    JsCmd.deleteMeasurement();
  }

  public void disableMeasure () {
    JsCmd.disableMeasure();
  }

  public void enableMeasure (boolean enabledMeasure) {
    JsCmd.enableMeasure(enabledMeasure);
  }

  public void getPrecision () {
    JsCmd.getPrecision(getPrecisionCallback);
  }

  public void getUnits () {
    JsCmd.getUnits(getUnitsCallback);
  }

  /**
   * JS numbers types from 1, so a type of 0 or below is ignored. A type above 3 would index past
   * values() and throw ArrayIndexOutOfBoundsException.
   */
  public void measurementChanged (int type, int measurement) {
    if (type <= 0)
      return;

    //type used on JS starts at 1 but the enum starts at 0
    MeasurementType measurementType = MeasurementType.values()[type - 1];

    Iterator<MeasureTool.MeasureToolListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MeasureToolListener listener = iterator.next();
      listener.measurementChanged(measurementType, measurement);
    }
  }

  public void setPrecision (int precision) {
    JsCmd.setPrecision(precision);
  }

  public void setUnits (Units newUnits) {
    JsCmd.setUnits(newUnits.toString());
  }

  /**
   * The JS reply is forwarded as-is to every listener.
   */
  private class GetUnitsValueCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue (String units) {
      Iterator<MeasureTool.MeasureToolListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MeasureToolListener listener = iterator.next();
        listener.getUnitsCallback(units);
      }
    }

  }

  private class GetPrecisionValueCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue (String precisionStr) {
      // -1 is the value listeners receive when the reply is null or not an integer.
      int precision = -1;
      try {
        precision = Integer.parseInt(precisionStr);
      } catch (NumberFormatException e) {
      }

      Iterator<MeasureTool.MeasureToolListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MeasureToolListener listener = iterator.next();
        listener.getPrecisionCallback(precision);
      }
    }

  }

  /**
   * Listener for measure tool events and requests
   */
  public static interface MeasureToolListener {
    /**
     * Fired when a measurement changes
     * @param type of the measurement
     * @param measurement value
     */
    public void measurementChanged (MeasurementType type, int measurement);

    /**
     * Called when a request to get the distance precision finishes
     * @param unit precision used in measurement, or -1 if it could not be parsed.
     */
    public void getPrecisionCallback (int unit);

    /**
     * Called when a request to get the measurement units finishes
     * @param units used in measurement.
     */
    public void getUnitsCallback (String units);
  }
}
