package com.evrinex.bim.docs.ui.filters.prefix;

import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem;

/**
 * String-keyed selectable entry shared by the prefix, point-role and point-type filters.
 */
public class PrefixFilterItem extends SelectableEntityItem<String> {

    /**
     * Constructs entity.
     *
     * @param id   The ID of the entity.
     * @param name The display name of the entity.
     */
    public PrefixFilterItem(String id, String name) {
        super(id, name);
    }
}
