/*
 * An RxJava Func1 that, given an OfflineFilesRecordEntity, calls processAction on the held
 * FileDownloader with the held action, the held file and that record, then returns the action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;

import rx.functions.Func1;

public final class FileActionUpdater implements Func1 {

    public final FileDownloader updater;
    public final ActionEntity action;
    public final FileEntity file;

    public FileActionUpdater(final FileDownloader updater, final ActionEntity action, final FileEntity file) {
        this.updater = updater;
        this.action = action;
        this.file = file;
    }

    @Override
    public final Object call(Object obj) {
        FileDownloader updater = this.updater;
        ActionEntity action = this.action;
        // The file field is read directly while updater and action go through locals; whatever
        // processAction does, call returns the held action, not the record.
        updater.processAction(action, file, (OfflineFilesRecordEntity) obj);
        return action;
    }

}
