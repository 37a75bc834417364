package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

/**
 * Callback that records a refresh for a stored action and returns that action instead of the
 * incoming value.
 */
public final class ActionStatusAction implements Func1 {
    public final MarkupSyncManager service;
    public final ActionEntity action;
    public final boolean enabled;

    public ActionStatusAction(MarkupSyncManager queueManager, ActionEntity actionEntity, boolean z1) {
        this.service = queueManager;
        this.action = actionEntity;
        this.enabled = z1;
    }

    /**
     * The incoming value must be a Boolean; it is passed as the third argument after the stored
     * flag.
     */
    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        MarkupSyncManager _this = this.service;
        ActionEntity _thisActionEntity = this.action;
        boolean _thisBoolean = this.enabled;
        Boolean _v_boolean = (Boolean) obj;
        _this.recordRefresh(_thisActionEntity, _thisBoolean, _v_boolean);
        return _thisActionEntity;
    }
}
