package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

import rx.functions.Func1;

/**
 * Callback that caches an SVG for a file and then emits the incoming file name unchanged.
 */
public final class FileDownloadAction implements Func1 {
    public final FileEntity file;
    public final MarkupFileProvider service;
    public final String folderId;
    public final String fileName;

    /**
     * The constructor stores projectId in the field named folderId and folderId in the field named
     * fileName, so field names do not match their contents.
     */
    public FileDownloadAction(MarkupFileProvider fileProvider, FileEntity fileEntity, String projectId, String folderId) {
        this.service = fileProvider;
        this.file = fileEntity;
        this.folderId = projectId;
        this.fileName = folderId;
    }

    /**
     * The incoming value must be a String; it is passed on as the last argument of cacheSvg.
     */
    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        MarkupFileProvider _this = this.service;
        FileEntity _thisFile = this.file;
        String _thisProjectId = this.folderId;
        String _thisFolderId = this.fileName;
        String _v_fileName = (String) obj;
        _this.cacheSvg(_thisFile, _thisProjectId, _thisFolderId, _v_fileName);
        return _v_fileName;
    }
}
