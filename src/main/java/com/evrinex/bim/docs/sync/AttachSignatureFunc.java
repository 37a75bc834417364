/*
 * Func1 that hands each emitted checklist signature, together with the held action, to the static
 * ActionRepository.attachSignature and then emits that action. An exception from the attach call
 * ends the chain instead.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;

import rx.functions.Func1;

public final class AttachSignatureFunc implements Func1<ChecklistSignatureEntity, ActionEntity> {

	public final ActionEntity actionEntity;

	public AttachSignatureFunc(ActionEntity actionEntity) {
		this.actionEntity = actionEntity;
	}

	@Override
	public final ActionEntity call(ChecklistSignatureEntity signature) {
		ActionRepository.attachSignature(actionEntity, signature);
		return actionEntity;
	}
}
