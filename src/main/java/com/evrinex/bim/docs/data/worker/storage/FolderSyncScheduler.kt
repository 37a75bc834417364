/*
 * Builds SyncFolderWorker requests for folders and enqueues them with WorkManager. Every entry
 * point goes through enqueueRequests, which starts one beginWith chain per call. Full syncs always
 * begin at page 0.
 */
package com.evrinex.bim.docs.data.worker.storage

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.evrinex.bim.docs.data.model.storage.FolderEntity

/**
 * Provide static access to schedule folders for sync.
 */
class FolderSyncScheduler {

    companion object {
        /**
         * Lets Java callers use these methods without the Companion reference.
         */
        @JvmStatic
        fun forceFullSync(folderEntity: FolderEntity) {
            timber.log.Timber.d("Performing complete sync folder %s", folderEntity.urn)
            enqueueFolderPage(folderEntity, 0, true)
        }

        @JvmStatic
        fun fullSync(folderEntity: FolderEntity) {
            timber.log.Timber.d("Performing complete sync folder %s", folderEntity.urn)
            enqueueFolderPage(folderEntity, 0)
        }

        /**
         * All folders go into one enqueue call, each one starting at page 0.
         */
        fun enqueueFolders(folderList: List<FolderEntity>, forceFull: Boolean) {
            enqueueRequests(folderList.map { SyncFolderWorker.createRequest(it, 0, forceFull) })
        }

        /**
         * Add folder with given page number to queue.
         */
        fun enqueueFolderPage(folderEntity: FolderEntity, pageNumber: Int, force: Boolean = false) {
            val request = SyncFolderWorker.createRequest(folderEntity, pageNumber, force)
            timber.log.Timber.d("Performing sync folder " + folderEntity.urn + " - page number " + pageNumber)
            enqueueRequests(listOf(request))
        }

        private fun enqueueRequests(request: List<OneTimeWorkRequest>) {
            // Every request in the list is a starting unit of the same chain.
            WorkManager.getInstance().beginWith(request).enqueue()
        }
    }

}
