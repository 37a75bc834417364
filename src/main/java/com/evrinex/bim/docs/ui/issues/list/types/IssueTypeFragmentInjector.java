/*
 * Writes the given presenter into the fragment's package-private field, overwriting any earlier
 * one.
 */
package com.evrinex.bim.docs.ui.issues.list.types;

public final class IssueTypeFragmentInjector {
  public static void setPresenter(
      IssueTypeFragment instance, IssueTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
