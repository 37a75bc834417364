/*
 * Stateless shared Rx function that runs IssueRepository.ensureIssueList on each emitted List and
 * emits that same list object.
 */
package com.evrinex.bim.docs.sync;

import java.util.List;

import rx.functions.Func1;

public final class IssueListCall implements Func1 {
    public static final IssueListCall INSTANCE = new IssueListCall();

    private IssueListCall() {
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        IssueRepository.ensureIssueList(list);
        return list;
    }
}
