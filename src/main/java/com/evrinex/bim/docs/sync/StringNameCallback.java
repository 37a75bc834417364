/*
 * Maps an Rx Boolean result to the held file name, after passing both to
 * ChecklistSyncRepository.access$4200.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class StringNameCallback implements Func1 {
    public final String fileName;

    public StringNameCallback(String fileName) {
        this.fileName = fileName;
    }

    @Override // rx.functions.Func1
    public final Object call(Object result) {
        ChecklistSyncRepository.access$4200(this.fileName, (Boolean) result);
        return this.fileName;
    }
}
