package com.evrinex.bim.docs.ui.settings;

public final class SettingsActivityInjector {
  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    // Writes the package-visible presenter field that the fragment's click handlers read through
    // the activity.
    instance.presenter = presenter;
  }
}
