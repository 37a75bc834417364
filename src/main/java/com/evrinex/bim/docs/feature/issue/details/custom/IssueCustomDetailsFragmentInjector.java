/*
 * Writes the given presenter straight into the fragment's package-private field, replacing any
 * presenter already there.
 */
package com.evrinex.bim.docs.feature.issue.details.custom;

public final class IssueCustomDetailsFragmentInjector {
  public static void setPresenter(
      IssueCustomDetailsFragment instance, IssueCustomDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
