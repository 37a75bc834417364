/*
 * Provider for FileListState. The factory itself is one shared instance, created by the holder
 * class when create() is first called, while every get() returns a new FileListState.
 */
package com.evrinex.bim.docs.sync;

import javax.inject.Provider;

public final class FileListStateFactory implements Provider<FileListState> {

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
