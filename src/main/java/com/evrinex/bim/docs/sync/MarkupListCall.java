/*
 * Rx mapping function that hands the stored markups response and the emitted list to
 * MarkupSyncManager.access$3800, then emits the response instead of the list.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.markup.MarkupsResponse;

import java.util.List;

import rx.functions.Func1;

public final class MarkupListCall implements Func1 {
    public final MarkupsResponse markupList;

    public MarkupListCall(MarkupsResponse markupList) {
        this.markupList = markupList;
    }

    @Override
    public final Object call(Object obj) {
        MarkupsResponse markupList = this.markupList;
        MarkupSyncManager.access$3800(markupList, (List) obj);
        return markupList;
    }
}
