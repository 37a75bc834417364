/*
 * Dependency-injection helper that writes a ColorPalettePresenter into ColorPaletteAdapter's
 * package-private mPresenter field. The constructor only stores a presenter provider, while the
 * static injectPresenter assigns the presenter it is given.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import javax.inject.Provider;

public final class ColorPaletteAdapterMembersInjector {
  private final Provider<ColorPalettePresenter> mPresenterProvider;

  public ColorPaletteAdapterMembersInjector(Provider<ColorPalettePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static void injectPresenter(
      ColorPaletteAdapter instance, ColorPalettePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
