/*
 * Assigns the given RequiredTextPresenter to the presenter field of a NumericEditTextFragment.
 */
package com.evrinex.bim.docs.ui.base.text;

public final class EditTextPresenterInjector {
  public static void injectPresenter(NumericEditTextFragment viewInstance,
                                     RequiredTextPresenter presenter) {
    viewInstance.presenter = presenter;
  }
}
