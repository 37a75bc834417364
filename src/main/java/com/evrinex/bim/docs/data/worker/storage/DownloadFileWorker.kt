/*
 * Runs in WorkManager for one file urn given in its input: it loads the file, starts its offline
 * download and then asks for the parent folder's progress to be refreshed. The result is success
 * only when the download manager reports that the download started.
 */
package com.evrinex.bim.docs.data.worker.storage

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.evrinex.bim.docs.data.model.storage.FileEntity
import timber.log.Timber

/**
 * Worker that takes one file offline: the file is read from the database and handed to the
 * offline download manager, which records it and queues its download action.
 */
class DownloadFileWorker(context: Context, params: WorkerParameters) : StorageWorker(context, params) {

    override fun doWork(): Result {
        try {
            appComponent.inject(this)
            // Without a file urn in the input the work fails at once.
            val urn = fileUrn ?: return Result.failure()
            val file = databaseHelper.observeFile(urn).first().toBlocking().first()
            if (file == null) {
                Timber.e("File %s to download was not found", urn)
                return Result.failure()
            }
            val started = appComponent.offlineDownloadManager().downloadFile(file).toBlocking().first()
            // Progress is requested even when the download did not start.
            downloadManager.requestFolderProgress(file.parentFolderUrn)
            return if (started) Result.success() else Result.failure()
        } catch (e: Exception) {
            Timber.e(e, "Failed to download file %s", fileUrn)
        }
        return Result.failure()
    }

    companion object {
        const val TAG = "DownloadFileWorker"

        @JvmStatic
        fun createRequest(file: FileEntity): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString("FILE_URN", file.urn)
                .build()
            // No constraints are set, so WorkManager may run this without a network.
            return OneTimeWorkRequest.Builder(DownloadFileWorker::class.java)
                .setInputData(data)
                .addTag(TAG)
                .build()
        }
    }
}
