/*
 * Single-selection list dialog in which clicking an item marks it as selected in the adapter. The
 * presenter wiring comes from the base class.
 */
package com.evrinex.bim.docs.ui.base.selectdialog;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

abstract public class SingleSelectListFragment<S extends Identifiable, V extends SingleSelectableListView<S>> extends AbstractSelectableListFragment<S, V>
    implements SingleSelectableListView<S> {

    @Override
    public void onItemClicked(S item) {
        getAdapter().setSelectedItem(item);
    }

}
