/*
 * Assigns the given presenter to the fragment's package-private presenter field.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

public final class RfiListFragmentInjector {
  public static void injectPresenter(RfiListFragment instance, RfiIssuesPresenter presenter) {
    instance.presenter = presenter;
  }
}
