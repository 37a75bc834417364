/*
 * An Rx map function: it takes the save result as a Boolean and passes it, with the stored
 * checklist, to ActionRepository.handleChecklistSaved. It then emits that checklist in place of
 * the Boolean.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistArchiveIdListResponse2;

import rx.functions.Func1;

/**
 * Passes the checklist response on after the save result has been handled.
 */
public final class ChecklistResultMapper implements Func1 {

    public final ChecklistArchiveIdListResponse2 checklist;

    public ChecklistResultMapper(final ChecklistArchiveIdListResponse2 checklist) {
        this.checklist = checklist;
    }

    @Override
    public final Object call(final Object o) {
        ChecklistArchiveIdListResponse2 checklist = this.checklist;
        // The cast fails with ClassCastException for any non-Boolean input.
        ActionRepository.handleChecklistSaved(checklist, (Boolean) o);
        return checklist;
    }
}
