package com.evrinex.bim.docs.ui.base.twopanel;

import com.evrinex.bim.docs.ui.base.ItemType;

/**
 * Defines the required api for consuming general model object state information
 */
public interface SelectionState {

    /**
     * @return the identifier of the selected item
     */
    String getSelectedId();

    /**
     * @return whether an item is selected
     */
    boolean hasItem();

    /**
     * @return state mode
     */
    ItemType getMode();

    /**
     * @return pinned state
     */
    boolean isPinned();
}
