/*
 * Writes the given SingleSelectionItemsPresenter straight into the presenter field of an
 * AttributeListFragment, replacing any presenter already set there.
 */
package com.evrinex.bim.docs.attributes.list;

import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListView;

public final class ListPresenterInjector {

  @SuppressWarnings({"MethodParameterNamingConvention", "MethodParameterName"})
  public static void injectAdapter(AttributeListFragment target,
      SingleSelectionItemsPresenter<TitledItemListView> presenter) {
    target.presenter = presenter;
  }
}
