/*
 * Maps a Boolean emission to the captured ActionEntity: the action and the flag go to
 * BaseIssueSyncManager.access$5700 first, then the action object itself is returned downstream.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionBooleanAction implements Func1<Boolean, ActionEntity> {
    public final ActionEntity action;

    public ActionBooleanAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final ActionEntity call(Boolean isOnline) {
        BaseIssueSyncManager.access$5700(this.action, isOnline);
        return this.action;
    }
}
