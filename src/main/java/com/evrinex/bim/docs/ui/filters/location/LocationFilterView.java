package com.evrinex.bim.docs.ui.filters.location;

import org.jetbrains.annotations.NotNull;

import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListView;

/**
 * View for the location filter list
 */
public interface LocationFilterView extends TitledItemListView {

    /**
     * Shows the location
     */
    void showLocation(@NotNull String locationName, @NotNull String id, int i);

    /**
     * Sets the view to Loading Mode
     *
     * @param visible whether the loading indicator is shown
     */
    void setLoadingVisible(boolean visible);

    /**
     * Shows the empty state
     */
    void showEmptyState();
}
