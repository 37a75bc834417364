/*
 * Writes the given presenter into the fragment's package-private field, overwriting any earlier
 * one.
 */
package com.evrinex.bim.docs.feature.issue.filter.status.list.statuses;

public final class IssueStatusFragmentInjector {
  public static void setPresenter(
      IssueStatusFragment instance, IssueStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
