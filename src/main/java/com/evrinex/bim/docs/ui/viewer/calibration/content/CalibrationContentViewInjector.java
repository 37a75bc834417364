/*
 * Assigns a presenter directly to a CalibrationContentView's package-visible field.
 */
package com.evrinex.bim.docs.ui.viewer.calibration.content;

public final class CalibrationContentViewInjector {
    public static void injectPresenter(CalibrationContentView target, CalibrationContentPresenter presenter) {
        target.presenter = presenter;
    }
}
