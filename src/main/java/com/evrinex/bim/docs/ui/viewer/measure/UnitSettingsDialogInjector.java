/*
 * Sets the unit dialog's package-private presenter field from outside the dialog, for injection.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class UnitSettingsDialogInjector {
    public static void injectPresenter(UnitSettingsDialog dialog, MeasurementUnitsPresenter presenter) {
        dialog.presenter = presenter;
    }
}
