/*
 * Selectable list entry that pairs one FilterDueDate value with the display name shown for it.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import com.evrinex.bim.docs.data.model.filter.FilterDueDate;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem;

public class DueDateTypeItem extends SelectableEntityItem<FilterDueDate> {

    public DueDateTypeItem(FilterDueDate entity, String name) {
        super(entity, name);
    }
}
