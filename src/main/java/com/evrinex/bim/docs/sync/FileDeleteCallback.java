/*
 * Passes an Rx Boolean result through unchanged. Before returning it, the result goes to
 * ActionRepository.access$3800 together with the held file and name array.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import java.io.File;

import rx.functions.Func1;

public final class FileDeleteCallback implements Func1 {
    public final File file;
    public final String[] names;

    public FileDeleteCallback(File file, String[] names) {
        this.file = file;
        this.names = names;
    }

    @Override // rx.functions.Func1
    public final Object call(Object result) {
        // A non-Boolean item fails this cast with ClassCastException.
        Boolean success = (Boolean) result;
        ActionRepository.access$3800(this.file, this.names, success);
        return success;
    }
}
