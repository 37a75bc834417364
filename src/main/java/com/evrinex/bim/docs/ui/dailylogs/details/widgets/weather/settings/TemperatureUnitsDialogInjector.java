/*
 * Assigns the view model straight into the dialog's package-private viewModel field.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

public final class TemperatureUnitsDialogInjector {
  public static void injectViewModel(TemperatureUnitsDialog instance,
      TemperatureUnitsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
