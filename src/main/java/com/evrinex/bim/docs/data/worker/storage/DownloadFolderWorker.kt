/*
 * Prepares a folder for offline use on a background thread and then schedules a full sync of its
 * contents. When offline mode is off, it returns success without doing any work. Otherwise it runs
 * three timed database reads whose sizes and durations are only logged, resolves the folder tree,
 * merges the folder's file records through dataManager, resets canceled offline records to
 * pending, and saves the files and records. Each Rx step is made blocking so the work finishes
 * inside doWork, and any exception ends in Result.failure().
 */
package com.evrinex.bim.docs.data.worker.storage

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity
import rx.Observable
import timber.log.Timber

/**
 * Worker that prepares a folder and its files for offline use and then starts
 * the sync of the folder contents.
 */
class DownloadFolderWorker(context: Context, params: WorkerParameters) :
    StorageWorker(context, params) {

  override fun doWork(): Result {
    try {
      // Injection happens before any later step uses the injected helpers.
      appComponent.inject(this)

      //First check if offline mode is enabled, otherwise return early.
      if (!isOfflineModeEnabled()) {
        // Success rather than failure, so a disabled offline mode does not count as a failed run.
        return Result.success()
      }
      val startTime = System.currentTimeMillis()
      Timber.d("Download folder worker started for urn %s", folderUrn)

      // Test subfile time
      val subFilesTime = System.currentTimeMillis()
      // Each query blocks the worker thread until the database gives its first result.
      val files = databaseHelper.getFilesInFolder(folderUrn).toBlocking().first()
      Timber.d("Download folder worker started for urn SUBFILES %s", files.size)

      // Test subfile record time
      val subFileRecordsTime = System.currentTimeMillis()
      // If folderUrn is null this throws, and the catch below turns that into failure.
      val subFileRecords = databaseHelper.getOfflineRecordsByFolder(folderUrn!!)
          .toBlocking()
          .first()
      Timber.d("Download folder worker started for urn SUBFILES RECORDS %s", subFileRecords.size)

      // Test subfolders time
      val subFoldersTime = System.currentTimeMillis()
      val subFolders = databaseHelper.getChildFolders(folderUrn)
          .toBlocking()
          .first()
      Timber.d("Download folder worker started for urn SUBFOLDERs %s", subFolders.size)
      val subFoldersEnd = System.currentTimeMillis()
      Timber.d("TIMES %S %S %S", subFileRecordsTime - subFilesTime,
          subFoldersTime - subFileRecordsTime, subFoldersEnd - subFoldersTime)
      // Resolve the folder entity and the urns of its contents, marked as pending.
      val (folderEntity, allSubEntities) = fetchFolderTree(folderUrn!!, SyncStatus.PENDING)

      Observable.just(getFilesForFolders(allSubEntities))
          .map {
            Timber.i("Download folder worker for urn %s has %s sub files", folderUrn, it.size)
            it
          }
          .flatMap { subFiles ->
            Timber.i("Download folder worker for urn %s is getting updated files", folderUrn)
            // first() takes only the first emission; an empty stream raises NoSuchElementException
            // and the worker fails.
            dataManager.getFolderById(folderUrn).first().flatMap {
              Timber.i("Download folder worker for urn %s updatedFolderEntity", it)
              dataManager.combineFileRecords(it, subFiles).first().flatMap { filesDownloadedPair ->
                val files = filesDownloadedPair.first!!
                val offlineFilesRecords = filesDownloadedPair.second!!
                val offlineFilesRecordsMapped = ArrayList<OfflineFilesRecordEntity>()
                for (entity in offlineFilesRecords) {
                  // A record with status CANCELED is rebuilt with PENDING so it is pending again;
                  // records with any other status are copied unchanged.
                  if (SyncStatus.CANCELED == entity.syncStatus) {
                    val offlineFilesRecord = entity.newBuilder()
                        .setStatusRaw(SyncStatus.PENDING.value).build()
                    offlineFilesRecordsMapped.add(offlineFilesRecord)
                  } else {
                    offlineFilesRecordsMapped.add(entity)
                  }
                }
                // Both writes run inside the flatMap, so they happen only after combineFileRecords
                // has emitted.
                databaseHelper.insertOfflineFileRecords(offlineFilesRecordsMapped)
                databaseHelper.saveFiles(files)
                Observable.just(files)
              }
            }
          }.toBlocking().single()

      //After the folder was successfully prepared, we start the sync for all folder contents.
      FolderSyncScheduler.fullSync(folderEntity)
      Timber.d( "Download folder worker finished for urn %s - in %sms", folderUrn, System.currentTimeMillis() - startTime)
      return Result.success()
    } catch (e: Exception) {
      Timber.e(e, "Failed to download folder")
    }
    return Result.failure()
  }

  companion object {
    /**
     * Builds a one-time request without constraints; its input data carries the folder's project
     * id under PROJECT_ID and its urn under FOLDER_URN.
     */
    @JvmStatic
    fun createRequest(folder: FolderEntity): OneTimeWorkRequest = OneTimeWorkRequest.Builder(DownloadFolderWorker::class.java)
        .setInputData(Data.Builder().putString("PROJECT_ID", folder.projectId).putString("FOLDER_URN", folder.urn).build()).build()
  }
}
