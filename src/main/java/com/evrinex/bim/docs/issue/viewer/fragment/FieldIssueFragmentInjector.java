/*
 * Assigns the presenter directly into the fragment's package-private field.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

public final class FieldIssueFragmentInjector {

  public static void injectPresenter(FieldIssueFragment fragment, FieldIssuePresenter presenter) {
    fragment.presenter = presenter;
  }
}
