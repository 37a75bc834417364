/*
 * RxJava 1 function that records a refresh outcome: given the Boolean success flag, it calls
 * recordRefresh on the MarkupSyncManager with the captured action and pull-to-refresh flag, then
 * emits the action in place of the flag.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionStatusAction implements Func1 {
    public final MarkupSyncManager service;
    public final ActionEntity action;
    public final boolean pullToRefresh;

    public ActionStatusAction(MarkupSyncManager queueManager, ActionEntity actionEntity, boolean pullToRefresh) {
        this.service = queueManager;
        this.action = actionEntity;
        this.pullToRefresh = pullToRefresh;
    }

    @Override // rx.functions.Func1
    public final Object call(Object refreshSuccess) {
        this.service.recordRefresh(this.action, this.pullToRefresh, (Boolean) refreshSuccess);
        return this.action;
    }
}
