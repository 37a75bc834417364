/*
 * Rx mapping function holding a MarkupSyncManager, an action and an id; each emitted MarkupEntity
 * is passed to recordAction with those, and the action is emitted in its place.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import rx.functions.Func1;

public final class MarkupActionCall2 implements Func1 {
    public final MarkupSyncManager handler;
    public final ActionEntity action;
    public final String id;

    public MarkupActionCall2(MarkupSyncManager markupActionHandler, ActionEntity actionEntity, String str) {
        this.handler = markupActionHandler;
        this.action = actionEntity;
        this.id = str;
    }

    @Override
    public final Object call(Object obj) {
        this.handler.recordAction(this.action, this.id, (MarkupEntity) obj);
        return this.action;
    }
}
