package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

/**
 * Singleton function that returns its FileEntity argument unchanged.
 */
public final class FileEntityIdentity implements n.o.e_2 {
    public static final FileEntityIdentity instance = new FileEntityIdentity();

    private FileEntityIdentity() {
    }

    @Override // n.o.e_2
    public final Object call(Object obj) {
        return FileEntityCache.identity((FileEntity) obj);
    }
}
