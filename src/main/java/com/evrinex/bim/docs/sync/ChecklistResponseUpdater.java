/*
 * Applies an emitted Boolean to a fixed checklist list response through
 * ActionRepository.applyFlag. It then re-emits that response, so the stream keeps carrying the
 * response instead of the flag.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistListResponse2;

import rx.functions.Func1;

public final class ChecklistResponseUpdater
        implements Func1 {

    public final ChecklistListResponse2 response;

    public ChecklistResponseUpdater(ChecklistListResponse2 response) {
        this.response = response;
    }

    @Override
    public final Object call(Object self) {
        ChecklistListResponse2 response = this.response;
        ActionRepository.applyFlag(
                response,
                (Boolean) self
        );
        return response;
    }
}
