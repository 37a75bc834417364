/*
 * Rx mapping step that calls OfflineDownloadManager.keepFile with the FileEntity captured at
 * construction and the incoming FolderEntity, then emits the captured file instead of the folder.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;

import rx.functions.Func1;

public final class FolderFileCallback implements Func1<FolderEntity, FileEntity> {
    public final FileEntity file;

    public FolderFileCallback(FileEntity file) {
        this.file = file;
    }

    @Override
    public final FileEntity call(FolderEntity obj) {
        FileEntity file = this.file;
        OfflineDownloadManager.keepFile(file, obj);
        return file;
    }
}
