/*
 * RxJava 1 function that caches an SVG string: it passes the captured file, project id and file id
 * plus the upstream String to MarkupFileProvider.cacheSvg, then emits the same SVG string
 * unchanged.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

import rx.functions.Func1;

public final class FileDownloadAction implements Func1 {
    public final FileEntity file;
    public final MarkupFileProvider service;
    public final String projectId;
    public final String fileId;

    public FileDownloadAction(MarkupFileProvider fileProvider, FileEntity fileEntity, String projectId, String fileId) {
        this.service = fileProvider;
        this.file = fileEntity;
        this.projectId = projectId;
        this.fileId = fileId;
    }

    @Override // rx.functions.Func1
    public final Object call(Object svg) {
        this.service.cacheSvg(this.file, this.projectId, this.fileId, (String) svg);
        return svg;
    }
}
