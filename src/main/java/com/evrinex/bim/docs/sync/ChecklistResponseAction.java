/*
 * RxJava 1 function that applies an upstream Boolean to the captured ChecklistResponse through the
 * static ActionRepository.applyChecklistResponse, then emits that response in place of the
 * Boolean.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistResponse;

import rx.functions.Func1;

public final class ChecklistResponseAction implements Func1 {
    public final ChecklistResponse response;

    public ChecklistResponseAction(ChecklistResponse checklistResponse) {
        this.response = checklistResponse;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        ChecklistResponse checklistResponse = this.response;
        ActionRepository.applyChecklistResponse(checklistResponse, (Boolean) obj);
        return checklistResponse;
    }
}
