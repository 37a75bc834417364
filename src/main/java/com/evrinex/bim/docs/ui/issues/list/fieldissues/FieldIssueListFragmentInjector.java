/*
 * Copies the injected presenter straight into FieldIssueListFragment's package-private field.
 */
package com.evrinex.bim.docs.ui.issues.list.fieldissues;

public final class FieldIssueListFragmentInjector {

  public static void injectPresenter(
      FieldIssueListFragment instance, FieldIssueListPresenter presenter) {
    instance.presenter = presenter;
  }
}
