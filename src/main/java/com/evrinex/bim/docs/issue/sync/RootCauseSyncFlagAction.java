/*
 * Map step that ignores its input and emits the captured action. syncWithContainer uses it to
 * replace the container sync result with the action.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class RootCauseSyncFlagAction implements Func1 {

    public final ActionEntity action;

    public RootCauseSyncFlagAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object success) {
        return this.action;
    }
}
