/*
 * Assigns the point-filter presenter to the fragment's package-private controller field.
 */
package com.evrinex.bim.docs.ui.filters.numeric;

public final class NumericFilterFragmentInjector {
  public static void injectController(NumericFilterFragment fragment, PointFilterPresenter controller) {
    fragment.controller = controller;
  }
}
