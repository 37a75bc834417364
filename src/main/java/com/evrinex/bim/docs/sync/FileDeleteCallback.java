package com.evrinex.bim.docs.sync;

import java.io.File;

import n.o.e_2;

/**
 * Reports the delete outcome for file and names, then returns the same Boolean so the chain keeps
 * the success flag.
 */
public final class FileDeleteCallback implements e_2 {
    public final File file;
    public final String[] names;

    public FileDeleteCallback(File file, String[] names) {
        this.file = file;
        this.names = names;
    }

    @Override // n.o.e_2
    public final Object call(Object result) {
        Boolean success = (Boolean) result;
        ChecklistActionHandler.access$3800(this.file, this.names, success);
        return success;
    }
}
