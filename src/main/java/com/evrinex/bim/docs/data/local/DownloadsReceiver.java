package com.evrinex.bim.docs.data.local;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.util.AppUtils;

import timber.log.Timber;

/**
 * Receives the DownloadManager's download-complete broadcasts and finalizes the finished download
 * at once, instead of waiting for the next progress poll of DownloadManager2. Failed downloads
 * are left to that poll.
 */
public class DownloadsReceiver extends BroadcastReceiver {

    /**
     * This is the method that will be called whenever the associated intent is sent.
     *
     * @param context The context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        final DownloadManager downloadManager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A failed download has no file; the poll marks it failed or retries it.
        final Uri downloadUri = downloadId == -1L || downloadManager == null
                ? null : downloadManager.getUriForDownloadedFile(downloadId);
        if (downloadUri == null) {
            return;
        }
        // finalizePendingDownload claims the download first, so a poll that finds the same
        // download finished does not finalize it twice.
        final AppComponent component = BimLayoutApplication.from(context).getAppComponent();
        component.fileViewerManager()
                .finalizePendingDownload(downloadUri, downloadId)
                .compose(AppUtils.getIoTransformer())
                .subscribe(finalized -> {
                            Timber.d("Download %s finalized: %s", downloadId, finalized);
                            // As the poll does: a finalized download counts as SYNCED, so the
                            // file's progress can reach 100 (FINALIZING is never counted).
                            if (Boolean.TRUE.equals(finalized)) {
                                component.databaseHelper().updatePendingDownloadStatus(downloadId,
                                        SyncStatus.SYNCED);
                            }
                        },
                        error -> Timber.e(error, "Failed to finalize download %s", downloadId));
    }
}
