/*
 * Rx function that ignores its input and always emits the held ActionEntity, so a chain continues
 * with that action after an earlier step.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

import rx.functions.Func1;

public final class NoteActionCallback implements Func1 {
    public final ActionEntity action;

    public NoteActionCallback(ActionEntity actionentity) {
        this.action = actionentity;
    }

    @Override
    public final Object call(Object param) {
        return action;
    }
}
