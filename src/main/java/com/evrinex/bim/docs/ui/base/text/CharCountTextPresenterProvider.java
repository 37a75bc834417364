package com.evrinex.bim.docs.ui.base.text;

import j.a.a;

/**
 * Every get() creates a new CharCountTextPresenter; nothing is cached between calls.
 */
public final class CharCountTextPresenterProvider implements a {
  private final a<EditTextInteractor> interactorProvider;

  public CharCountTextPresenterProvider(a<EditTextInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CharCountTextPresenter get() {
    return createPresenter(interactorProvider.get());
  }

  public static CharCountTextPresenterProvider create(a<EditTextInteractor> interactor) {
    return new CharCountTextPresenterProvider(interactor);
  }

  public static CharCountTextPresenter createPresenter(EditTextInteractor interactor) {
    return new CharCountTextPresenter(interactor);
  }
}
