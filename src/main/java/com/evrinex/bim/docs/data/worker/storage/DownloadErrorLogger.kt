/*
 * Logs a failed download as an error through Timber, naming the download ID and the URI, which may
 * be null.
 */
package com.evrinex.bim.docs.data.worker.storage

import android.net.Uri
import rx.functions.Action1

internal class DownloadErrorLogger(private val downloadId: Long, private val uri: Uri?) : Action1<Throwable> {
    override fun call(error: Throwable) {
        timber.log.Timber.e(error, "Download with ID $downloadId, URI: $uri, finished but failed")
    }
}
