package com.evrinex.bim.docs.ui.base;

/**
 * Implemented by activities and fragments that take part in back handling; the host asks its
 * children first and stops at the first one that returns true.
 */
public interface BackPressHandler {

    /**
     * @param isHardKey true when the press came from the device back key, false for the toolbar's
     *                  navigation button
     * @return true if the press was consumed
     */
    boolean handleBackPress(boolean isHardKey);
}
