/*
 * Static setters that write four dependencies directly into CancelDownloadWorker fields;
 * FolderPageTracker needs no import because it lives in this package, and each call overwrites any
 * earlier value.
 */
package com.evrinex.bim.docs.data.worker.storage;

import com.evrinex.bim.docs.sync.ActionQueueManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.FileViewerManager;

public final class CancelDownloadWorkerInjector {
  public static void setSyncManager(CancelDownloadWorker instance, ActionQueueManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void setDownloadStore(CancelDownloadWorker instance,
      FileViewerManager downloadStore) {
    instance.downloadStore = downloadStore;
  }

  public static void setFolderSyncHelper(CancelDownloadWorker instance,
      FolderPageTracker folderSyncHelper) {
    instance.folderSyncHelper = folderSyncHelper;
  }

  public static void setSyncTracker(CancelDownloadWorker instance,
      OfflineDownloadManager syncTracker) {
    instance.syncTracker = syncTracker;
  }
}
