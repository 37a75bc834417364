/*
 * Processes queued actions of type SYNC_CALLOUTS, and any other type fails with an UNKNOWN_ACTION
 * ActionException. A callout sync fetches the file's callout links from the selected storage
 * service and saves them to the database as a CalloutEntity. It then collects the distinct notes
 * of the saved callouts as folder names and loads every page of each named folder through the
 * repository. The file's callout sync progress ends at 100 on success or -1 on failure, and the
 * processed action is emitted back.
 */
package com.evrinex.bim.docs.sync

import com.evrinex.bim.docs.network.StorageServiceSelector
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncCalloutsActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.error.ActionException
import com.evrinex.bim.docs.data.model.callout.CalloutEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.util.AppUtils
import rx.schedulers.Schedulers
import rx.Observable

open class FolderSyncService(private val mStorageService: StorageServiceSelector,
                             private val mDatabaseHelper: DatabaseHelper,
                             private val mDataManager: FolderSyncRepository) : ActionProcessor {

    private fun syncCallouts(action: ActionEntity): Observable<ActionEntity> {
        val calloutsActionData = action.getData(SyncCalloutsActionData::class.java)
        val projectId = calloutsActionData.getProjectId()
        val folderUrn = calloutsActionData.folderUrn
        val fileUrn = calloutsActionData.fileUrn
        // Folder lookups run concurrently on the io scheduler because flatMap merges them, and
        // toList waits for all of them before emitting once. An error anywhere upstream first
        // records progress -1 and is then re-emitted, so the action still fails. On success,
        // progress is set to 100 and the same action is emitted.
        return mStorageService.select().getCalloutLinks(projectId, folderUrn, fileUrn)
                .switchMap { calloutResponse ->
                    val calloutEntity = CalloutEntity.builder()
                            .setFileUrn(fileUrn)
                            .setCalloutsData(calloutResponse.calloutLink.value)
                            .build()
                    mDatabaseHelper.saveCallout(calloutEntity)
                }
                // get folder names
                .map { calloutEntity -> calloutEntity.getCalloutDataList() }
                .map { calloutDataEntities ->
                    val foldersSet = HashSet<String>()
                    // The HashSet keeps each non-empty note once, so three callouts with notes
                    // "A", "A" and "B" lead to two folder lookups.
                    for (calloutDataEntity in calloutDataEntities) {
                        val note = calloutDataEntity.note
                        if (!AppUtils.isNullOrEmpty(note)) {
                            foldersSet.add(note!!)
                        }
                    }
                    foldersSet
                }
                // get folder by name
                .switchMap { folderNames ->
                    Observable.from(folderNames)
                            .flatMap({ folderName ->
                                Observable.just(folderName)
                                        .subscribeOn(Schedulers.io())
                                        .switchMap({ folderNameItem ->
                                            mDataManager.getFolderByName(folderNameItem)
                                                    // retrieve all folder files
                                                    .switchMap { folderEntity -> mDataManager.getAllFolderPages(folderEntity) }
                                        })
                            })
                            .toList()
                }
                .onErrorResumeNext { throwable: Throwable ->
                    mDatabaseHelper.setSyncProgressCallouts(fileUrn, -1)
                            .flatMap { Observable.error<List<List<FolderEntity>>>(throwable) }
                }
                .switchMap { onComplete ->
                    mDatabaseHelper.setSyncProgressCallouts(fileUrn, 100)
                }
                .map { action }
    }

    override fun process(action: ActionEntity): Observable<ActionEntity> {

        when (action.getType()) {
            ActionType.SYNC_CALLOUTS -> return syncCallouts(action)
            else -> {
            }
        }

        // Reached for every type other than SYNC_CALLOUTS, since that branch returns early.
        return Observable.error<ActionEntity>(ActionException(ActionException.ActionErrorType.UNKNOWN_ACTION))
    }
}
