package com.evrinex.bim.docs.ui.filters.field;

/**
 * Sets the fragment's package-private presenter field.
 */
public final class FieldIssueTypeFilterFragmentInjector {

  public static void injectPresenter(FieldIssueTypeFilterFragment instance,
      IssueTypeFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
