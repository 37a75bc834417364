/*
 * The view contract the tools presenter drives: it hands over the full menu list through setItems,
 * which MarkupToolsAdapter diffs into its rows.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import com.evrinex.bim.docs.ui.base.MvpView;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.ItemHolder;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.SortableItem;

import java.util.List;

public interface MarkupToolsView extends MvpView {
    void setItems(List<ItemHolder<SortableItem>> updatedItems);
}
