/*
 * After the base adapter binds a row, this adapter colours the row's marker from the status
 * entity's colour resource.
 */
package com.evrinex.bim.docs.ui.common.status;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListAdapter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ViewUtils;

/**
 * Multi-selectable list adapter for status items that also shows each status's color marker.
 */
public class StatusFilterAdapter<S extends DisplayItem>
		extends MultiSelectableListAdapter<StatusListItem<S>> {

	public StatusFilterAdapter(BaseSelectableListAdapter.SelectionListener<StatusListItem<S>> listener,
			boolean hasHeaders,
			boolean enableSearch) {
		super(listener, hasHeaders, enableSearch);
	}

	@Override
	protected void bindItemHolder(RecyclerView.ViewHolder holder,
			BaseSelectableListAdapter.SelectableItem<StatusListItem<S>> element) {
		super.bindItemHolder(holder, element);
		// The cast assumes every item holder passed here is a BaseItemListHolder, which owns the
		// colorMarker view.
		BaseSelectableListAdapter.BaseItemListHolder itemHolder = (BaseSelectableListAdapter.BaseItemListHolder) holder;

		S entity = element.getItem().getEntity();
		int colorRes = entity.getColorRes();
		// A colour resource of 0 means no colour. Hiding the marker in that case also hides a
		// marker left visible in a recycled holder. The gradient is set only for a non-zero
		// resource id.
		AppUtils.setVisibleOrGone(colorRes != 0, itemHolder.colorMarker);
		if (colorRes != 0) {
			ViewUtils.setGradientColor(itemHolder.colorMarker, colorRes);
		}
	}
}
