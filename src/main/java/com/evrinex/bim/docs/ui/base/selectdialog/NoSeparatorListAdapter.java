/*
 * Selectable list adapter that binds each separator row as the base adapter does, then hides that
 * row's separator view, so the list shows no dividers.
 */
package com.evrinex.bim.docs.ui.base.selectdialog;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.util.AppUtils;

/**
 * List adapter that hides the item separators.
 */
public class NoSeparatorListAdapter<S extends Identifiable>
        extends BaseSelectableListAdapter<S> {

    public NoSeparatorListAdapter(SelectionListener<S> model, boolean hasAttachHeader,
                                  boolean canSetEmptyObject) {
        super(model, hasAttachHeader, canSetEmptyObject);
    }

    @Override
    public void bindSeparatorHolder(final BaseItemListHolder holderSeparator,
                                    final SelectableItem<S> listItem) {
        super.bindSeparatorHolder(holderSeparator, listItem);

        // Runs after the base binding, so it overrides any visibility the base sets.
        AppUtils.setGone(holderSeparator.separator);
    }
}
