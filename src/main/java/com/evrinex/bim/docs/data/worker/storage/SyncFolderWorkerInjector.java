/*
 * A single static setter that writes a FolderPageTracker into the package-visible field of
 * SyncFolderWorker.
 */
package com.evrinex.bim.docs.data.worker.storage;

public final class SyncFolderWorkerInjector {
  public static void setFolderSyncHelper(SyncFolderWorker instance,
      FolderPageTracker folderPageTracker) {
    instance.folderPageTracker = folderPageTracker;
  }
}
