package com.evrinex.bim.docs.sync;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every stream; the list passes through unchanged in
 * identity.
 */
public final class ListSortCall implements Func1 {
    public static final ListSortCall INSTANCE;

    static {
        INSTANCE = new ListSortCall();
    }

    private ListSortCall() {
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        OfflineDownloadManager.access$3700(list);
        return list;
    }
}
