/*
 * Func1 that stores each instance-issue response through ActionRepository.storeIssueResponse,
 * together with the held entity id and action, and then emits that action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklist.response.InstanceIssueDataResponse;

import rx.functions.Func1;

public final class SaveInstanceIssueFunc implements Func1<InstanceIssueDataResponse, ActionEntity> {

	public final String entityId;

	public final ActionEntity action;

	public final ActionRepository actionRepository;

	public SaveInstanceIssueFunc(ActionRepository actionRepository, String entityId, ActionEntity action) {
		this.actionRepository = actionRepository;
		this.entityId = entityId;
		this.action = action;
	}

	@Override
	public final ActionEntity call(InstanceIssueDataResponse response) {
		// The store call runs before the return, so later steps receive the action only after the
		// repository call has finished; an exception thrown there ends the chain.
		actionRepository.storeIssueResponse(entityId, action, response);
		return action;
	}
}
