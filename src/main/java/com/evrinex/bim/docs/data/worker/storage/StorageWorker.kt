/*
 * Base for WorkManager workers that act on stored folders and files. The project, file and folder
 * URNs and a page number come from the worker's input data. The service, download, repository,
 * database and settings collaborators are late-initialised fields that must be assigned before any
 * helper runs. The folder helpers chain together: fetchFolderTreeWithProgress loads the root
 * folder from the repository, expands it through getSubFolders into the root plus every
 * descendant, and writes a sync status, with or without progress, for all their URNs. Every helper
 * blocks through toBlocking, so each call waits on the calling thread for its result.
 */
package com.evrinex.bim.docs.data.worker.storage

import android.content.Context
import androidx.work.WorkerParameters
import com.evrinex.bim.docs.network.StorageServiceSelector
import com.evrinex.bim.docs.sync.FolderSyncRepository
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.ui.base.BaseWorker
import java.util.ArrayDeque

abstract class StorageWorker(context: Context, params: WorkerParameters) : BaseWorker(context, params) {
    /**
     * Input values are read once at construction; a missing string key yields null.
     */
    val projectId = params.inputData.getString("PROJECT_ID")
    val fileUrn = params.inputData.getString("FILE_URN")
    val folderUrn = params.inputData.getString("FOLDER_URN")
    /**
     * Falls back to 0 when the input data has no page number.
     */
    val pageNumber = params.inputData.getInt("PAGE_NUMBER", 0)

    /**
     * Assigned from outside after construction; reading any lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storageService: StorageServiceSelector

    lateinit var downloadManager: DownloadManager2

    lateinit var dataManager: FolderSyncRepository

    lateinit var databaseHelper: DatabaseHelper

    lateinit var appPreferencesProvider: AppSettingsStore

    protected fun getFilesForFolders(folderUrnList: List<String>): List<FileEntity> {
        // Waits for the database's first emission of files that belong to any of the given folder
        // URNs.
        return databaseHelper.getFilesByFolderUrns(folderUrnList)
            .toBlocking().first()
    }

    // Breadth-first walk collecting the parent folder and all of its descendants
    protected fun getSubFolders(parentFolder: FolderEntity): List<FolderEntity> {
        val queue = ArrayDeque<FolderEntity>()
        queue.add(parentFolder)
        val subFolders = mutableListOf<FolderEntity>()
        // The root goes in first, so the result is never empty and always starts with
        // parentFolder.
        subFolders.add(parentFolder)
        while (!queue.isEmpty()) {
            val currentFolder = queue.poll()
            val nestedSubFolders =
                databaseHelper.getChildFolders(currentFolder.urn).first().toBlocking().first()
            // Leaf folders add nothing; for root A with children B and C, and B with child D, the
            // walk yields A, B, C, D.
            if (nestedSubFolders.size > 0) {
                queue.addAll(nestedSubFolders)
                subFolders.addAll(nestedSubFolders)
            }
        }

        return subFolders
    }

    /**
     * Reads the isDownloadFolderEnabled setting from the settings store.
     */
    protected fun isOfflineModeEnabled() = appPreferencesProvider.isDownloadFolderEnabled

    /**
     * Delegates with null progress, so only the status is written.
     */
    protected fun fetchFolderTree(folderUrn: String, syncStatus: SyncStatus) = fetchFolderTreeWithProgress(folderUrn, syncStatus, null)

    // Marks the folder and its whole subtree with the given sync status and returns the root with the subtree's URNs
    protected fun fetchFolderTreeWithProgress(folderUrn: String, syncStatus: SyncStatus, progress: Int?): Pair<FolderEntity, List<String>> {
        // Assigned inside the first map step, and the blocking read finishes before the return
        // reads it; if the repository emits no folder, the blocking first() throws
        // NoSuchElementException instead.
        lateinit var rootFolder: FolderEntity
        val folderUrns = dataManager.getFolderById(folderUrn)
            .first()
            .map { folder ->
                rootFolder = folder
                getSubFolders(folder)
            }.map { folders ->
                folders.map { item -> item.urn }
            }
            .map { folderUrns ->
                if (progress != null) {
                    // With a progress value, status and progress are written together for every
                    // URN in the subtree.
                    databaseHelper.updateFolderSyncProgress(folderUrns, syncStatus, progress)
                } else {
                    databaseHelper.updateFolderSyncStatus(folderUrns, syncStatus)
                }
                // The URN list passes through unchanged so it can be returned alongside the root.
                folderUrns
            }.toBlocking().first()

        return Pair(rootFolder, folderUrns)
    }
}
