/*
 * Stateless three-argument Rx combiner, shared through INSTANCE, that passes an issue, an
 * ActionEntity and a Boolean flag to IssueRepository.applyIssueAction and emits the issue;
 * arguments must arrive in that order.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import rx.functions.Func3;

public final class IssueActionMerge implements Func3 {
    public static final IssueActionMerge INSTANCE = new IssueActionMerge();

    private IssueActionMerge() {
    }

    @Override
    public final Object call(Object obj, Object obj2, Object obj3) {
        BaseIssueEntity entity = (BaseIssueEntity) obj;
        IssueRepository.applyIssueAction(entity, (ActionEntity) obj2, (Boolean) obj3);
        return entity;
    }
}
