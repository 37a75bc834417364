/*
 * Assigns the given CharCountTextPresenter to the presenter field of a SimpleEditTextFragment.
 */
package com.evrinex.bim.docs.ui.base.text;

public final class BasePresenterInjector {
  public static void injectPresenter(SimpleEditTextFragment viewInstance,
                                     CharCountTextPresenter presenter) {
    viewInstance.presenter = presenter;
  }
}
