package com.evrinex.bim.docs.ui.base.itemlist;

/**
 * Injects presenters into item list fragments.
 */
public final class PresenterInjector {

  /**
   * Sets the presenter field directly, so this class must stay in the same package as
   * PresenterItemListFragment.
   */
  public static <P extends ItemListPresenter<?>> void injectPresenter(
      PresenterItemListFragment<P> fragment, P presenter) {
    fragment.presenter = presenter;
  }
}
