package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;

import rx.functions.Func1;

/**
 * Passes the labor widget on after the save result has been handled.
 */
public final class LaborWidgetUpdater implements Func1 {

    public final LaborWidgetEntity widget;

    public LaborWidgetUpdater(final LaborWidgetEntity widget) {
        this.widget = widget;
    }

    @Override
    public final Object call(final Object o) {
        LaborWidgetEntity widget = this.widget;
        LaborWidgetManager.handleLaborWidgetSaved(widget, (Boolean) o);
        return widget;
    }
}
