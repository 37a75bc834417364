/*
 * Runs the onViewAttached hook after the inherited attach has attached the view and shown its
 * default fragment.
 */
package com.evrinex.bim.docs.ui.base.itemlist;

import org.jetbrains.annotations.Nullable;

public abstract class HookedItemListPresenter<V extends TitledItemListView> extends
    ItemListPresenter<V> {

  @Override public void attach(@Nullable V view) {
    super.attach(view);
    onViewAttached();
  }

  protected abstract void onViewAttached();
}
