/*
 * Due-date list view contract: the single-selection list view plus a switch for the reset control.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

public interface FilterDueDateTypeListView<S extends Identifiable> extends SingleSelectableListView<S> {
    void setResetButtonEnabled(boolean enabled);
}
