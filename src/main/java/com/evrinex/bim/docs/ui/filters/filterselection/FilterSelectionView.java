package com.evrinex.bim.docs.ui.filters.filterselection;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * View that shows the filter list of the selected filter
 */

public interface FilterSelectionView extends MvpView {
    /**
     * Shows the filter fragment to the user
     */
    void showFilters(FilterListType filterListType);
}
