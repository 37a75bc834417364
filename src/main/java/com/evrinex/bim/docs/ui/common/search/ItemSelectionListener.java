/*
 * Callback for a titled item list that reports the chosen item as a JSON string, which may be
 * null.
 */
package com.evrinex.bim.docs.ui.common.search;

import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListView;

import org.jetbrains.annotations.Nullable;

public interface ItemSelectionListener extends TitledItemListView {
    void onItemSelected(@Nullable String json);
}
