package com.evrinex.bim.docs.ui.viewer.markup.tools;

import j.a.a;

/**
 * Puts the presenter into MarkupToolsAdapter's package-private field. The stored provider is not
 * read here.
 */
public final class MarkupToolsAdapterInjector {

  private final a<ToolsPresenter> mPresenterProvider;

  public MarkupToolsAdapterInjector(a<ToolsPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static void injectPresenter(MarkupToolsAdapter instance, ToolsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
