/*
 * An RxJava Func1 that passes the held ActionEntity and an incoming List to
 * ProjectSyncProcessor.access$4000, then returns the action, so a map step yields the action
 * instead of the list.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import java.util.List;

import rx.functions.Func1;

public final class ActionListUpdater implements Func1 {
    public final ActionEntity action;

    public ActionListUpdater(ActionEntity actionEntity) {
        this.action = actionEntity;
    }

    @Override
    public final Object call(Object obj) {
        ActionEntity action = this.action;
        ProjectSyncProcessor.access$4000(action, (List) obj);
        return action;
    }
}
