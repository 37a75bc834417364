package com.evrinex.bim.docs.sync;

import j.a.a;

/**
 * The factory itself is a lazily created singleton, but every get() still returns a new
 * FileListState.
 */
public final class FileListStateFactory implements a<FileListState> {

    private static final class Holder {
        private static final FileListStateFactory INSTANCE = new FileListStateFactory();
    }

    public static FileListStateFactory create() {
        return Holder.INSTANCE;
    }

    public static FileListState newInstance() {
        return new FileListState();
    }

    @Override
    public FileListState get() {
        return newInstance();
    }
}
