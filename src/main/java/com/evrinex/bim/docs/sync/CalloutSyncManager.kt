/*
 * Reads a file's stored callouts from the database and queues callout-sync actions for files.
 * queueFile is queueFileAction with isDownSync false. queueFileAction resolves a project id
 * through DocUtils.getProjectIdOrSelected, builds a sync-callouts action from that id and the
 * file's parent folder URN and file URN, enqueues it, and emits true for each enqueue emission.
 */
package com.evrinex.bim.docs.sync

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.callout.CalloutEntity
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.DocUtils
import rx.Observable

open class CalloutSyncManager(private val mActionsQueueManager: ActionQueueManager,
                              private val mProjectDataManager: ProjectManager,
                              private val mDatabaseHelper: DatabaseHelper) {

    open fun getFileCallouts(fileEntity: FileEntity): Observable<CalloutEntity?> {
        return mDatabaseHelper.observeFileCallouts(fileEntity.urn)
    }

    open fun queueFile(fileEntity: FileEntity): Observable<Boolean> {
        return queueFileAction(fileEntity, false)
    }

    open fun queueFileAction(fileEntity: FileEntity, isDownSync: Boolean): Observable<Boolean> {
        // switchMap drops an unfinished enqueue when a newer project id arrives, and an enqueue
        // error is replaced by the observable that AppUtils.ignoreOfflineError returns.
        return DocUtils.getProjectIdOrSelected(fileEntity, mProjectDataManager)
                .switchMap { selectedProjectId ->
                    val action = createSyncCalloutsAction(
                            selectedProjectId, fileEntity.parentFolderUrn, fileEntity.urn, isDownSync)
                    mActionsQueueManager.enqueue(action)
                            .onErrorResumeNext { throwable -> AppUtils.ignoreOfflineError(throwable) }
                            .map { true }
                }

    }
}
