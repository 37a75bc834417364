/*
 * Map step that hands each Triple to the stored manager's syncProjectIssuesAction along with the
 * captured action, then emits the action whatever the triple held. A non-Triple item fails the
 * cast.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.util.Triple;

import rx.functions.Func1;

public final class IssueAssignAction implements Func1 {

    public final ActionEntity action;
    public final BaseIssueSyncManager issueService;

    public IssueAssignAction(BaseIssueSyncManager issueService, ActionEntity action) {
        this.issueService = issueService;
        this.action = action;
    }

    @Override
    public Object call(Object input) {
        Triple input1 = (Triple) input;
        issueService.syncProjectIssuesAction(action, input1);
        return this.action;
    }
}
