/*
 * Callback for a filter row whose on/off state the user has flipped.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

import com.evrinex.bim.docs.data.model.filter.FilterItem;

public interface FilterItemListener {
    void onFilterToggled(FilterItem filter);
}
