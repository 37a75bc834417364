/*
 * Assigns the presenter directly into the fragment's package-private field.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

public final class PointFragmentInjector {

  public static void injectPresenter(PointFragment fragment, PointPresenter presenter) {
    fragment.presenter = presenter;
  }
}
