/*
 * Assigns the view model straight into the dialog's package-private viewModel field, as its
 * injection step.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

public final class MeasurementUnitsDialogInjector {
  public static void injectUnitsViewModel(MeasurementUnitsDialog instance,
      MeasurementUnitsViewModel unitsViewModel) {
    instance.viewModel = unitsViewModel;
  }
}
