package com.evrinex.bim;

import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;

import e.a.a.h_2;

/**
 * Spinner item for a markup status offered when a markup is created; labelled by the status's
 * title resource.
 */
public class MarkupTypeItem implements h_2<MarkupStatus> {
    private final MarkupStatus markupType;

    public MarkupTypeItem(MarkupStatus markupType) {
        this.markupType = markupType;
    }

    @Override public String b() {
        return null;
    }

    @Override public int a() {
        return markupType.getTitleRes();
    }

    public MarkupStatus getMarkupType() {
        return markupType;
    }
}
