/*
 * Assigns a MarkupContextualMenuPresenter into MarkupBoundingBoxSelectionView's
 * mMarkupBoundingBoxSelectionPresenter field, which must be reachable from this package. The
 * constructor only stores a provider, while the static injectPresenter assigns the presenter it is
 * given.
 */
package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu;

import javax.inject.Provider;

public final class MarkupBoundingBoxSelectionViewMembersInjector {
  private final Provider<MarkupContextualMenuPresenter> mMarkupBoundingBoxSelectionPresenterProvider;

  public MarkupBoundingBoxSelectionViewMembersInjector(Provider<MarkupContextualMenuPresenter> mMarkupBoundingBoxSelectionPresenterProvider) {
    this.mMarkupBoundingBoxSelectionPresenterProvider = mMarkupBoundingBoxSelectionPresenterProvider;
  }

  public static void injectPresenter(MarkupBoundingBoxSelectionView instance, MarkupContextualMenuPresenter mMarkupBoundingBoxSelectionPresenter) {
    instance.mMarkupBoundingBoxSelectionPresenter = mMarkupBoundingBoxSelectionPresenter;
  }
}
