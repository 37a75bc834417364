/*
 * Sets the precision dialog's package-private presenter field from outside the dialog, for the
 * injection code.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class PrecisionSettingsDialogInjector {
    public static void injectPresenter(PrecisionSettingsDialog dialog, PrecisionSettingsPresenter presenter) {
        dialog.presenter = presenter;
    }
}
