/*
 * Rx mapping step that passes the incoming Boolean with the stored labor widget to
 * LaborWidgetManager.access$3900, then emits that same widget instead of the Boolean.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;

import rx.functions.Func1;

public final class LaborWidgetFunc
    implements Func1<Boolean, LaborWidgetEntity> {

  public final LaborWidgetEntity widget;

  public LaborWidgetFunc(LaborWidgetEntity widget) {
    this.widget = widget;
  }

  @Override
  public LaborWidgetEntity call(Boolean result) {
    LaborWidgetManager.access$3900(widget, result);
    return widget;
  }
}
