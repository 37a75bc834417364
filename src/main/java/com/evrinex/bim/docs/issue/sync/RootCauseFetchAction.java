/*
 * Map step that ignores the value it receives and emits the captured action. syncRootCauses uses
 * it to turn the root-cause fetch result into the action.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class RootCauseFetchAction implements Func1 {

    public final ActionEntity action;

    public RootCauseFetchAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object success) {
        return action;
    }
}
