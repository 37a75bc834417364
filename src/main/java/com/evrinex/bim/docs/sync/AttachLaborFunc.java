/*
 * Func1 that ignores the emitted labor widget and emits the action it was built with, so a chain
 * that produced a widget goes on with that action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;

import rx.functions.Func1;

public final class AttachLaborFunc implements Func1<LaborWidgetEntity, ActionEntity> {

	public final ActionEntity actionEntity;

	public AttachLaborFunc(ActionEntity actionEntity) {
		this.actionEntity = actionEntity;
	}

	@Override
	public final ActionEntity call(LaborWidgetEntity widgetEntity) {
		return actionEntity;
	}
}
