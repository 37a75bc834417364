/*
 * Stateless Rx mapping for lists of offline file records. It hands each emitted list to
 * OfflineDownloadManager.logInProgressCount and passes the same list on unchanged. It holds no
 * fields, so one INSTANCE is shared.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import java.util.List;

import rx.functions.Func1;

public final class ListSortCall implements Func1<List<OfflineFilesRecordEntity>, List<OfflineFilesRecordEntity>> {
    public static final ListSortCall INSTANCE;

    static {
        INSTANCE = new ListSortCall();
    }

    private ListSortCall() {
    }

    @Override
    public final List<OfflineFilesRecordEntity> call(List<OfflineFilesRecordEntity> obj) {
        List<OfflineFilesRecordEntity> list = obj;
        OfflineDownloadManager.logInProgressCount(list);
        return list;
    }
}
