package com.evrinex.bim.docs.data.local;

import java.util.List;

/**
 * Saves the incoming list through the cache's saveEntities method and emits the same list.
 */
public final class FileListSaver implements rx.functions.Func1 {
    public final FileEntityCache cache;

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        return this.cache.saveEntities((List) obj);
    }

    public FileListSaver(FileEntityCache fileEntityCache) {
        this.cache = fileEntityCache;
    }
}
