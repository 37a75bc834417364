/*
 * Callbacks a TreeListPresenter uses to toggle the empty state, progress and list, to replace the
 * items, and to report selection changes; getTabType selects the presenter's store.
 */
package com.evrinex.bim.docs.ui.tree.list;

import com.evrinex.bim.docs.browsertabs.TabTypeProvider;
import com.evrinex.bim.docs.data.model.NamedLeveledItem;

import java.util.List;

@Deprecated
public interface TreeListView<T extends NamedLeveledItem> extends TabTypeProvider {

    void setEmptyStateVisible(boolean visible);

    void setProgressVisible(boolean visible);

    void setItems(List<T> items);

    /**
     * Either argument may be null, as the presenter passes a cleared selection and an initial
     * previous selection of null.
     */
    void onSelectionChanged(T selected, T previousSelected);

    void setListVisible(boolean visible);
}
