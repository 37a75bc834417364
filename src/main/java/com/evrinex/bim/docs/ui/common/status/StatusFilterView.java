package com.evrinex.bim.docs.ui.common.status;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListView;

/**
 * View for a multi-select status filter that also controls a reset button.
 */
public interface StatusFilterView<T extends Identifiable> extends MultiSelectableListView<T> {

	/**
	 * Enables or disables the filter reset button.
	 *
	 * @param enabled the enabled state.
	 */
	void setResetEnabled(boolean enabled);
}
