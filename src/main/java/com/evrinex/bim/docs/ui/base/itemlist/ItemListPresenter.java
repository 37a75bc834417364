package com.evrinex.bim.docs.ui.base.itemlist;

import com.evrinex.bim.docs.ui.base.BasePresenter;

/**
 * Base presenter for item list screens
 */
public class ItemListPresenter<V extends ItemListView> extends BasePresenter<V> {

  /**
   * Attaches the view first, so getView() is not empty when showDefaultFragment is called on it.
   */
  public void attach(V view) {
    super.attachView(view);
    getView().showDefaultFragment();
  }
}
