package com.evrinex.bim;

import e.a.a.h_2;

public class MarkupStatusItem implements h_2<MarkupStatusAction> {
    private MarkupStatusAction status;

    public MarkupStatusItem(MarkupStatusAction status) {
        this.status = status;
    }

    /**
     * No text is supplied here; the label comes from the resource id instead.
     */
    @Override public String b() {
        return null;
    }

    /**
     * Returns the action's string resource to use as the label.
     */
    @Override public int a() {
        return status.getActionResId();
    }

    public MarkupStatusAction getStatus() {
        return status;
    }
}
