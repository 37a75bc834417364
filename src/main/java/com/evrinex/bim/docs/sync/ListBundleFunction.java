/*
 * A six-argument RxJava function that passes the held List, a Boolean and five Lists to
 * ChecklistSyncRepository.access$4100, then returns the held list rather than any input.
 */
package com.evrinex.bim.docs.sync;

import java.util.List;

import rx.functions.Func6;

public final class ListBundleFunction implements Func6 {
    public final List list;

    public ListBundleFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object call(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        List list = this.list;
        ChecklistSyncRepository.access$4100(list, (Boolean) obj, (List) obj2, (List) obj3, (List) obj4, (List) obj5, (List) obj6);
        return list;
    }
}
