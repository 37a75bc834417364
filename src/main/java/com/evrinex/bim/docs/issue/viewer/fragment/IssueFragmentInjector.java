/*
 * Assigns the presenter directly into the fragment's package-private field.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

public final class IssueFragmentInjector {

  public static void injectPresenter(IssueFragment fragment, IssuePresenter presenter) {
    fragment.presenter = presenter;
  }
}
