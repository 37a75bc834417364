/*
 * Sets the fragment's package-private presenter field, so it must live in the same package.
 */
package com.evrinex.bim.docs.ui.modelbrowser.parts.list;

public final class ModelPartsListFragmentInjector {

  public static void injectPresenter(ModelPartsListFragment modelPartsListFragment,
      ModelPartsListPresenter presenter) {
    modelPartsListFragment.presenter = presenter;
  }
}
