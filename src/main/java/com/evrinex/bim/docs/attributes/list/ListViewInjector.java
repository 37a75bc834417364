/*
 * Stores a presenter in an AttributeListBaseFragment, with the generics tying presenter type P to
 * the fragment's own view type V.
 */
package com.evrinex.bim.docs.attributes.list;

/**
 * Injects the presenter of {@link AttributeListBaseFragment}.
 */
public final class ListViewInjector {

  public static <V extends IssueListView,
      P extends SingleSelectionPresenter<V>>
  void injectPresenter(
      AttributeListBaseFragment<V, P> target, P presenter) {
    target.presenter = presenter;
  }

}
