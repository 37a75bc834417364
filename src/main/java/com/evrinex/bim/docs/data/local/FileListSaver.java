/*
 * Map-step function that saves a file list to the database through FileEntityCache.saveEntities
 * and emits the same list, so saving happens as a side effect of the request chain.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

public final class FileListSaver implements rx.functions.Func1<List<FileEntity>, List<FileEntity>> {
    public final FileEntityCache cache;

    @Override // rx.functions.Func1
    public final List<FileEntity> call(List<FileEntity> obj) {
        return this.cache.saveEntities(obj);
    }

    public FileListSaver(FileEntityCache fileEntityCache) {
        this.cache = fileEntityCache;
    }
}
