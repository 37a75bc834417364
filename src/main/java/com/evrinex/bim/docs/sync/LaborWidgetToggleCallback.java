package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;

import rx.functions.Func1;

/**
 * Applies the sync flag to the labor widget and passes the same widget on.
 */
public final class LaborWidgetToggleCallback implements Func1<Boolean, LaborWidgetEntity> {

  public final LaborWidgetEntity laborWidget;

  public LaborWidgetToggleCallback(LaborWidgetEntity laborWidget) {
    this.laborWidget = laborWidget;
  }

  @Override
  public LaborWidgetEntity call(Boolean isSyncOn) {
    // Mutates the held widget in place; the returned reference is the one passed to the
    // constructor.
    LaborWidgetManager.applySyncState(
        laborWidget, isSyncOn
    );
    return laborWidget;
  }
}
