/*
 * Stateless RxJava 1 two-argument function, shared through the single INSTANCE, that applies an
 * ActionEntity to a BaseIssueEntity via IssueSyncManager.applyActionToIssue and returns that
 * issue, for use wherever RxJava takes a Func2.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import rx.functions.Func2;

public final class IssueActionMerger implements Func2 {
    public static final IssueActionMerger INSTANCE = new IssueActionMerger();

    private IssueActionMerger() {
    }

    @Override // rx.functions.Func2
    public final Object call(Object obj, Object obj2) {
        BaseIssueEntity baseIssueEntity = (BaseIssueEntity) obj;
        IssueSyncManager.applyActionToIssue(baseIssueEntity, (ActionEntity) obj2);
        return baseIssueEntity;
    }
}
