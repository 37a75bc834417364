package com.evrinex.lmv.bridge.functionalities;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * "PerformanceFunctionality" is used to get the statistics about the performance of the app.
 *
 * When a class extends PerformanceFunctionality, fpsCallback will return the average FPS.
 * modelLoadTimeCallback will return the time until the model is fully loaded in
 * milliseconds. timeToFirstPixelCallback will return the time it took until first pixel rendered
 * in milliseconds. fragmentCountCallback will return the fragments counter.
 * A value that cannot be parsed is reported as -1.
 *
 * PerformanceFunctionality is an observer. An object which extends PerformanceFunctionality should implement PerformanceListener interface.
 *
 */
public class PerformanceFunctionality extends Observer<PerformanceFunctionality.PerformanceListener> {

    /**
     * Each method receives one parsed number; -1 means the value could not be parsed as a number.
     */
    public interface PerformanceListener {
        void fpsCallback(float fps);

        void modelLoadTimeCallback(int timeInMilli);

        void timeToFirstPixelCallback(int timeInMilli);

        void fragmentCountCallback(int count);
    }

    /**
     * Each metric has its own callback so that a result is routed to the matching listener method.
     */
    private PerformanceFunctionality.FPSValueCallback fpsCallback = new PerformanceFunctionality.FPSValueCallback();
    private PerformanceFunctionality.ModelLoadTimeCallback modelLoadTimeCallback = new PerformanceFunctionality.ModelLoadTimeCallback();
    private PerformanceFunctionality.TimeToFirstPixelValueCallback timeToFirstPixelCallback = new PerformanceFunctionality.TimeToFirstPixelValueCallback();
    private FragmentCountValueCallback fragmentCountCallback = new FragmentCountValueCallback();

    /**
     * get the average FPS
     */
    public void getFPS() {
        JsCmd.getFPS(fpsCallback);
    }

    /**
     * get the fragment rendering count
     */
    public void getFragmentCount () {
        JsCmd.getFragmentCount(fragmentCountCallback);
    }
    /**
     * get the time until the model is fully loaded, in milliseconds
     */
    public void getModelLoadTime() {
        JsCmd.getModelLoadTime(modelLoadTimeCallback);
    }
    /**
     * get the time until first pixel rendered, in milliseconds
     */
    public void getTimeToFirstPixel() {
        JsCmd.getTimeToFirstPixel(timeToFirstPixelCallback);
    }
    private class FPSValueCallback implements ValueCallback<String> {
        @Override
        public void onReceiveValue(final String value) {
            // -1 stays as the value sent when parsing fails, so listeners must treat a negative
            // fps as "unknown".
            float fps = -1.0f;
            try {
                // A null value throws NullPointerException here, not NumberFormatException, and it
                // is not caught.
                fps = Float.parseFloat(value);
            } catch (NumberFormatException e) {
                // Do nothing
            }

            for (PerformanceFunctionality.PerformanceListener observer : getObservers()) {
                observer.fpsCallback(fps);
            }
        }
    }

    private class ModelLoadTimeCallback implements ValueCallback<String> {
        @Override
        public void onReceiveValue(final String value) {
            int result = -1;
            try {
                // Integer.parseInt rejects decimals such as "12.5", which are then reported as -1.
                result = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // Do nothing
            }

            for (PerformanceFunctionality.PerformanceListener observer : getObservers()) {
                observer.modelLoadTimeCallback(result);
            }
        }
    }

    private class TimeToFirstPixelValueCallback implements ValueCallback<String> {
        @Override
        public void onReceiveValue(final String value) {
            int result = -1;
            try {
                // Same parsing rule as the model load time: non-integer text becomes -1.
                result = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // Do nothing
            }

            for (PerformanceFunctionality.PerformanceListener observer : getObservers()) {
                observer.timeToFirstPixelCallback(result);
            }
        }
    }

    private class FragmentCountValueCallback implements ValueCallback<String> {
        @Override
        public void onReceiveValue(final String value) {
            int count = -1;
            try {
                // A count above Integer.MAX_VALUE fails to parse and is reported as -1.
                count = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // Do nothing
            }
            // Observers are notified even when parsing failed, so each request always produces one
            // callback.
            for (PerformanceFunctionality.PerformanceListener observer : getObservers()) {
                observer.fragmentCountCallback(count);
            }
        }
    }
}
