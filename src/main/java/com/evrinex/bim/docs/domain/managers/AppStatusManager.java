package com.evrinex.bim.docs.domain.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evrinex.bim.docs.appstate.AppStateManager;

import timber.log.Timber;

/**
 * Sets the app-wide status flags of {@link AppStateManager} to their start values: syncing and
 * the layout features on, nothing loaded or pending yet, and the network as the device reports it.
 */
public class AppStatusManager {

    private final Context context;

    public AppStatusManager(Context context) {
        this.context = context;
    }

    /**
     * Every flag is overwritten unconditionally. A later call resets edit mode, pending save and
     * loading as well.
     */
    public void loadStatuses() {
        AppStateManager.active = true;
        AppStateManager.dataSyncEnabled = true;
        AppStateManager.pointSyncEnabled = true;
        AppStateManager.createSyncEnabled = true;
        AppStateManager.featureEnabled = true;
        AppStateManager.editMode = false;
        AppStateManager.savePending = false;
        AppStateManager.loadingInProgress = false;
        AppStateManager.lowMemory = false;
        // Network state is read once here; nothing in this class updates it later.
        AppStateManager.isNetworkAvailable = isNetworkAvailable();
        // Set last, after every other flag has its start value.
        AppStateManager.initialized = true;
        Timber.i("App statuses loaded, network available: %s", AppStateManager.isNetworkAvailable);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
