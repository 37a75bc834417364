/*
 * Sets a FieldIssueDetailsFragment2's presenter field directly, for use by injection code.
 */
package com.evrinex.bim.docs.issues.details;

public final class FieldIssueDetailsFragmentInjector {
  public static void injectPresenter(FieldIssueDetailsFragment2 fragment, FieldIssuePresenter presenter) {
    fragment.presenter = presenter;
  }
}
