/*
 * Shared stateless function that returns its FileEntity argument unchanged; it serves as the value
 * selector when file rows are mapped by URN.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

public final class FileEntityIdentity implements rx.functions.Func1<FileEntity, FileEntity> {
    public static final FileEntityIdentity instance = new FileEntityIdentity();

    private FileEntityIdentity() {
    }

    @Override // rx.functions.Func1
    public final FileEntity call(FileEntity obj) {
        return FileEntityCache.identity(obj);
    }
}
