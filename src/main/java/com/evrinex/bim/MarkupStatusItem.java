/*
 * Wraps a markup action as a spinner item whose label comes from the action's string resource.
 */
package com.evrinex.bim;

import com.evrinex.views.customspinner.SpinnerItem;

public class MarkupStatusItem implements SpinnerItem<MarkupStatusAction> {
    private MarkupStatusAction status;

    public MarkupStatusItem(MarkupStatusAction status) {
        this.status = status;
    }

    /**
     * Returns no text; the label is given only through getLabelResId.
     */
    @Override public String getLabelText() {
        return null;
    }

    @Override public int getLabelResId() {
        return status.getActionResId();
    }

    public MarkupStatusAction getStatus() {
        return status;
    }
}
