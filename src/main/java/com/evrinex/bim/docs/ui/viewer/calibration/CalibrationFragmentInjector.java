/*
 * Assigns a presenter directly to a CalibrationFragment's package-visible field.
 */
package com.evrinex.bim.docs.ui.viewer.calibration;

public final class CalibrationFragmentInjector {
    public static void injectPresenter(CalibrationFragment target, CalibrationPresenter presenter) {
        target.presenter = presenter;
    }
}
