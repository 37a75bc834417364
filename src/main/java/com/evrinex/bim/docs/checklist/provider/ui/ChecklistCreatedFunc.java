/*
 * Adapts ChecklistTwoPanelPresenter.applyCreatedWithFilter to a raw RxJava Func1: each call casts
 * its input to a Pair and marks the one stored action event, then returns that same event.
 */
package com.evrinex.bim.docs.checklist.provider.ui;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.ActionEventBus;

public final class ChecklistCreatedFunc implements rx.functions.Func1 {
	public final ChecklistTwoPanelPresenter  presenter;
	public final ActionEventBus.ActionEvent state;

	public ChecklistCreatedFunc(ChecklistTwoPanelPresenter presenter, ActionEventBus.ActionEvent state) {
		this.presenter = presenter;
		this.state = state;
	}

	@Override
	public final Object call(Object o) {
		return presenter.applyCreatedWithFilter(state, (Pair)o);
	}
}
