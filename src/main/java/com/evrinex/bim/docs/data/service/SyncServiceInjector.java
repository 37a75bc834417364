/*
 * Static setters that write each dependency straight into a package-visible SyncService field, one
 * setter per field; each field stays null until its setter runs, and the service uses all five.
 */
package com.evrinex.bim.docs.data.service;

import com.evrinex.bim.docs.data.local.ConnectivityReceiver;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.ActionQueueManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.ProjectSyncManager2;

public final class SyncServiceInjector {
  public static void setSyncManager(SyncService instance, ActionQueueManager syncManager) {
    instance.syncManager = syncManager;
  }

  /**
   * The DataMigrationManager goes into the field named documentRepository, and here as elsewhere
   * the field names do not follow their types.
   */
  public static void setDocumentRepository(SyncService instance,
      DataMigrationManager documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void setOfflineSyncer(SyncService instance, ProjectSyncManager2 offlineSyncer) {
    instance.offlineSyncer = offlineSyncer;
  }

  public static void setConnectivityReceiver(SyncService instance,
      ConnectivityReceiver connectivityReceiver) {
    instance.connectivityReceiver = connectivityReceiver;
  }

  public static void setSyncTracker(SyncService instance, OfflineDownloadManager syncTracker) {
    instance.syncTracker = syncTracker;
  }
}
