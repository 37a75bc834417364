/*
 * Sets MainActivity's package-private presenter field from an injected instance.
 */
package com.evrinex.bim.docs.ui.main;

public final class MainActivityInjector {
  public static void injectPresenter(MainActivity activity, MainPresenter presenter) {
    activity.presenter = presenter;
  }
}
