/*
 * Creates a StrictTextPresenter for injection on each get(), built with an interactor taken from
 * the wrapped provider; the static methods give the same result without an instance.
 */
package com.evrinex.bim.docs.ui.base.text;

import javax.inject.Provider;

public final class StrictTextPresenterProvider implements Provider<StrictTextPresenter> {
  private final Provider<EditTextInteractor> interactorProvider;

  public StrictTextPresenterProvider(Provider<EditTextInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StrictTextPresenter get() {
    return createPresenter(interactorProvider.get());
  }

  public static StrictTextPresenterProvider create(Provider<EditTextInteractor> interactor) {
    return new StrictTextPresenterProvider(interactor);
  }

  public static StrictTextPresenter createPresenter(EditTextInteractor interactor) {
    return new StrictTextPresenter(interactor);
  }
}
