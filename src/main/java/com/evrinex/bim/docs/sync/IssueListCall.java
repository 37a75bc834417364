package com.evrinex.bim.docs.sync;

import java.util.List;

import n.o.e_2;

/**
 * Runs ensureIssueList on the emitted list and passes the same list on.
 */
public final class IssueListCall implements e_2 {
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
