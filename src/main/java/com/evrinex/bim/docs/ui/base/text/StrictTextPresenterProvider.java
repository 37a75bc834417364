package com.evrinex.bim.docs.ui.base.text;

import j.a.a;

/**
 * Every get() creates a new StrictTextPresenter with whatever interactor the provider supplies.
 */
public final class StrictTextPresenterProvider implements a {
  private final a<EditTextInteractor> interactorProvider;

  public StrictTextPresenterProvider(a<EditTextInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StrictTextPresenter get() {
    return createPresenter(interactorProvider.get());
  }

  public static StrictTextPresenterProvider create(a<EditTextInteractor> interactor) {
    return new StrictTextPresenterProvider(interactor);
  }

  public static StrictTextPresenter createPresenter(EditTextInteractor interactor) {
    return new StrictTextPresenter(interactor);
  }
}
