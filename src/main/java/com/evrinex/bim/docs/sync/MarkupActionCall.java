/*
 * Rx mapping function that hands the stored action and the emitted MarkupEntity to
 * MarkupSyncManager.access$3700, then emits the stored action in place of the markup.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import rx.functions.Func1;

public final class MarkupActionCall implements Func1 {
    public final ActionEntity action;

    public MarkupActionCall(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final Object call(Object screen) {
        ActionEntity action = this.action;
        MarkupSyncManager.access$3700(action, (MarkupEntity) screen);
        return action;
    }
}
