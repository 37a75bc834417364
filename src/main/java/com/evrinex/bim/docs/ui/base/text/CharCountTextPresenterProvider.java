/*
 * Creates a CharCountTextPresenter for injection on each get(), built with an interactor taken
 * from the wrapped provider; the static methods give the same result without an instance.
 */
package com.evrinex.bim.docs.ui.base.text;

import javax.inject.Provider;

public final class CharCountTextPresenterProvider implements Provider<CharCountTextPresenter> {
  private final Provider<EditTextInteractor> interactorProvider;

  public CharCountTextPresenterProvider(Provider<EditTextInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CharCountTextPresenter get() {
    return createPresenter(interactorProvider.get());
  }

  public static CharCountTextPresenterProvider create(Provider<EditTextInteractor> interactor) {
    return new CharCountTextPresenterProvider(interactor);
  }

  public static CharCountTextPresenter createPresenter(EditTextInteractor interactor) {
    return new CharCountTextPresenter(interactor);
  }
}
