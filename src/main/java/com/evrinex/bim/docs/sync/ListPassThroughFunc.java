package com.evrinex.bim.docs.sync;

import java.util.List;

import n.o.e_2;

/**
 * Stateless singleton: hands the list to IssueAttachmentSyncHandler and returns the same list
 * instance.
 */
public final class ListPassThroughFunc implements e_2 {
    public static final ListPassThroughFunc INSTANCE = new ListPassThroughFunc();

    private ListPassThroughFunc() {
    }

    @Override // n.o.e_2
    public final Object call(Object items) {
        List list = (List) items;
        IssueAttachmentSyncHandler.access$3700(list);
        return list;
    }
}
