/*
 * Shared stateless Func1 that hands each emitted List to IssueAttachmentSyncHandler.access$3700
 * and returns the same list, leaving the stream unchanged.
 */
package com.evrinex.bim.docs.sync;

import java.util.List;

import rx.functions.Func1;

public final class ListPassThroughFunc implements Func1 {
    public static final ListPassThroughFunc INSTANCE = new ListPassThroughFunc();

    private ListPassThroughFunc() {
    }

    @Override // rx.functions.Func1
    public final Object call(Object items) {
        List list = (List) items;
        IssueAttachmentSyncHandler.access$3700(list);
        return list;
    }
}
