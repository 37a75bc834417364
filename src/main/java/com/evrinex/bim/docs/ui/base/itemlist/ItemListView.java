/*
 * View contract that lets a presenter ask for the default content fragment.
 */
package com.evrinex.bim.docs.ui.base.itemlist;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface ItemListView extends MvpView {
  void showDefaultFragment();
}
