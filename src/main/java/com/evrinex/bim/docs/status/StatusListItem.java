package com.evrinex.bim.docs.status;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem;

/**
 * The type-safe item type for Status selection fragments.
 * @param <S> type of status to be shown in the list.
 */
public class StatusListItem<S extends DisplayItem> extends SelectableEntityItem<S> implements Comparable<StatusListItem<S>> {
	public StatusListItem(S entity, String name) {
		super(entity, name);
	}

	@Override
	public int compareTo(@NonNull StatusListItem<S> other) {
		// Items are ordered by icon resource id, not by name. Subtracting ids can overflow for
		// widely separated values.
		return getEntity().getIconRes() - other.getEntity().getIconRes();
	}
}
