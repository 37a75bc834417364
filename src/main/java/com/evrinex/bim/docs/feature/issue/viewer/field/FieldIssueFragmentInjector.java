/*
 * Assigns the given presenter to the fragment's package-private field, replacing any earlier
 * value.
 */
package com.evrinex.bim.docs.feature.issue.viewer.field;

public final class FieldIssueFragmentInjector {
  public static void setPresenter(FieldIssueFragment instance, FieldIssuePresenter presenter) {
    instance.presenter = presenter;
  }
}
