/*
 * Item list view that also accepts a non-null title.
 */
package com.evrinex.bim.docs.ui.base.itemlist;

import org.jetbrains.annotations.NotNull;

public interface TitledItemListView extends ItemListView {

  void setTitle(@NotNull String title);
}
