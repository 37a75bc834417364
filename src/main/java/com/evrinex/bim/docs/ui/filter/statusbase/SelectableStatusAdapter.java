/*
 * Adds no behaviour: it fixes the listener type to StatusListItem of S and forwards listener,
 * allowMultiSelection and addAllItem unchanged to StatusFilterAdapter.
 */
package com.evrinex.bim.docs.ui.filter.statusbase;

import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.ui.common.status.StatusFilterAdapter;
import com.evrinex.bim.docs.status.StatusListItem;

/**
 * Custom selectable status adapter
 */
public class SelectableStatusAdapter<S extends StatusType> extends StatusFilterAdapter<S> {

    /**
     * The two filter fragments here call this with themselves as listener and both flags false.
     */
    public SelectableStatusAdapter(BaseSelectableListAdapter.SelectionListener<StatusListItem<S>> selectionListener, boolean allowMultiSelection, boolean addAllItem) {
        super(selectionListener, allowMultiSelection, addAllItem);
    }
}
