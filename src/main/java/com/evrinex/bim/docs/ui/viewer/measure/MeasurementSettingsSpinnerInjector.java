/*
 * Sets the spinner's package-private presenter field from outside the spinner, for the injection
 * code.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class MeasurementSettingsSpinnerInjector {
    public static void injectPresenter(MeasurementSettingsSpinner spinner, MeasurementSettingsSpinnerPresenter presenter) {
        spinner.presenter = presenter;
    }
}
