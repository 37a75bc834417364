/*
 * An RxJava Func1 that passes the held NoteWidgetEntity and an incoming Boolean to
 * DailyLogActionHandler.access$4700 and returns the widget, so a map step turns a flag into the
 * widget.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

import rx.functions.Func1;

public final class NoteWidgetUpdater implements Func1 {
    public final NoteWidgetEntity noteWidget;

    public NoteWidgetUpdater(NoteWidgetEntity noteWidgetEntity) {
        this.noteWidget = noteWidgetEntity;
    }

    @Override
    public final Object call(Object obj) {
        NoteWidgetEntity noteWidget = this.noteWidget;
        DailyLogActionHandler.access$4700(noteWidget, (Boolean) obj);
        return noteWidget;
    }
}
