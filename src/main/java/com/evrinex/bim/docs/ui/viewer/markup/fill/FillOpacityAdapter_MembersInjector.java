/*
 * Sets an adapter's presenter field from outside the class, which is why that field is
 * package-visible; injectPresenter writes it directly.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import javax.inject.Provider;

public final class FillOpacityAdapter_MembersInjector {
  private final Provider<FillOpacityPresenter> mPresenterProvider;

  public FillOpacityAdapter_MembersInjector(Provider<FillOpacityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static void injectPresenter(FillOpacityAdapter instance,
      FillOpacityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
