/*
 * Creates a RequiredTextPresenter for injection on each get(), built with an interactor taken from
 * the wrapped provider; the static methods give the same result without an instance.
 */
package com.evrinex.bim.docs.ui.base.text;

import javax.inject.Provider;

public final class RequiredTextPresenterProvider implements Provider<RequiredTextPresenter> {
  private final Provider<EditTextInteractor> interactorProvider;

  public RequiredTextPresenterProvider(Provider<EditTextInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RequiredTextPresenter get() {
    return createPresenter(interactorProvider.get());
  }

  public static RequiredTextPresenterProvider create(Provider<EditTextInteractor> interactor) {
    return new RequiredTextPresenterProvider(interactor);
  }

  public static RequiredTextPresenter createPresenter(EditTextInteractor interactor) {
    return new RequiredTextPresenter(interactor);
  }
}
