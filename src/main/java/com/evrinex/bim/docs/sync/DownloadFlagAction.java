/*
 * RxJava 1 function that passes the captured name and the upstream Boolean to
 * ChecklistSyncRepository.updateDownloadFlag, then emits the name.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class DownloadFlagAction implements Func1 {
    public final String name;

    public DownloadFlagAction(String str) {
        this.name = str;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        String str = this.name;
        ChecklistSyncRepository.updateDownloadFlag(str, (Boolean) obj);
        return str;
    }
}
