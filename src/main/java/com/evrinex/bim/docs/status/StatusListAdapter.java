/*
 * Extends the selectable list adapter so each status row also shows a color marker and an optional
 * description taken from the status entity.
 */
package com.evrinex.bim.docs.status;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ViewUtils;

/**
 * The adapter class for Status items fragment.
 * @param <S> type of status to be shown in the list.
 */
public class StatusListAdapter<S extends StatusType> extends BaseSelectableListAdapter<StatusListItem<S>> {

	public StatusListAdapter(SelectionListener<StatusListItem<S>> selectionListener,
							boolean allowUnselectingSelectedItem, boolean showSectionHeaders) {
		super(selectionListener, allowUnselectingSelectedItem, showSectionHeaders);
	}

	@Override
	protected void bindItemHolder(RecyclerView.ViewHolder holder, SelectableItem<StatusListItem<S>> itemWrapper) {
		super.bindItemHolder(holder, itemWrapper);
		// Assumes the holder built by the base adapter is a BaseItemListHolder.
		BaseItemListHolder itemHolder = (BaseItemListHolder) holder;

		final S item = itemWrapper.getItem().getEntity();

		// Color marker.
		AppUtils.setVisible(itemHolder.colorMarker);
		ViewUtils.setGradientColor(itemHolder.colorMarker, item.getColorRes());

		// Description
		final int resId = item.getDescriptionResId();
		// A resource id of 0 means the status has no description. Text is set only for a real id,
		// and the view is gone otherwise, so a reused holder never shows a previous row's
		// description.
		final boolean isDescriptionVisible = resId != 0;
		if (isDescriptionVisible) {
			itemHolder.description.setText(resId);
		}
		AppUtils.setVisibleOrGone(isDescriptionVisible, itemHolder.description);
	}
}
