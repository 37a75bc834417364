/*
 * Sets an RfiDetailsFragment2's presenter field directly, for use by injection code.
 */
package com.evrinex.bim.docs.issues.details;

public final class RfiDetailsFragmentInjector {
  public static void injectPresenter(RfiDetailsFragment2 fragment, RfiPresenter presenter) {
    fragment.presenter = presenter;
  }
}
