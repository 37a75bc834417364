/*
 * Stores an emitted instance issue response under a fixed checklist id through the captured
 * ActionRepository, then passes the response on. It emits the incoming response itself rather than
 * a captured object, so downstream sees the same response.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklist.response.InstanceIssueDataResponse;

import rx.functions.Func1;

public final class IssueResponseSaver
        implements Func1 {

    public final ActionRepository actionRepository;
    public final String checklistId;

    public IssueResponseSaver(ActionRepository actionRepository, String checklistId) {
        this.actionRepository = actionRepository;
        this.checklistId = checklistId;
    }

    @Override
    public final Object call(Object self) {
        ActionRepository actionRepository = this.actionRepository;
        String checklistId = this.checklistId;
        // Any other emission type fails here with ClassCastException before anything is stored.
        InstanceIssueDataResponse response = (InstanceIssueDataResponse) self;
        actionRepository.storeInstanceIssueResponse(
                checklistId,
                response
        );
        return response;
    }
}
