/*
 * Callbacks that toggle a progress indicator and the content separately.
 */
package com.evrinex.bim.docs.ui.base;

public interface VisibilityListener {

    void setProgressVisible(boolean visible);

    void setContentVisible(boolean visible);
}
