/*
 * Func1 that saves an emitted list through FolderSyncActionHandler.saveFolders and passes the same
 * list on unchanged.
 */
package com.evrinex.bim.docs.sync;

import java.util.List;

import rx.functions.Func1;

public final class ListSaveCallback implements Func1 {
    public final FolderSyncActionHandler target;

    public ListSaveCallback(FolderSyncActionHandler target) {
        this.target = target;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        this.target.saveFolders(list);
        return list;
    }
}
