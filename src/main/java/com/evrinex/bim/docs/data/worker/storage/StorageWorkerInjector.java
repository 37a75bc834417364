/*
 * Static setters that write five dependencies straight into StorageWorker fields; several setter
 * names differ from the fields they fill.
 */
package com.evrinex.bim.docs.data.worker.storage;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.sync.FolderSyncRepository;

public final class StorageWorkerInjector {
  /**
   * Fills the field named appPreferencesProvider.
   */
  public static void setRepository(StorageWorker instance, AppSettingsStore repository) {
    instance.appPreferencesProvider = repository;
  }

  /**
   * Fills dataManager with the FolderSyncRepository.
   */
  public static void setProgressNotifier(StorageWorker instance, FolderSyncRepository dataManager) {
    instance.dataManager = dataManager;
  }

  public static void setDatabase(StorageWorker instance, DatabaseHelper database) {
    instance.databaseHelper = database;
  }

  /**
   * Fills downloadManager.
   */
  public static void setCallback(StorageWorker instance, DownloadManager2 downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * Fills storageService.
   */
  public static void setScheduler(StorageWorker instance, StorageServiceSelector storageService) {
    instance.storageService = storageService;
  }
}
