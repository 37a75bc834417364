/*
 * Func1 that passes the captured action and an emitted MarkupEntity to
 * MarkupSyncManager.access$3900, then emits the action in place of the markup.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import rx.functions.Func1;

public final class MarkupSyncCallback implements Func1 {
    public final ActionEntity action;

    public MarkupSyncCallback(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final Object call(Object obj) {
        MarkupSyncManager.access$3900(this.action, (MarkupEntity) obj);
        return this.action;
    }
}
