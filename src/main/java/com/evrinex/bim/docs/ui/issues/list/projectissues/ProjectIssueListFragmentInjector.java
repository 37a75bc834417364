/*
 * Writes the injected FieldIssueMetadataPresenter straight into ProjectIssueListFragment's
 * package-private field.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

public final class ProjectIssueListFragmentInjector {

  public static void injectPresenter(
      ProjectIssueListFragment instance, FieldIssueMetadataPresenter presenter) {
    instance.presenter = presenter;
  }
}
