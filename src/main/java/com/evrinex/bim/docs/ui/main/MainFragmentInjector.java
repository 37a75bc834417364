/*
 * Sets MainFragment's package-private presenter field from an injected instance.
 */
package com.evrinex.bim.docs.ui.main;

public final class MainFragmentInjector {
  public static void injectPresenter(MainFragment fragment, MainFragmentPresenter presenter) {
    fragment.presenter = presenter;
  }
}
