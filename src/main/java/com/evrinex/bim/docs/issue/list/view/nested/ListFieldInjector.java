/*
 * Stores the given search presenter in a NestedSingleSelectionHost, replacing any earlier one.
 */
package com.evrinex.bim.docs.issue.list.view.nested;

public final class ListFieldInjector {

  public static void injectView(
      @SuppressWarnings("TypeMayBeWeakened") NestedSingleSelectionHost target,
      NestedSingleSelectionSearchPresenter view) {
    target.presenter = view;
  }
}
