package com.evrinex.lmv.bridge.tools;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Relays calibration events from the viewer to listeners and sends calibration commands to it;
 * unlike AnimationTool, no command here waits on a ready flag.
 */
public class CalibrationTool extends Observer<CalibrationTool.CalibrationListener> {

    /** Callback interface for the Calibration Tool */
    public interface CalibrationListener {
        void openCalibrationPanel(String factor, String units);
        void saveCalibration(String units, float size);
        void closeCalibrationPanel();
        void getCalibrationFactorCallback(float factor);
        void isCalibrationValidCallback(boolean isValid);
        void calibrationRequired();
        void clearCalibrationSize();
    }

    private GetCalibrationFactorValueCallback getCalibrationFactorCallback = new GetCalibrationFactorValueCallback();
    private IsCalibrationValidCallback isCalibrationValidCallback = new IsCalibrationValidCallback();

    private class IsCalibrationValidCallback implements ValueCallback<String> {
        @Override
        public void onReceiveValue(String isValidString) {
            // An unparseable value counts as invalid; Boolean.parseBoolean never throws and
            // returns false for anything but "true", case ignored, including null.
            boolean isValid = false;
            try {
                isValid = Boolean.parseBoolean(isValidString);
            } catch(NumberFormatException e){}
            for (CalibrationListener listener : getObservers()) {
                listener.isCalibrationValidCallback(isValid);
            }
        }
    }

    private class GetCalibrationFactorValueCallback implements ValueCallback<String> {
        @Override
        public void onReceiveValue(String factorString) {
            // Listeners receive -1 when the factor string cannot be parsed, so they must treat a
            // negative factor as "no factor".
            float factor = -1;
            try {
                // Float.parseFloat throws NullPointerException on null, which this catch does not
                // handle.
                factor = Float.parseFloat(factorString);
            } catch(NumberFormatException e){}
            for (CalibrationListener listener : getObservers()) {
                listener.getCalibrationFactorCallback(factor);
            }
        }
    }

    /**
     * Execute calibrate from js (calibration factor will be set by js)
     */
    public void calibrate(MeasureTool.Units units, String size) {
        // Units are sent by their toString form, so MeasureTool.Units must render the names the
        // viewer expects.
        JsCmd.calibrate(units.toString(), size);
    }

    /**
     * Execute calibrate from js with a numeric size
     */
    public void calibrate(MeasureTool.Units units, float size) {
        JsCmd.calibrate(units.toString(), size);
    }

    /**
     * Calibrate js (scale will be translated into units & value)
     */
    public void calibrateByScale(MeasureTool.Units units, float scale) {
        JsCmd.calibrateByScale(units.toString(), scale);
    }

    /**
     * Function handler for when the calibration is required
     */
    public void calibrationRequired() {
        for (CalibrationListener listener : getObservers()) {
            listener.calibrationRequired();
        }
    }

    /**
     * Reset the calibrate panel input size value between calibration process
     */
    public void clearCalibrationSize() {
        for (CalibrationListener listener : getObservers()) {
            listener.clearCalibrationSize();
        }
    }

    /**
     * Native function calls want close the calibration panel
     */
    public void closeCalibrationPanel() {
        for (CalibrationListener listener : getObservers()) {
            listener.closeCalibrationPanel();
        }
    }

    /**
     * Enables or disables calibration
     * @param state
     */
    public void enableCalibration(boolean state) {
        JsCmd.enableCalibration(state);
    }

    /** Requests the calibration factor; the result is delivered to the listeners
     */
    public void getCalibrationFactor() {
        // The single shared callback object is reused across requests; results arrive
        // asynchronously and go to all listeners.
        JsCmd.getCalibrationFactor(getCalibrationFactorCallback);
    }

    /**
     * Inform js of calibration validity
     * @param units
     * @param size
     */
    public void isCalibrationValid(MeasureTool.Units units, String size) {
        // The answer arrives later through isCalibrationValidCallback, not as a return value.
        JsCmd.isCalibrationValid(units.toString(), size, isCalibrationValidCallback);
    }

    /**
     * Informs js when panel closes
     */
    public void onCalibrationPanelClosed() {
        JsCmd.onCalibrationPanelClosed();
    }

    /**
     * Calls calibration panel and informs it of the scale factor and units
     * @param scale
     * @param units
     */
    public void openCalibrationPanel(String scale, String units) {
        for (CalibrationListener listener : getObservers()) {
            listener.openCalibrationPanel(scale, units);
        }
    }

    /**
     * Calls save calibration on calibration panel, informs of units and size
     * @param units
     * @param size
     */
    public void saveCalibration(String units, float size) {
        for (CalibrationListener listener : getObservers()) {
            listener.saveCalibration(units, size);
        }
    }
}
