/*
 * Rx mapping function that turns an InstanceIssueDataResponse into the checklist bundle it was
 * built with, after having the ActionRepository save the response under the stored id and bundle.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklist.response.InstanceIssueDataResponse;

import rx.functions.Func1;

public final class InstanceIssueDataCall implements Func1 {
    public final ActionRepository handler;
    public final String id;
    public final ActionRepository.ChecklistBundle bundle;

    public InstanceIssueDataCall(ActionRepository checklistActionHandler, String str, ActionRepository.ChecklistBundle checklistBundle) {
        this.handler = checklistActionHandler;
        this.id = str;
        this.bundle = checklistBundle;
    }

    /**
     * The emitted bundle is the stored object; whatever saveIssueDataAndReturnBundle returns is
     * discarded.
     */
    @Override
    public final Object call(Object obj) {
        this.handler.saveIssueDataAndReturnBundle(this.id, this.bundle, (InstanceIssueDataResponse) obj);
        return this.bundle;
    }
}
