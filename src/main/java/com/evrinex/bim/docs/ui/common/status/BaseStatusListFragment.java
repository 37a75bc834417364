/*
 * Shared base for status list fragments. It fixes the list item type to StatusListItem wrappers
 * around the status entities and sets the toolbar title to the filter-by-status string.
 */
package com.evrinex.bim.docs.ui.common.status;

import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListView;
import com.evrinex.bim360.docs.layout.R;

public abstract class BaseStatusListFragment<S extends DisplayItem, V extends MultiSelectableListView<StatusListItem<S>>>
		extends BaseMultiSelectableListFragment<StatusListItem<S>, V> {

	@Override
	protected String getToolbarTitle() {
		return getString(R.string.filter_by_status);
	}
}
