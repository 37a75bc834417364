/*
 * Assigns a supplied presenter to the fragment's package-visible field, which
 * SettingsFragment.onResume later reads.
 */
package com.evrinex.bim.docs.ui.settings;

public final class SettingsFragment_MembersInjector {
  public static void injectPresenter(SettingsFragment instance, SettingsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
