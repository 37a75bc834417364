package com.evrinex.bim;

import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;

import com.evrinex.views.customspinner.SpinnerItem;

/**
 * Spinner item for a markup status offered when a markup is created; labelled by the status's
 * title resource.
 */
public class MarkupTypeItem implements SpinnerItem<MarkupStatus> {
    private final MarkupStatus markupType;

    /**
     * The status must not be null, since getLabelResId reads it.
     */
    public MarkupTypeItem(MarkupStatus markupType) {
        this.markupType = markupType;
    }

    /**
     * No literal text, so the label comes only from the status's title resource.
     */
    @Override public String getLabelText() {
        return null;
    }

    @Override public int getLabelResId() {
        return markupType.getTitleRes();
    }

    public MarkupStatus getMarkupType() {
        return markupType;
    }
}
