/*
 * Runs in WorkManager to stop offline downloads. When a folder urn is present it takes priority:
 * all folder sync work is cancelled, the folder's tracked pages and its queued content are
 * dropped, and its progress is refreshed; otherwise a file urn leads to that file's download being
 * cancelled and its parent folder's progress refreshed.
 */
package com.evrinex.bim.docs.data.worker.storage

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.sync.ActionQueueManager
import com.evrinex.bim.docs.sync.FileViewerManager
import com.evrinex.bim.docs.sync.OfflineDownloadManager
import timber.log.Timber

/**
 * Worker that cancels the offline download of a file or of a folder with its content. The folder's
 * pending sync pages are cancelled too, so the folder is not downloaded again.
 */
class CancelDownloadWorker(context: Context, params: WorkerParameters) : StorageWorker(context, params) {

    lateinit var syncManager: ActionQueueManager

    lateinit var downloadStore: FileViewerManager

    lateinit var folderSyncHelper: FolderPageTracker

    lateinit var syncTracker: OfflineDownloadManager

    override fun doWork(): Result {
        try {
            // This must run before any lateinit field is read, since reading an unset lateinit
            // field throws.
            appComponent.inject(this)
            val folder = folderUrn
            val file = fileUrn
            if (folder != null) {
                // Cancels every request tagged with the SyncFolderWorker tag, not only those of
                // this folder.
                WorkManager.getInstance().cancelAllWorkByTag(SyncFolderWorker.TAG)
                folderSyncHelper.removeFolder(folder)
                syncTracker.cancelFolderContent(folder)
                downloadManager.requestFolderProgress(folder)
            } else if (file != null) {
                // A file urn with no row in the database ends the work as failure.
                val entity = databaseHelper.observeFile(file).first().toBlocking().first()
                    ?: return Result.failure()
                syncTracker.cancelFileDownload(entity)
                downloadManager.requestFolderProgress(entity.parentFolderUrn)
            } else {
                return Result.failure()
            }
            return Result.success()
        } catch (e: Exception) {
            // Any exception is logged and falls through to failure, so WorkManager does not retry
            // the work.
            Timber.e(e, "Failed to cancel download of %s", folderUrn ?: fileUrn)
        }
        return Result.failure()
    }

    companion object {
        const val TAG = "CancelDownloadWorker"

        /**
         * The folder request carries PROJECT_ID and FOLDER_URN, the file request below only
         * FILE_URN; both are tagged with TAG.
         */
        @JvmStatic
        fun createRequest(folder: FolderEntity): OneTimeWorkRequest = request(
            Data.Builder().putString("PROJECT_ID", folder.projectId).putString("FOLDER_URN", folder.urn).build())

        @JvmStatic
        fun createRequest(file: FileEntity): OneTimeWorkRequest = request(
            Data.Builder().putString("FILE_URN", file.urn).build())

        private fun request(data: Data): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(CancelDownloadWorker::class.java).setInputData(data).addTag(TAG).build()
    }
}
