package com.evrinex.bim.docs.data.worker.storage

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import timber.log.Timber

/**
 * Worker that syncs one page of a folder's content from the server into the database. Further
 * pages and the sub folders kept for offline use are scheduled through [FolderSyncScheduler].
 */
class SyncFolderWorker(context: Context, params: WorkerParameters) : StorageWorker(context, params) {

    /**
     * Set by appComponent.inject in doWork; reading it before that throws.
     */
    lateinit var folderPageTracker: FolderPageTracker

    /**
     * Read when the worker is built. It is false when the input has no such key.
     */
    private val forceSync = params.inputData.getBoolean(KEY_FORCE, false)

    override fun doWork(): Result {
        try {
            appComponent.inject(this)
            val urn = folderUrn ?: return Result.failure()
            // The same page posted again within a few minutes is skipped unless forced.
            if (!forceSync && folderPageTracker.hasRecentPage(urn, pageNumber)) {
                Timber.d("Folder %s page %s was synced recently, skipping", urn, pageNumber)
                return Result.success()
            }
            // The page is recorded before it is fetched, so a second post of it in the meantime is
            // skipped. After a failure, the catch block drops this folder from the tracker.
            folderPageTracker.recordPage(urn, pageNumber)

            val folder = dataManager.getFolderById(urn).first().toBlocking().first()
                ?: return Result.failure()
            val page = dataManager.getFolderPage(folder, pageNumber).toBlocking().first()

            if (page.hasNextPage()) {
                // The next page carries the same force flag, so later pages are not skipped as
                // recent either.
                FolderSyncScheduler.enqueueFolderPage(folder, pageNumber + 1, forceSync)
            } else if (SyncStatus.PENDING == SyncStatus.getByValue(folder.syncStatusRaw)) {
                // All pages are stored: the files now wait for their downloads.
                databaseHelper.updateFolderSyncStatus(listOf(urn), SyncStatus.SYNC_IN_PROGRESS)
            }

            // Sub folders of a folder kept offline were saved as PENDING: sync them too.
            val pageUrns = page.folders.map { it.urn }.toHashSet()
            // Only children listed on this page are taken. Each sub folder is then scheduled by
            // the page that lists it, not again by every page.
            val pendingSubFolders = dataManager.getFolderChildren(urn).first().toBlocking().first()
                .filter { pageUrns.contains(it.urn) && SyncStatus.PENDING == SyncStatus.getByValue(it.syncStatusRaw) }
            if (pendingSubFolders.isNotEmpty()) {
                FolderSyncScheduler.enqueueFolders(pendingSubFolders, forceSync)
            }
            // Progress is requested after this page and its sub folders are handled.
            downloadManager.requestFolderProgress(urn)
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failed to sync folder %s page %s", folderUrn, pageNumber)
            // Dropping the folder from the tracker keeps a failed page from counting as recently
            // synced.
            folderUrn?.let { folderPageTracker.removeFolder(it) }
        }
        return Result.failure()
    }

    companion object {
        const val TAG = "SyncFolderWorker"
        private const val KEY_FORCE = "FORCE_SYNC"

        @JvmStatic
        fun createRequest(folderEntity: FolderEntity, pageNumber: Int, force: Boolean): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString("PROJECT_ID", folderEntity.projectId)
                .putString("FOLDER_URN", folderEntity.urn)
                .putInt("PAGE_NUMBER", pageNumber)
                .putBoolean(KEY_FORCE, force)
                .build()
            return OneTimeWorkRequest.Builder(SyncFolderWorker::class.java)
                .setInputData(data)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(TAG)
                .build()
        }
    }
}
