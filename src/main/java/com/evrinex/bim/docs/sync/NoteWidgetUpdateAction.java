/*
 * Rx mapping step that passes the held NoteWidgetEntity and each emitted Boolean to
 * DailyLogWidgetManager.access$4200, then emits the held entity whatever the flag's value.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

import rx.functions.Func1;

public final class NoteWidgetUpdateAction implements Func1<Boolean, NoteWidgetEntity> {
    public final NoteWidgetEntity noteWidget;

    public NoteWidgetUpdateAction(NoteWidgetEntity entity) {
        noteWidget = entity;
    }

    @Override
    public NoteWidgetEntity call(Boolean success) {
        DailyLogWidgetManager.access$4200(noteWidget, success);
        return noteWidget;
    }
}
