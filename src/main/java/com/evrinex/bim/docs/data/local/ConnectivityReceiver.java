/*
 * Listens for connectivity broadcasts and pushes the result into AppNetworkMonitor. When the
 * device has no connection, the monitor is switched to offline, and on every connectivity change
 * the current network type is recorded. The receiver only ever moves the app into offline mode;
 * nothing here switches it back.
 */
package com.evrinex.bim.docs.data.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.util.NetworkUtils;

import timber.log.Timber;

public class ConnectivityReceiver extends BroadcastReceiver {
    private final AppNetworkMonitor sessionManager;

    public ConnectivityReceiver(AppNetworkMonitor sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Timber.d("Action received");
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            Boolean isOfflineMode = this.sessionManager.isOffline();
            // setOffline runs only on a transition: no network and not already offline.
            if (!NetworkUtils.isNetworkConnected(context) && !isOfflineMode.booleanValue()) {
                Timber.i("Connection is not available, changing app state to offline");
                this.sessionManager.setOffline();
            }
            updateNetworkType(context);
        }
    }

    private void updateNetworkType(Context context) {
        // MOBILE is the default for anything that is not Wi-Fi, including having no connection at
        // all.
        AppNetworkMonitor.NetworkType networkType = AppNetworkMonitor.NetworkType.MOBILE;
        if (NetworkUtils.isWifiConnected(context)) {
            networkType = AppNetworkMonitor.NetworkType.WIFI;
        }
        this.sessionManager.setNetworkType(networkType);
    }
}
