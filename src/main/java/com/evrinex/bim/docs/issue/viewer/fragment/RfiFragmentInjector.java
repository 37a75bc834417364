/*
 * Assigns the presenter directly into the fragment's package-private field.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

public final class RfiFragmentInjector {

  public static void injectPresenter(RfiFragment fragment, RfiPresenter presenter) {
    fragment.presenter = presenter;
  }
}
