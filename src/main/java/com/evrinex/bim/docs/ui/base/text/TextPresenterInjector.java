/*
 * Assigns the given StrictTextPresenter to the presenter field of a BasicEditTextFragment.
 */
package com.evrinex.bim.docs.ui.base.text;

public final class TextPresenterInjector {
  public static void injectPresenter(BasicEditTextFragment viewInstance,
                                     StrictTextPresenter presenter) {
    viewInstance.presenter = presenter;
  }
}
