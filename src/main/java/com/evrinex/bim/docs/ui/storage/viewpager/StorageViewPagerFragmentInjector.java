package com.evrinex.bim.docs.ui.storage.viewpager;

/**
 * Injects the presenter into a {@link StorageViewPagerFragment}.
 */
public final class StorageViewPagerFragmentInjector {

  /**
   * Sets the package-private field directly, so it must run before onCreate uses the presenter.
   */
  public static void injectPresenter(StorageViewPagerFragment storageViewPagerFragment,
      StorageViewPagerPresenter presenter) {
    storageViewPagerFragment.presenter = presenter;
  } 
}
