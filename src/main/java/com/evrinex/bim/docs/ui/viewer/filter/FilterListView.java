/*
 * View contract for displaying the list of filter items built by ViewerFilterPresenter.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface FilterListView extends MvpView {
    void showFilters(List<FilterItem> filters);
}
