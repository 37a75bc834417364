/*
 * Func1 that calls MarkupSyncManager.recordMarkupAction with the held markup id, the held action
 * and each emitted markup entity, then emits the action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import rx.functions.Func1;

public final class SaveMarkupFunc implements Func1<MarkupEntity, ActionEntity> {

	public final ActionEntity action;
	public final String markupId;
	public final MarkupSyncManager markupSyncManager;

	public SaveMarkupFunc(
			MarkupSyncManager markupSyncManager, String markupId, ActionEntity action) {
		this.markupSyncManager = markupSyncManager;
		this.markupId = markupId;
		this.action = action;
	}

	@Override
	public final ActionEntity call(MarkupEntity deleted) {
		markupSyncManager.recordMarkupAction(markupId, action, deleted);
		return action;
	}
}
