/*
 * Android service that starts the action queue and project syncers and restores offline download
 * state once data migration reports that it has finished. It keeps a connectivity receiver
 * registered from creation until it is destroyed.
 */
package com.evrinex.bim.docs.data.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.data.local.ConnectivityReceiver;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.ActionQueueManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.ProjectSyncManager2;
import com.evrinex.bim.docs.util.AppUtils;

public class SyncService extends Service {

    ActionQueueManager syncManager;
    OfflineDownloadManager syncTracker;
    DataMigrationManager documentRepository;
    ProjectSyncManager2 offlineSyncer;
    ConnectivityReceiver connectivityReceiver;

    /**
     * Runs on each migration-finished emission and starts the queue manager, then the project
     * syncer, and finally restores offline state.
     */
    private void onNetworkStateChanged(Boolean connected) {
        syncManager.start();
        offlineSyncer.start();
        syncTracker.restoreOfflineState();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, because every field used below is null until the app
        // component fills it.
        BimLayoutApplication.from(this).getAppComponent().inject(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager
                .CONNECTIVITY_ACTION));

        AppUtils.incrementSubscriptions();

        documentRepository.observeMigrationFinished().compose(AppUtils.getIoTransformer())
                .subscribe(this::onNetworkStateChanged);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws an exception.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // currently we have not implemented binding
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system will not recreate this service on its own after killing it.
        return Service.START_NOT_STICKY;
    }

}
