package com.evrinex.bim.docs.ui.base.text;

import j.a.a;

/**
 * Every get() builds a new presenter with a new interactor from the provider.
 */
public final class RequiredTextPresenterProvider implements a {
  private final a<EditTextInteractor> interactorProvider;

  public RequiredTextPresenterProvider(a<EditTextInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RequiredTextPresenter get() {
    return createPresenter(interactorProvider.get());
  }

  public static RequiredTextPresenterProvider create(a<EditTextInteractor> interactor) {
    return new RequiredTextPresenterProvider(interactor);
  }

  public static RequiredTextPresenter createPresenter(EditTextInteractor interactor) {
    return new RequiredTextPresenter(interactor);
  }
}
