/*
 * Holds a ToolsPresenter provider and assigns a presenter into MarkupToolsAdapter's
 * package-visible mPresenter field, which the adapter needs filled before it attaches.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import javax.inject.Provider;

public final class MarkupToolsAdapterInjector {

  private final Provider<ToolsPresenter> mPresenterProvider;

  public MarkupToolsAdapterInjector(Provider<ToolsPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static void injectPresenter(MarkupToolsAdapter instance, ToolsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
